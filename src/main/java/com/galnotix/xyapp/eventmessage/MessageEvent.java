/*
 * The single event type that EvBusUtils posts on EventBus. Subscribers such as
 * MainActivity.onMessageEvent switch on tagid and cast eventMsg to the class that tag implies, so
 * a payload of the wrong type fails at that cast with a ClassCastException.
 */
package com.galnotix.xyapp.eventmessage;

import java.io.Serializable;

/**
 * EventBus 消息：tagid 区分消息类型，eventMsg 为内容
 */
public class MessageEvent implements Serializable {
    public int tagid;
    public Object eventMsg;

    public MessageEvent(int tagid, Object eventMsg) {
        this.tagid = tagid;
        this.eventMsg = eventMsg;
    }

    public int getTagid() {
        return tagid;
    }

    public Object getEventMsg() {
        return eventMsg;
    }

    public void setTagid(int tagid) {
        this.tagid = tagid;
    }

    public void setEventMsg(Object eventMsg) {
        this.eventMsg = eventMsg;
    }
}
