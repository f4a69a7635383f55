/*
 * Holds a single public String tag behind a getter and setter; it is null until set.
 */
package com.galnotix.xyapp.bean;

import java.io.Serializable;

/**
 * 钻石兑换成功
 */
public class EvGiftMsg implements Serializable {
    public String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
