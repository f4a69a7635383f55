/*
 * Payload for a tapped red packet in chat, handled by MainActivity.openRedPaper. The extra on
 * message records whether the packet was already opened, and rid is sent as the packet id in the
 * grab request. The sender's id and name travel with it.
 */
package com.galnotix.xyapp.bean;

import io.rong.imkit.model.UIMessage;
import java.io.Serializable;

/**
 * 点击聊天中的红包消息
 */
public class RxRedPaper implements Serializable {
    public UIMessage message;
    public String rid;
    public String userid;
    public String username;

    public UIMessage getMessage() {
        return message;
    }

    public String getRid() {
        return rid;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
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

    public void setUsername(String username) {
        this.username = username;
    }
}
