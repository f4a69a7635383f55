/*
 * Wraps a payload and its tag id in a MessageEvent and posts it on the default EventBus.
 */
package com.galnotix.xyapp.eventmessage;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 发送消息
 */
public class EvBusUtils {

    public static void postMsg(Object msg, int tagId) {
        EventBus.getDefault().post(new MessageEvent(tagId, msg));
    }
}
