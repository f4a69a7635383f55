// Stand-in for RongCloud's ImageMessage (the SDK is not served): a picture, by its local or remote URI.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {

    private Uri uri;

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        try {
            String value = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("uri", null);
            uri = value == null ? null : Uri.parse(value);
        } catch (JSONException e) {
            uri = null;
        }
    }

    public static ImageMessage obtain(Uri uri) {
        ImageMessage message = new ImageMessage();
        message.uri = uri;
        return message;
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

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel in) {
            String value = ParcelUtils.readFromParcel(in);
            return obtain(value == null ? null : Uri.parse(value));
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
