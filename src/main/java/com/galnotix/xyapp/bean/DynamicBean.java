/*
 * Holds one record of profile, post and red-packet data as public fields, each with a plain getter
 * and setter and no other logic. It implements Serializable, so a record can go through Java
 * serialization together with its nested redPacketsDetails list of further DynamicBean records.
 * Fields never set keep Java defaults: null for String and List, 0 for int and long, and false for
 * boolean.
 */
package com.galnotix.xyapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes it, and bytes serialized before the change then fail to deserialize.
 */
public class DynamicBean implements Serializable {
    /**
     * action and the other int fields hold raw numbers; the class defines no allowed values and
     * checks none, so any int is kept as given.
     */
    public int action;
    /**
     * 时间
     */
    public String activityTime;
    /**
     * 年龄
     */
    public int age;
    /**
     * 是否关注 true表示关注
     */
    public boolean attention;
    /**
     * 浏览量
     */
    public int browseCount;
    /**
     * The card fields are independent Strings; nothing in the class links cardImg, cardSite or
     * cardVoice to cardId.
     */
    public String cardId;
    public String cardImg;
    /**
     * 地址
     */
    public String cardSite;
    public String cardVoice;
    /**
     * 语音时长
     */
    public String cardVoiceTime;
    public String city;
    /**
     * 金币数量
     */
    public String coinCount;
    /**
     * coinNum is an int, while coinCount above is a String; they are separate fields, and setting
     * one leaves the other unchanged.
     */
    public int coinNum;
    /**
     * 评论数量
     */
    public int commentNum;
    /**
     * commontNum is a String kept apart from the int commentNum above; neither setter updates the
     * other, so the two can hold different counts.
     */
    public String commontNum;
    /**
     * 内容
     */
    public String content;
    /**
     * count and num further down are two unrelated ints; the class never derives one from the
     * other.
     */
    public int count;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 距离
     */
    public String distance;
    public int enrollTimes;
    public String groupId;
    public String groupName;
    /**
     * 用户头像
     */
    public String headImage;
    public String id;
    /**
     * 图片
     */
    public String image1;
    /**
     * Each imageN String has a paired int imageNIsMe, but nothing links a pair, so replacing
     * image1 leaves image1IsMe as it was.
     */
    public int image1IsMe;
    public String image2;
    public int image2IsMe;
    public String image3;
    public int image3IsMe;
    public String image4;
    public int image4IsMe;
    public String img;
    /**
     * isAuth2, isCoin, isEnroll, isGet and isMe are ints rather than booleans, and the class does
     * not limit them to 0 or 1.
     */
    public int isAuth2;
    public int isCoin;
    public int isEnroll;
    public int isGet;
    public int isMe;
    public int laudCount;
    public String likeType;
    public String makeFiendSkill;
    public String msgContent;
    public int msgType;
    /**
     * multimediaTime is an int, while cardVoiceTime above is a String; no conversion happens
     * between them.
     */
    public int multimediaTime;
    public int multimediaType;
    public String myType;
    /**
     * 用户昵称
     */
    public String nick;
    public int num;
    public String otherAge;
    public String otherHead;
    public String otherId;
    public String otherInfo;
    public String otherInfoAuthState;
    public String otherNick;
    public int otherSex;
    public String packetId;
    public int packetsType;
    public String parentId;
    /**
     * price and receivePrice are ints, so an amount such as 1.5 cannot be held without scaling or
     * rounding first.
     */
    public int price;
    public String province;
    public int receiveNum;
    /**
     * 领取金额
     */
    public int receivePrice;
    /**
     * Nested list of records of this same class. The List implementation and every element must be
     * serializable, or writing the record throws NotSerializableException. A list that holds this
     * record again forms a cycle, which Java serialization writes as a back-reference.
     */
    public List<DynamicBean> redPacketsDetails;
    public int redState;
    public String replyNick;
    public int replyNum;
    public int scoreLv;
    public int sex;
    public String site;
    public String stampCount;
    /**
     * trendId and trendsId are two distinct Strings; setting one leaves the other untouched.
     */
    public String trendId;
    public String trendsId;
    public int trendsType;
    /**
     * updateTime is a String, while createTime is a long; neither is converted into the other.
     */
    public String updateTime;
    public String userId;
    public String userheads;
    public String video;
    public int vipLv;
    public int vipState;
    public String voice;

