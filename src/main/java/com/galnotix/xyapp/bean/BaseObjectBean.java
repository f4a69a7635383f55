/*
 * Generic envelope for one server response. Its fields are public and mirrored by getters and
 * setters that store and return values as given, without validation or copying. The type parameter
 * lets one class carry any payload. A new instance holds status 0, tag 0, and null msg and data.
 */
package com.galnotix.xyapp.bean;

import java.io.Serializable;

/**
 * 服务端统一返回 {"status":..,"msg":..,"data":..}；tag 由 presenter 在客户端设置，区分是哪个请求的结果
 */
public class BaseObjectBean<T> implements Serializable {
    public int status; //200：成功
    public String msg;
    public T data;
    public int tag; //请求标识，客户端设置

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getTag() {
        return tag;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
