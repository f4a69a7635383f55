// Stand-in for RongCloud's MediaMessageContent (the SDK is not served): a message whose content is a
// local or remote URI, stored as {"uri": ...}.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public abstract class MediaMessageContent extends MessageContent {

    protected Uri uri;

    protected MediaMessageContent() {
    }

    protected MediaMessageContent(byte[] data) {
        try {
            String value = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("uri", null);
            uri = value == null ? null : Uri.parse(value);
        } catch (JSONException e) {
            uri = null;
        }
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("uri", uri == null ? null : uri.toString());
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, uri == null ? null : uri.toString());
    }

    /** The URI a parcel written by writeToParcel holds. */
    protected static Uri readUri(Parcel in) {
        String value = ParcelUtils.readFromParcel(in);
        return value == null ? null : Uri.parse(value);
    }
}
