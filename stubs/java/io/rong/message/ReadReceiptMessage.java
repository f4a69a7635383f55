// Stand-in for RongCloud's ReadReceiptMessage (the SDK is not served): tells the other side what
// was read. Not stored in the conversation.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:ReadNtf", flag = MessageTag.NONE)
public class ReadReceiptMessage extends MessageContent {

    public enum ReadReceiptType {
        NORMAL(1);

        private final int value;

        ReadReceiptType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ReadReceiptType setValue(int code) {
            for (ReadReceiptType type : values()) {
                if (type.value == code) {
                    return type;
                }
            }
            return NORMAL;
        }
    }

    private long lastMessageSendTime;
    private String messageUId;
    private ReadReceiptType type = ReadReceiptType.NORMAL;

    public static ReadReceiptMessage obtain(long lastMessageSendTime) {
        ReadReceiptMessage message = new ReadReceiptMessage();
        message.lastMessageSendTime = lastMessageSendTime;
        return message;
    }

    public long getLastMessageSendTime() {
        return lastMessageSendTime;
    }

    public String getMessageUId() {
        return messageUId;
    }

    public void setMessageUId(String messageUId) {
        this.messageUId = messageUId;
    }

    public ReadReceiptType getType() {
        return type;
    }

    public void setType(ReadReceiptType type) {
        this.type = type;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("lastMessageSendTime", lastMessageSendTime);
            json.putOpt("messageUId", messageUId);
            json.put("type", type.getValue());
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(lastMessageSendTime);
        dest.writeString(messageUId);
        dest.writeInt(type.getValue());
    }

    public static final Creator<ReadReceiptMessage> CREATOR = new Creator<ReadReceiptMessage>() {
        @Override
        public ReadReceiptMessage createFromParcel(Parcel in) {
            ReadReceiptMessage message = obtain(in.readLong());
            message.setMessageUId(in.readString());
            message.setType(ReadReceiptType.setValue(in.readInt()));
            return message;
        }

        @Override
        public ReadReceiptMessage[] newArray(int size) {
            return new ReadReceiptMessage[size];
        }
    };
}