    /**
     * Getters return field values directly. Because every field is also public, code can skip
     * these accessors, and both paths read the same value.
     */
    public int getAction() {
        return action;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public int getAge() {
        return age;
    }

    /**
     * The boolean getter uses the is prefix, so JavaBeans introspection sees a property named
     * attention. Int getters such as getIsMe instead yield properties named isMe and so on.
     */
    public boolean isAttention() {
        return attention;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardImg() {
        return cardImg;
    }

    public String getCardSite() {
        return cardSite;
    }

    public String getCardVoice() {
        return cardVoice;
    }

    public String getCardVoiceTime() {
        return cardVoiceTime;
    }

    public String getCity() {
        return city;
    }

    public String getCoinCount() {
        return coinCount;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getCommontNum() {
        return commontNum;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returned as long; narrowing to int wraps values past the int range, for example 3000000000L
     * becomes -1294967296.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getDistance() {
        return distance;
    }

    public int getEnrollTimes() {
        return enrollTimes;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public String getImage1() {
        return image1;
    }

    public int getImage1IsMe() {
        return image1IsMe;
    }

    public String getImage2() {
        return image2;
    }

    public int getImage2IsMe() {
        return image2IsMe;
    }

    public String getImage3() {
        return image3;
    }

    public int getImage3IsMe() {
        return image3IsMe;
    }

    public String getImage4() {
        return image4;
    }

    public int getImage4IsMe() {
        return image4IsMe;
    }

    public String getImg() {
        return img;
    }

    public int getIsAuth2() {
        return isAuth2;
    }

    public int getIsCoin() {
        return isCoin;
    }

    public int getIsEnroll() {
        return isEnroll;
    }

    public int getIsGet() {
        return isGet;
    }

    public int getIsMe() {
        return isMe;
    }

    public int getLaudCount() {
        return laudCount;
    }

    public String getLikeType() {
        return likeType;
    }

    public String getMakeFiendSkill() {
        return makeFiendSkill;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getMultimediaTime() {
        return multimediaTime;
    }

    public int getMultimediaType() {
        return multimediaType;
    }

    public String getMyType() {
        return myType;
    }

    public String getNick() {
        return nick;
    }

    public int getNum() {
        return num;
    }

    public String getOtherAge() {
        return otherAge;
    }

    public String getOtherHead() {
        return otherHead;
    }

    public String getOtherId() {
        return otherId;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getOtherInfoAuthState() {
        return otherInfoAuthState;
    }

    public String getOtherNick() {
        return otherNick;
    }

    public int getOtherSex() {
        return otherSex;
    }

    public String getPacketId() {
        return packetId;
    }

    public int getPacketsType() {
        return packetsType;
    }

    public String getParentId() {
        return parentId;
    }

    public int getPrice() {
        return price;
    }

    public String getProvince() {
        return province;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public int getReceivePrice() {
        return receivePrice;
    }

    /**
     * Returns the held List reference itself, not a copy, so adding to the returned list changes
     * this record. It is null until set.
     */
    public List<DynamicBean> getRedPacketsDetails() {
        return redPacketsDetails;
    }

    public int getRedState() {
        return redState;
    }

    public String getReplyNick() {
        return replyNick;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getScoreLv() {
        return scoreLv;
    }

    public int getSex() {
        return sex;
    }

    public String getSite() {
        return site;
    }

    public String getStampCount() {
        return stampCount;
    }

    public String getTrendId() {
        return trendId;
    }

    public String getTrendsId() {
        return trendsId;
    }

    public int getTrendsType() {
        return trendsType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserheads() {
        return userheads;
    }

    public String getVideo() {
        return video;
    }

    public int getVipLv() {
        return vipLv;
    }

    public int getVipState() {
        return vipState;
    }

    public String getVoice() {
        return voice;
    }

    /**
     * Setters only assign: none validates, trims or range-checks. For example, setAge(-1) stores
     * -1, and a null String stays null.
     */
    public void setAction(int action) {
        this.action = action;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public void setCardSite(String cardSite) {
        this.cardSite = cardSite;
    }

    public void setCardVoice(String cardVoice) {
        this.cardVoice = cardVoice;
    }

    public void setCardVoiceTime(String cardVoiceTime) {
        this.cardVoiceTime = cardVoiceTime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoinCount(String coinCount) {
        this.coinCount = coinCount;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCommontNum(String commontNum) {
        this.commontNum = commontNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Takes a long to match the field; an int argument widens without loss.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEnrollTimes(int enrollTimes) {
        this.enrollTimes = enrollTimes;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage1IsMe(int image1IsMe) {
        this.image1IsMe = image1IsMe;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage2IsMe(int image2IsMe) {
        this.image2IsMe = image2IsMe;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public void setImage3IsMe(int image3IsMe) {
        this.image3IsMe = image3IsMe;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public void setImage4IsMe(int image4IsMe) {
        this.image4IsMe = image4IsMe;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsAuth2(int isAuth2) {
        this.isAuth2 = isAuth2;
    }

    public void setIsCoin(int isCoin) {
        this.isCoin = isCoin;
    }

    public void setIsEnroll(int isEnroll) {
        this.isEnroll = isEnroll;
    }

    public void setIsGet(int isGet) {
        this.isGet = isGet;
    }

    public void setIsMe(int isMe) {
        this.isMe = isMe;
    }

    public void setLaudCount(int laudCount) {
        this.laudCount = laudCount;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }

    public void setMakeFiendSkill(String makeFiendSkill) {
        this.makeFiendSkill = makeFiendSkill;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setMultimediaTime(int multimediaTime) {
        this.multimediaTime = multimediaTime;
    }

    public void setMultimediaType(int multimediaType) {
        this.multimediaType = multimediaType;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOtherAge(String otherAge) {
        this.otherAge = otherAge;
    }

    public void setOtherHead(String otherHead) {
        this.otherHead = otherHead;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setOtherInfoAuthState(String otherInfoAuthState) {
        this.otherInfoAuthState = otherInfoAuthState;
    }

    public void setOtherNick(String otherNick) {
        this.otherNick = otherNick;
    }

    public void setOtherSex(int otherSex) {
        this.otherSex = otherSex;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public void setPacketsType(int packetsType) {
        this.packetsType = packetsType;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setReceiveNum(int receiveNum) {
        this.receiveNum = receiveNum;
    }

    public void setReceivePrice(int receivePrice) {
        this.receivePrice = receivePrice;
    }

    /**
     * Stores the caller's list reference, so later changes to that list appear in this record and
     * in anything serialized from it afterwards.
     */
    public void setRedPacketsDetails(List<DynamicBean> redPacketsDetails) {
        this.redPacketsDetails = redPacketsDetails;
    }

    public void setRedState(int redState) {
        this.redState = redState;
    }

    public void setReplyNick(String replyNick) {
        this.replyNick = replyNick;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setScoreLv(int scoreLv) {
        this.scoreLv = scoreLv;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setStampCount(String stampCount) {
        this.stampCount = stampCount;
    }

    public void setTrendId(String trendId) {
        this.trendId = trendId;
    }

    public void setTrendsId(String trendsId) {
        this.trendsId = trendsId;
    }

    public void setTrendsType(int trendsType) {
        this.trendsType = trendsType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Sets userId only; otherId and the other user fields are separate and stay as they were.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserheads(String userheads) {
        this.userheads = userheads;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVipLv(int vipLv) {
        this.vipLv = vipLv;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
}
