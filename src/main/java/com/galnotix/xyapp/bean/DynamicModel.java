/*
 * Holds the request body for publishing a post. The outer class carries the caller's appVersion,
 * mobile, sign and token, and the nested TrendsBean carries the post itself: text, place,
 * coordinates, four image slots, and video and voice fields with a type code. Every field is
 * public and paired with a getter and setter that pass the value through unchanged. Both classes
 * implement Serializable, so Java serialization of the outer object also writes the attached
 * TrendsBean.
 */
package com.galnotix.xyapp.bean;

import java.io.Serializable;

/**
 * 发布动态的请求参数
 */
public class DynamicModel implements Serializable {
    public String appVersion;
    /**
     * Primitive int, so a model whose setMobile was never called carries 0 rather than null.
     */
    public int mobile;
    /**
     * sign and token are plain strings passed through unchanged; nothing in this class computes or
     * checks them.
     */
    public String sign;
    public String token;
    /**
     * Null until setTrends is called. Only a reference is held, so changes made to the TrendsBean
     * after attaching it are visible through getTrends.
     */
    public TrendsBean trends;

    public String getAppVersion() {
        return appVersion;
    }

    public int getMobile() {
        return mobile;
    }

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }

    public TrendsBean getTrends() {
        return trends;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setMobile(int mobile) {
        this.mobile = mobile;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTrends(TrendsBean trends) {
        this.trends = trends;
    }

    /**
     * 动态内容
     */
    public static class TrendsBean implements Serializable {
        /**
         * The place names (city, province, site) and the coordinates are separate fields that this
         * class never cross-checks, so keeping them consistent is up to whoever fills them.
         */
        public String city;
        public String content;
        /**
         * Each image slot is a triple of strings sharing one prefix: image1, image1Bucket and
         * image1Key. The same pattern repeats for image2 to image4. Adding a slot therefore means
         * adding all three fields together with their getters and setters.
         */
        public String image1;
        public String image1Bucket;
        public String image1Key;
        public String image2;
        public String image2Bucket;
        public String image2Key;
        public String image3;
        public String image3Bucket;
        public String image3Key;
        public String image4;
        public String image4Bucket;
        public String image4Key;
        /**
         * Coordinates are Strings, so whatever text the caller sets is stored without parsing,
         * range or format checks.
         */
        public String latitude;
        public String longitude;
        /**
         * multimediaTime is a String while multimediaType is an int. The two are set
         * independently, and nothing ties the time to whichever of video or voice is filled.
         */
        public String multimediaTime;
        /**
         * A new TrendsBean holds 0 here, which is neither listed code, so leaving it unset marks
         * no media type.
         */
        public int multimediaType; //1：视频 2：语音
        public String province;
        public String site;
        /**
         * trendsType is free text, unlike multimediaType; no set of allowed values is defined in
         * this class.
         */
        public String trendsType;
        public String userId;
        /**
         * The video and voice groups follow the same three-field pattern as the images. Both may
         * be filled at once, since nothing here enforces the choice that multimediaType records.
         */
        public String video;
        public String videoBucket;
        public String videoKey;
        public String voice;
        public String voiceBucket;
        public String voiceKey;

        public String getCity() {
            return city;
        }

        public String getContent() {
            return content;
        }

        public String getImage1() {
            return image1;
        }

        public String getImage1Bucket() {
            return image1Bucket;
        }

        public String getImage1Key() {
            return image1Key;
        }

        public String getImage2() {
            return image2;
        }

        public String getImage2Bucket() {
            return image2Bucket;
        }

        public String getImage2Key() {
            return image2Key;
        }

        public String getImage3() {
            return image3;
        }

        public String getImage3Bucket() {
            return image3Bucket;
        }

        public String getImage3Key() {
            return image3Key;
        }

        public String getImage4() {
            return image4;
        }

        public String getImage4Bucket() {
            return image4Bucket;
        }

        public String getImage4Key() {
            return image4Key;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMultimediaTime() {
            return multimediaTime;
        }

        public int getMultimediaType() {
            return multimediaType;
        }

        public String getProvince() {
            return province;
        }

        public String getSite() {
            return site;
        }

        public String getTrendsType() {
            return trendsType;
        }

        public String getUserId() {
            return userId;
        }

        public String getVideo() {
            return video;
        }

        public String getVideoBucket() {
            return videoBucket;
        }

        public String getVideoKey() {
            return videoKey;
        }

        public String getVoice() {
            return voice;
        }

        public String getVoiceBucket() {
            return voiceBucket;
        }

        public String getVoiceKey() {
            return voiceKey;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public void setImage1Bucket(String image1Bucket) {
            this.image1Bucket = image1Bucket;
        }

        public void setImage1Key(String image1Key) {
            this.image1Key = image1Key;
        }

        public void setImage2(String image2) {
            this.image2 = image2;
        }

        public void setImage2Bucket(String image2Bucket) {
            this.image2Bucket = image2Bucket;
        }

        public void setImage2Key(String image2Key) {
            this.image2Key = image2Key;
        }

        public void setImage3(String image3) {
            this.image3 = image3;
        }

        public void setImage3Bucket(String image3Bucket) {
            this.image3Bucket = image3Bucket;
        }

        public void setImage3Key(String image3Key) {
            this.image3Key = image3Key;
        }

        public void setImage4(String image4) {
            this.image4 = image4;
        }

        public void setImage4Bucket(String image4Bucket) {
            this.image4Bucket = image4Bucket;
        }

        public void setImage4Key(String image4Key) {
            this.image4Key = image4Key;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMultimediaTime(String multimediaTime) {
            this.multimediaTime = multimediaTime;
        }

        /**
         * Accepts any int, including values outside the codes listed on the field.
         */
        public void setMultimediaType(int multimediaType) {
            this.multimediaType = multimediaType;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setTrendsType(String trendsType) {
            this.trendsType = trendsType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setVideoBucket(String videoBucket) {
            this.videoBucket = videoBucket;
        }

        public void setVideoKey(String videoKey) {
            this.videoKey = videoKey;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public void setVoiceBucket(String voiceBucket) {
            this.voiceBucket = voiceBucket;
        }

        public void setVoiceKey(String voiceKey) {
            this.voiceKey = voiceKey;
        }
    }
}
