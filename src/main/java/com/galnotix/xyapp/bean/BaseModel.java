/*
 * One flat request object shared by many calls: dozens of public fields, each with a plain getter
 * and setter that store and return the value as is. A caller fills only the fields one request
 * needs. Unset references stay null, unset ints read 0, and the Integer mobile stays null. Fields
 * with close names hold separate values, and the list setters keep the caller's list itself.
 */
package com.galnotix.xyapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 请求参数，整体作为 JSON 提交，或拆成表单字段
 */
public class BaseModel implements Serializable {
    /**
     * action is text here, while the reply rows compare DynamicBean's action with the numbers 1
     * and 2.
     */
    public String action;
    public String albumId;
    /**
     * Holds the very list passed to setAlbums, so later changes to that list show up here; null
     * until set.
     */
    public List<Albums> albums;
    /**
     * appUserId and userId are separate fields; setting one leaves the other null.
     */
    public String appUserId;
    public String appVersion;
    public String cardId;
    public String cardImg;
    public String cardImgBucket;
    public String cardImgKey;
    public String cardNum;
    public String careId;
    public String city;
    public String code;
    /**
     * commentId and the next field, commontId, are separate: setting one leaves the other null.
     */
    public String commentId;
    public String commontId;
    public String condi;
    public String content;
    public String contentNum;
    public String depict;
    public String detail;
    public String dia;
    public String equipmentId;
    /**
     * The field is named getType, which makes its accessors getGetType and setGetType; it is an
     * int, unlike the String field type.
     */
    public int getType;
    public String giftId;
    public String id;
    public String image;
    public String image1;
    public String image2;
    public String image3;
    public String imageAddr;
    public String imageBucket;
    public String imageKey;
    public String imgURl;
    public String initiatorId;
    public String initiatorName;
    public String kind;
    /**
     * Integer rather than int, so it can stay null and be told apart from 0.
     */
    public Integer mobile; //2：安卓
    public String money;
    public String name;
    public String nick;
    public String noticeClass;
    public String operator;
    /**
     * opToken and token are separate string fields.
     */
    public String opToken;
    public String otherId;
    public String packetId;
    public String packetsId;
    /**
     * page, pageSize and rows are ints that read 0 when not set, so a caller paging a list sets
     * them itself.
     */
    public int page;
    public int pageSize;
    public String parentId;
    /**
     * A list of ids; null until setPassiveId is called, and the setter keeps that very list.
     */
    public List<String> passiveId;
    public String password;
    public String phone;
    /**
     * price is an int while money is a String, so the two take values of different types.
     */
    public int price;
    public String pwd;
    public int rows;
    public String sayHelloContent;
    public int sex;
    /**
     * sign and signature are separate fields.
     */
    public String sign;
    public int sortType;
    public String superId;
    public String sysNum;
    public String targetId;
    public String token;
    public String transactionType;
    /**
     * trendId and the next field, trendsId, are distinct and are set independently.
     */
    public String trendId;
    public String trendsId;
    /**
     * An int that reads 0 when unset.
     */
    public int trendsOrCard;
    /**
     * type is a String here while Albums.type is an int, so moving a value between them needs a
     * conversion.
     */
    public String type;
    public String userId;
    public String videoUserId;
    public String wechatUserId;
    // 编辑资料 (updateUserInfo / userSetCard)
    public int age;
    public String bodyHeight;
    public String bodyWeight;
    public String constellation;
    public String education;
    public String hobby;
    public String label;
    public String likeType;
    public String makeFiendSkill;
    public String myType;
    public String province;
    public String signature;
    /**
     * voice comes with voiceBucket and voiceKey, the same three-field shape as image and cardImg.
     */
    public String voice;
    public String voiceBucket;
    public String voiceKey;
    /**
     * voiceTime is kept as a String, not a number.
     */
    public String voiceTime;
    public String xiaoImg;

    public String getAction() {
        return action;
    }

    public String getAlbumId() {
        return albumId;
    }

