/*
 * Payload handled by MainActivity.openFeedRedPacket: id is sent as the packet id to grab, and
 * after a successful grab dynamicBean is updated in place and posted again as event 1120.
 */
package com.galnotix.xyapp.bean;

import java.io.Serializable;

/**
 * 点击已领取的红包
 */
public class RxEgeMsg implements Serializable {
    public DynamicBean dynamicBean;
    public String id;
    public int isGet;

    public DynamicBean getDynamicBean() {
        return dynamicBean;
    }

    public String getId() {
        return id;
    }

    public int getIsGet() {
        return isGet;
    }

    public void setDynamicBean(DynamicBean dynamicBean) {
        this.dynamicBean = dynamicBean;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsGet(int isGet) {
        this.isGet = isGet;
    }
}
