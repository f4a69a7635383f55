/*
 * Custom IM message content for a red packet, registered under a message tag so the IM library can
 * map incoming payloads to this class. Outgoing messages are built with obtain and turned by
 * encode into UTF-8 JSON holding content, rid, userid and, when present, the sender's user info;
 * the byte[] constructor reverses this. Inside the process the same fields travel through a
 * Parcel, where writeToParcel and the Parcel constructor must agree on the order userid, rid,
 * content, user info.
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
 * 红包消息: 红包 id (rid), 发红包的用户 (userid) 和显示的文字 (content).
 * 由 CustomizeMessageItemProvider 显示.
 */
@MessageTag(value = "app:lamscustom_redpacket", flag = 3)
public class RadPaperMessage extends MessageContent {

    public String userid;
    public String content;
    public String rid;


    /**
     * No-argument constructor used by obtain; every field starts null and no user info is
     * attached.
     */
    public RadPaperMessage() {
    }


    /**
     * Sets the three fields directly and leaves user info unset, so encode omits the user key
     * unless the caller sets it later.
     */
    public static RadPaperMessage obtain(String userid, String content, String rid) {
        RadPaperMessage radPaperMessage = new RadPaperMessage();
        radPaperMessage.userid = userid;
        radPaperMessage.content = content;
        radPaperMessage.rid = rid;
        return radPaperMessage;
    }


    @Override
    public byte[] encode() {

        // A JSONException is only logged, and whatever keys were put before it are still encoded
        // below.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            jsonObj.put("rid", rid);
            jsonObj.put("userid", userid);
            // The user key is written only when the base class has user info, which is why the
            // byte[] constructor checks has("user") before reading it.
            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());
        } catch (JSONException e) {
            AppUtils2.logInfo("JSONException", e.getMessage());
        }

        try {
            // Uses the same charset that the byte[] constructor decodes with, so both sides must
            // change together.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Decodes what encode writes; optString returns a default instead of throwing when a key is
     * absent, so a payload without rid still fills userid and content.
     */
    public RadPaperMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            setUserid(jsonObj.optString("userid"));
            setContent(jsonObj.optString("content"));
            setRid(jsonObj.optString("rid"));

            // Sender info is optional, and getJSONObject is called only after has confirms the key
            // exists.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            // On malformed JSON the fields set before the failure keep their values and the rest
            // stay null.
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
        // Parcel reads are positional, so this write order must match the Parcel constructor
        // exactly.
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, rid);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());

    }

    /**
     * Reads back in the order writeToParcel wrote: userid, rid, content, then user info.
     */
    public RadPaperMessage(Parcel in) {
        setUserid(ParcelUtils.readFromParcel(in));
        setRid(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Required by the Parcelable contract to rebuild instances from a Parcel and to allocate typed
     * arrays.
     */
    public static final Creator<RadPaperMessage> CREATOR = new Creator<RadPaperMessage>() {

        @Override
        public RadPaperMessage createFromParcel(Parcel source) {
            return new RadPaperMessage(source);
        }

        @Override
        public RadPaperMessage[] newArray(int size) {
            return new RadPaperMessage[size];
        }
    };


    public String getContent() {
        return content;
    }

    public String getRid() {
        return rid;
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

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
