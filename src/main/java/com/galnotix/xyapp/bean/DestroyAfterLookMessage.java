/*
 * Message content for destroy-after-look items: a user id, a content string, a rid and an int
 * type. encode and the byte[] constructor map it to and from UTF-8 JSON for the RongCloud library.
 * writeToParcel and the Parcel constructor, reached through CREATOR, move it between Android
 * components. The bubble provider reads types 1 to 3 to choose its wording.
 */
package com.galnotix.xyapp.bean;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils2;

/**
 * The tag value is the object name the library uses to match received content to this class.
 */
@MessageTag(value = "app:lamscustom_destroy", flag = 3)
public class DestroyAfterLookMessage extends MessageContent {

    public String userid;
    public String content;
    public String rid;
    public int type;


    public DestroyAfterLookMessage() {
    }


    /**
     * Builds a message with all four fields set; user info stays unset until setUserInfo is
     * called.
     */
    public static DestroyAfterLookMessage obtain(String userid, String content, String rid, int type) {
        DestroyAfterLookMessage destroyAfterLookMessage = new DestroyAfterLookMessage();
        destroyAfterLookMessage.userid = userid;
        destroyAfterLookMessage.content = content;
        destroyAfterLookMessage.rid = rid;
        destroyAfterLookMessage.type = type;
        return destroyAfterLookMessage;
    }


    @Override
    public byte[] encode() {

        // Android's JSONObject.put removes a key whose value is null, so a null content, rid or
        // userid is left out of the JSON. type is always written, with 0 as its default.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            jsonObj.put("type", type);
            jsonObj.put("rid", rid);
            jsonObj.put("userid", userid);
            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());
        } catch (JSONException e) {
            AppUtils2.logInfo("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 were unsupported, but the Java platform requires that charset.
        return null;
    }


    public DestroyAfterLookMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Fields are read as userid, type, content, then rid. getString and getInt throw on a
            // missing key, so the first missing key skips the rest, and user info is not read
            // either. For example, JSON without "rid" yields userid, type and content set, with
            // rid left null.
            setUserid(jsonObj.getString("userid"));
            setType(jsonObj.getInt("type"));
            setContent(jsonObj.getString("content"));
            setRid(jsonObj.getString("rid"));

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            AppUtils2.logInfo("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e) {
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is userid, rid, type, content, user info, and the Parcel constructor reads
        // in the same order; reordering only one side swaps values between fields.
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, rid);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());

    }

    public DestroyAfterLookMessage(Parcel in) {
        setUserid(ParcelUtils.readFromParcel(in));
        setRid(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readIntFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Creator<DestroyAfterLookMessage> CREATOR = new Creator<DestroyAfterLookMessage>() {

        @Override
        public DestroyAfterLookMessage createFromParcel(Parcel source) {
            return new DestroyAfterLookMessage(source);
        }

        @Override
        public DestroyAfterLookMessage[] newArray(int size) {
            return new DestroyAfterLookMessage[size];
        }
    };


    public String getContent() {
        return content;
    }

    public String getRid() {
        return rid;
    }


    public int getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }


    public void setType(int type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
