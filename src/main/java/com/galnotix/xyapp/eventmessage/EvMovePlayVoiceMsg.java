/*
 * Carries one step of dragging the voice button; when posted with event tag 1, MainActivity sets
 * the player panel's Y position to yValue.
 */
package com.galnotix.xyapp.eventmessage;

import java.io.Serializable;

/**
 * 拖动语音按钮
 */
public class EvMovePlayVoiceMsg implements Serializable {
    public int tag; //1：按下 3：移动 2：抬起
    public float yValue;

    public int getTag() {
        return tag;
    }

    public float getyValue() {
        return yValue;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setyValue(float yValue) {
        this.yValue = yValue;
    }
}
