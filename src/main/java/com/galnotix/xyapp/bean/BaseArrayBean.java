/*
 * The outer class holds no state and only groups BannerBean, a Serializable holder for one banner
 * or notice whose public fields are mirrored by plain getters and setters; being a static nested
 * class, BannerBean is created without any BaseArrayBean instance.
 */
package com.galnotix.xyapp.bean;

import java.io.Serializable;

/**
 * 列表数据的元素类型
 */
public class BaseArrayBean implements Serializable {
    /**
     * 轮播图/公告
     */
    public static class BannerBean implements Serializable {
        public String content;
        public String id;
        /**
         * The image comes with its own bucket and key fields, each stored as given.
         */
        public String img;
        public String imgBucket;
        public String imgKey;
        public int noticeType; //1：动态 2：网页 4：浏览器
        public String noticeUrl;
        public String sysUserName;
        public String title;
        /**
         * A long, so values beyond the int range fit; 0 when unset.
         */
        public long updateTime;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getImgBucket() {
            return imgBucket;
        }

        public String getImgKey() {
            return imgKey;
        }

        /**
         * Returns 0 when the data never set it, which is none of the listed types.
         */
        public int getNoticeType() {
            return noticeType;
        }

        public String getNoticeUrl() {
            return noticeUrl;
        }

        public String getSysUserName() {
            return sysUserName;
        }

        public String getTitle() {
            return title;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgBucket(String imgBucket) {
            this.imgBucket = imgBucket;
        }

        public void setImgKey(String imgKey) {
            this.imgKey = imgKey;
        }

        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }

        public void setNoticeUrl(String noticeUrl) {
            this.noticeUrl = noticeUrl;
        }

        public void setSysUserName(String sysUserName) {
            this.sysUserName = sysUserName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
