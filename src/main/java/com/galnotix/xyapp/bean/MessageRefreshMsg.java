/*
 * Holds one received IM Message in a public field with a getter and setter, so it can be handed
 * around as a single object.
 */
package com.galnotix.xyapp.bean;

import io.rong.imlib.model.Message;
import java.io.Serializable;

/**
 * 收到新消息
 */
public class MessageRefreshMsg implements Serializable {
    public Message message;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
