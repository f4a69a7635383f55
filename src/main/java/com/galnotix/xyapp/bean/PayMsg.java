/*
 * Records the outcome of a payment as a serializable value. The constructor sets the type, the pay
 * channel, the other-party id and the success flag. The indent id is not a constructor argument
 * and is filled in only through its setter.
 */
package com.galnotix.xyapp.bean;

import java.io.Serializable;

/**
 * 支付成功
 */
public class PayMsg implements Serializable {
    public String type;
    public String payType; //1：支付宝 2：微信
    public String otherId;
    public boolean success;
    /**
     * Stays null after construction until setIndentId is called, so readers must allow for a
     * missing value.
     */
    public String indentId;

    public PayMsg(String type, String payType, String otherId, boolean success) {
        this.type = type;
        this.payType = payType;
        this.otherId = otherId;
        this.success = success;
    }

    public String getType() {
        return type;
    }

    public String getPayType() {
        return payType;
    }

    public String getOtherId() {
        return otherId;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getIndentId() {
        return indentId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setIndentId(String indentId) {
        this.indentId = indentId;
    }
}
