/*
 * Collects a user's registration data in public fields with matching getters and setters, so the
 * object can be filled piece by piece and sent in one go. Being Serializable, it can be carried
 * between screens inside an Intent or Bundle. Nothing here validates or defaults a value: strings
 * start null and the int fields age, comeFrom and sex start at 0, which lies outside the 1 and 2
 * codes noted for sex. Times and counts such as voiceTime and activityTime are kept as strings, so
 * any parsing is left to the code that reads them.
 */
package com.galnotix.xyapp.bean;

import java.io.Serializable;

/**
 * 注册信息，在注册的几个页面中依次填写，最后整体提交
 */
public class RegisterBean implements Serializable {
    /**
     * Kept as a String; this class enforces no format on it.
     */
    public String activityTime;
    /**
     * Defaults to 0 until setAge is called.
     */
    public int age;
    public String cardImg;
    public String checkCode; //验证码
    public String city;
    /**
     * An int that defaults to 0; this class defines no codes for it.
     */
    public int comeFrom;
    public String equipmentId;
    public String headBucket;
    public String headKey;
    /**
     * Free-form String; no allowed values are checked here.
     */
    public String likeType;
    public String makeFiendSkill;
    public String mobile; //2：安卓
    public String myType;
    public String nick;
    public String otherInfo;
    public String password;
    /**
     * Stored separately from mobile, which holds the platform code rather than a number to dial.
     */
    public String phoneNum;
    public String province;
    public String qq;
    public int sex; //1：男  2：女
    public String sign;
    public String sysNum;
    public String userHeads;
    public String voice;
    /**
     * Stored beside voiceKey; this class neither links nor checks the pair.
     */
    public String voiceBucket;
    public String voiceKey;
    /**
     * A String, whereas RecordingItem keeps a clip's length as an int.
     */
    public String voiceTime;
    public String wechatNum;
    public String wechatState;
    public String xiaoImg;

    public String getActivityTime() {
        return activityTime;
    }

    public int getAge() {
        return age;
    }

    public String getCardImg() {
        return cardImg;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public String getCity() {
        return city;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public String getHeadBucket() {
        return headBucket;
    }

    public String getHeadKey() {
        return headKey;
    }

    public String getLikeType() {
        return likeType;
    }

    public String getMakeFiendSkill() {
        return makeFiendSkill;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMyType() {
        return myType;
    }

    public String getNick() {
        return nick;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getProvince() {
        return province;
    }

    public String getQq() {
        return qq;
    }

    public int getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public String getSysNum() {
        return sysNum;
    }

    public String getUserHeads() {
        return userHeads;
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

    public String getVoiceTime() {
        return voiceTime;
    }

    public String getWechatNum() {
        return wechatNum;
    }

    public String getWechatState() {
        return wechatState;
    }

    public String getXiaoImg() {
        return xiaoImg;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    /**
     * Accepts any int, including zero or negative values; no range check is done.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Stored as given with no check against a known set of values.
     */
    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setHeadBucket(String headBucket) {
        this.headBucket = headBucket;
    }

    public void setHeadKey(String headKey) {
        this.headKey = headKey;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }

    public void setMakeFiendSkill(String makeFiendSkill) {
        this.makeFiendSkill = makeFiendSkill;
    }

    /**
     * Takes a String, while MainActivity passes the int 2 to BaseModel.setMobile for the same
     * platform code.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
     * Accepts any int; values other than the 1 and 2 codes noted on the field are stored
     * unchanged.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSysNum(String sysNum) {
        this.sysNum = sysNum;
    }

    public void setUserHeads(String userHeads) {
        this.userHeads = userHeads;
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

    /**
     * No conversion happens here; a caller holding seconds as an int must turn them into text
     * first.
     */
    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public void setWechatNum(String wechatNum) {
        this.wechatNum = wechatNum;
    }

    public void setWechatState(String wechatState) {
        this.wechatState = wechatState;
    }

    public void setXiaoImg(String xiaoImg) {
        this.xiaoImg = xiaoImg;
    }
}
