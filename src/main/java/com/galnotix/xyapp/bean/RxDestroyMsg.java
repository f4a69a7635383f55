/*
 * Event payload for a tapped view-once chat message, carrying the UIMessage with its rid and
 * userid. MainActivity.openDestroyMessage reads the message from it to mark it read and open its
 * content.
 */
package com.galnotix.xyapp.bean;

import io.rong.imkit.model.UIMessage;
import java.io.Serializable;

/**
 * 点击聊天中的阅后即焚消息
 */
public class RxDestroyMsg implements Serializable {
    public UIMessage message;
    public String rid;
    public String userid;

    public UIMessage getMessage() {
        return message;
    }

    public String getRid() {
        return rid;
    }

    public String getUserid() {
        return userid;
    }

    public void setMessage(UIMessage message) {
        this.message = message;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
