/*
 * Serializable holder for one album photo, with public fields and matching plain getters and
 * setters, so writing a field directly or through its setter has the same effect; the album
 * adapters read photo from it and BaseModel carries a list of them.
 */
package com.galnotix.xyapp.bean;

import java.io.Serializable;

/**
 * 相册照片
 */
public class Albums implements Serializable {
    /**
     * The id is kept as a string, not a number.
     */
    public String id;
    /**
     * An int that reads 0 when never set.
     */
    public int isMe;
    public String photo;
    public String photoAddr;
    public String photoBucket;
    public String photoKey;
    public int type; //1：公开 3：私密

    public String getId() {
        return id;
    }

    public int getIsMe() {
        return isMe;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhotoAddr() {
        return photoAddr;
    }

    public String getPhotoBucket() {
        return photoBucket;
    }

    public String getPhotoKey() {
        return photoKey;
    }

    /**
     * Returns 0 when the data never set it, which is neither of the listed values.
     */
    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsMe(int isMe) {
        this.isMe = isMe;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotoAddr(String photoAddr) {
        this.photoAddr = photoAddr;
    }

    public void setPhotoBucket(String photoBucket) {
        this.photoBucket = photoBucket;
    }

    public void setPhotoKey(String photoKey) {
        this.photoKey = photoKey;
    }

    public void setType(int type) {
        this.type = type;
    }
}