    public List<Albums> getAlbums() {
        return albums;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardImg() {
        return cardImg;
    }

    public String getCardImgBucket() {
        return cardImgBucket;
    }

    public String getCardImgKey() {
        return cardImgKey;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCareId() {
        return careId;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCommontId() {
        return commontId;
    }

    public String getCondi() {
        return condi;
    }

    public String getContent() {
        return content;
    }

    public String getContentNum() {
        return contentNum;
    }

    public String getDepict() {
        return depict;
    }

    public String getDetail() {
        return detail;
    }

    public String getDia() {
        return dia;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    /**
     * Reads the int field getType; the String field type is read by getType() instead.
     */
    public int getGetType() {
        return getType;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImageAddr() {
        return imageAddr;
    }

    public String getImageBucket() {
        return imageBucket;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getImgURl() {
        return imgURl;
    }

    public String getInitiatorId() {
        return initiatorId;
    }

    public String getInitiatorName() {
        return initiatorName;
    }

    public String getKind() {
        return kind;
    }

    /**
     * Returns the boxed Integer; assigning a null result to an int throws NullPointerException.
     */
    public Integer getMobile() {
        return mobile;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return nick;
    }

    public String getNoticeClass() {
        return noticeClass;
    }

    public String getOperator() {
        return operator;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getOtherId() {
        return otherId;
    }

    public String getPacketId() {
        return packetId;
    }

    public String getPacketsId() {
        return packetsId;
    }

    /**
     * Returns 0 until setPage is called.
     */
    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change the model.
     */
    public List<String> getPassiveId() {
        return passiveId;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public int getPrice() {
        return price;
    }

    public String getPwd() {
        return pwd;
    }

    public int getRows() {
        return rows;
    }

    public String getSayHelloContent() {
        return sayHelloContent;
    }

    public int getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public int getSortType() {
        return sortType;
    }

    public String getSuperId() {
        return superId;
    }

    public String getSysNum() {
        return sysNum;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getToken() {
        return token;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTrendId() {
        return trendId;
    }

    public String getTrendsId() {
        return trendsId;
    }

    public int getTrendsOrCard() {
        return trendsOrCard;
    }

    /**
     * Returns the String field type; the int field getType is read through getGetType.
     */
    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoUserId() {
        return videoUserId;
    }

    public String getWechatUserId() {
        return wechatUserId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    /**
     * Stores the reference given, with no copy and no null check.
     */
    public void setAlbums(List<Albums> albums) {
        this.albums = albums;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public void setCardImgBucket(String cardImgBucket) {
        this.cardImgBucket = cardImgBucket;
    }

    public void setCardImgKey(String cardImgKey) {
        this.cardImgKey = cardImgKey;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCareId(String careId) {
        this.careId = careId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommontId(String commontId) {
        this.commontId = commontId;
    }

    public void setCondi(String condi) {
        this.condi = condi;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentNum(String contentNum) {
        this.contentNum = contentNum;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    /**
     * Sets the int field getType, not the String type.
     */
    public void setGetType(int getType) {
        this.getType = getType;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public void setImageAddr(String imageAddr) {
        this.imageAddr = imageAddr;
    }

    public void setImageBucket(String imageBucket) {
        this.imageBucket = imageBucket;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public void setImgURl(String imgURl) {
        this.imgURl = imgURl;
    }

    public void setInitiatorId(String initiatorId) {
        this.initiatorId = initiatorId;
    }

    public void setInitiatorName(String initiatorName) {
        this.initiatorName = initiatorName;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * Accepts null, which clears the value.
     */
    public void setMobile(Integer mobile) {
        this.mobile = mobile;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNoticeClass(String noticeClass) {
        this.noticeClass = noticeClass;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOpToken(String opToken) {
        this.opToken = opToken;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public void setPacketsId(String packetsId) {
        this.packetsId = packetsId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Like setAlbums, keeps the list it is given rather than a copy.
     */
    public void setPassiveId(List<String> passiveId) {
        this.passiveId = passiveId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setSayHelloContent(String sayHelloContent) {
        this.sayHelloContent = sayHelloContent;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setSuperId(String superId) {
        this.superId = superId;
    }

    public void setSysNum(String sysNum) {
        this.sysNum = sysNum;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTrendId(String trendId) {
        this.trendId = trendId;
    }

    public void setTrendsId(String trendsId) {
        this.trendsId = trendsId;
    }

    public void setTrendsOrCard(int trendsOrCard) {
        this.trendsOrCard = trendsOrCard;
    }

    /**
     * Sets the String type, independent of the int field getType.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoUserId(String videoUserId) {
        this.videoUserId = videoUserId;
    }

    public void setWechatUserId(String wechatUserId) {
        this.wechatUserId = wechatUserId;
    }

    /**
     * The age accessors read and write the int field with no range check.
     */
    public int getAge() {
        return age;
    }

    /**
     * Any int is accepted, negative values included.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public String getBodyHeight() {
        return bodyHeight;
    }

    public void setBodyHeight(String bodyHeight) {
        this.bodyHeight = bodyHeight;
    }

    public String getBodyWeight() {
        return bodyWeight;
    }

    public void setBodyWeight(String bodyWeight) {
        this.bodyWeight = bodyWeight;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLikeType() {
        return likeType;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }

    public String getMakeFiendSkill() {
        return makeFiendSkill;
    }

    public void setMakeFiendSkill(String makeFiendSkill) {
        this.makeFiendSkill = makeFiendSkill;
    }

    public String getMyType() {
        return myType;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVoiceBucket() {
        return voiceBucket;
    }

    public void setVoiceBucket(String voiceBucket) {
        this.voiceBucket = voiceBucket;
    }

    public String getVoiceKey() {
        return voiceKey;
    }

    public void setVoiceKey(String voiceKey) {
        this.voiceKey = voiceKey;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getXiaoImg() {
        return xiaoImg;
    }

    /**
     * Stored as given; null clears it.
     */
    public void setXiaoImg(String xiaoImg) {
        this.xiaoImg = xiaoImg;
    }
}
