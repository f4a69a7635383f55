/*
 * Wraps the text of a chat message as a single serializable value with a getter and setter.
 */
package com.galnotix.xyapp.bean;

import java.io.Serializable;

/**
 * 聊天消息已发送
 */
public class RxSendMsg implements Serializable {
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
