/*
 * Gathers, in one flat class, the fields of many different server payloads: account and profile
 * data, album, video and post lists, free-view counters, unlock and enrollment flags, card data,
 * and two sets of payment parameters. Any one response fills only some fields, so unused reference
 * fields stay null and unused int fields stay 0. enrollUserCode and redPackets are themselves
 * LoginBean, so a response can nest another partial instance. AppUser groups the account record,
 * and UserDesc groups verification and profile details. Every member is a public field with a
 * pass-through getter and setter.
 */
package com.galnotix.xyapp.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * 登录、个人资料、他人主页、卡片、礼物和订单等接口共用的返回数据，每次只填其中一部分
 */
public class LoginBean implements Serializable {
    public String activityTime; //约会时间
    public String addr;
    /**
     * A new or partly filled instance reads age 0 when nothing was set. The same default of 0
     * applies to every int field in this class and its nested classes.
     */
    public int age;
    /**
     * The list fields (albums, list, trends, userVideos) are null until set, not empty, so iterate
     * them only after a null check.
     */
    public List<Albums> albums; //相册
    /**
     * appid, partnerid, prepayid, noncestr, timestamp, packageX and sign together form the
     * parameter group of one payment call, kept as plain strings. orderString is the separate
     * single-string form for the other payment path.
     */
    public String appid; //微信支付
    public AppUser appUser; //用户信息
    public String bodyHeight;
    public String bodyWeight;
    public String cardId;
    public String codeImg; //二维码
    public String createTime;
    /**
     * Diamond balance at the top level. AppUser has its own diamondNum, and nothing here keeps the
     * two equal.
     */
    public int dia; //钻石
    /**
     * Same type as the enclosing class, so this object can carry any of these fields and may
     * itself nest further; it is null when not set.
     */
    public LoginBean enrollUserCode;
    /**
     * The three free-view counters are independent ints, and no lower bound is enforced here.
     */
    public int freeWatchAlbum; //免费查看相册次数
    public int freeWatchVideo; //免费查看视频次数
    public int freeWatchWechat; //免费查看微信次数
    /**
     * Only the value 1 has a stated meaning; 0 is also what an instance holds when the field was
     * never set.
     */
    public int hasAttention; //是否关注 1：是
    public String hobby;
    public String id;
    public String img;
    public String indentId; //订单id
    /**
     * isAuth2, isEnroll and isPay are int codes, not booleans, so checks compare against listed
     * values. An unset isAuth2 holds 0, which matches neither listed state.
     */
    public int isAuth2; //1：已认证 2：认证中
    public int isEnroll; //是否报名 1：是
    public int isPay; //是否已解锁
    public String likeType;
    public List<BaseBean> list;
    public String makeFiendSkill;
    /**
     * Amounts (money, and position, marked as withdrawable) are Strings, so no numeric rounding or
     * arithmetic happens in this class.
     */
    public String money;
    public String myType;
    public String nick;
    public String noncestr;
    public String orderString; //支付宝订单
    @SerializedName("package")
    public String packageX;
    public String partnerid;
    public String phone;
    public String position; //可提现
    public String prepayid;
    /**
     * Another nested LoginBean, reusing the whole class shape for a sub-object; null unless set.
     */
    public LoginBean redPackets; //红包
    /**
     * The default 0 of an unset instance is neither listed code.
     */
    public int sex; //1：男  2：女
    public String sign;
    public String signature;
    public String site;
    public String timestamp;
    /**
     * trendsNum is a separate count, not derived from trends.size(), so the two can differ.
     */
    public List<DynamicBean> trends; //动态
    public int trendsNum;
    /**
     * Null until set; read its fields only after a null check.
     */
    public UserDesc userDesc; //用户认证和资料
    public String userheads;
    public String userId;
    public List<UserVideosBean> userVideos; //视频
    public String voice;
    public int voiceTime;
    public String xiaoImg;
    /**
     * A single DynamicBean, separate from the trends list; setting one does not touch the other.
     */
    public DynamicBean xingGetTrendsVO; //交友卡片

    public String getActivityTime() {
        return activityTime;
    }

    public String getAddr() {
        return addr;
    }

    public int getAge() {
        return age;
    }

    public List<Albums> getAlbums() {
        return albums;
    }

    public String getAppid() {
        return appid;
    }

    public AppUser getAppUser() {
        return appUser;
    }

    public String getBodyHeight() {
        return bodyHeight;
    }

    public String getBodyWeight() {
        return bodyWeight;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCodeImg() {
        return codeImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDia() {
        return dia;
    }

    public LoginBean getEnrollUserCode() {
        return enrollUserCode;
    }

    public int getFreeWatchAlbum() {
        return freeWatchAlbum;
    }

    public int getFreeWatchVideo() {
        return freeWatchVideo;
    }

    public int getFreeWatchWechat() {
        return freeWatchWechat;
    }

    public int getHasAttention() {
        return hasAttention;
    }

    public String getHobby() {
        return hobby;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIndentId() {
        return indentId;
    }

    public int getIsAuth2() {
        return isAuth2;
    }

    public int getIsEnroll() {
        return isEnroll;
    }

    public int getIsPay() {
        return isPay;
    }

    public String getLikeType() {
        return likeType;
    }

    public List<BaseBean> getList() {
        return list;
    }

    public String getMakeFiendSkill() {
        return makeFiendSkill;
    }

    public String getMoney() {
        return money;
    }

    public String getMyType() {
        return myType;
    }

    public String getNick() {
        return nick;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getOrderString() {
        return orderString;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosition() {
        return position;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public LoginBean getRedPackets() {
        return redPackets;
    }

    public int getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public String getSignature() {
        return signature;
    }

    public String getSite() {
        return site;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public List<DynamicBean> getTrends() {
        return trends;
    }

    public int getTrendsNum() {
        return trendsNum;
    }

    public UserDesc getUserDesc() {
        return userDesc;
    }

    public String getUserheads() {
        return userheads;
    }

    public String getUserId() {
        return userId;
    }

    public List<UserVideosBean> getUserVideos() {
        return userVideos;
    }

    public String getVoice() {
        return voice;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public String getXiaoImg() {
        return xiaoImg;
    }

    public DynamicBean getXingGetTrendsVO() {
        return xingGetTrendsVO;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAlbums(List<Albums> albums) {
        this.albums = albums;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppUser(AppUser appUser) {
        this.appUser = appUser;
    }

    public void setBodyHeight(String bodyHeight) {
        this.bodyHeight = bodyHeight;
    }

    public void setBodyWeight(String bodyWeight) {
        this.bodyWeight = bodyWeight;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCodeImg(String codeImg) {
        this.codeImg = codeImg;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDia(int dia) {
        this.dia = dia;
    }

    public void setEnrollUserCode(LoginBean enrollUserCode) {
        this.enrollUserCode = enrollUserCode;
    }

    public void setFreeWatchAlbum(int freeWatchAlbum) {
        this.freeWatchAlbum = freeWatchAlbum;
    }

    public void setFreeWatchVideo(int freeWatchVideo) {
        this.freeWatchVideo = freeWatchVideo;
    }

    public void setFreeWatchWechat(int freeWatchWechat) {
        this.freeWatchWechat = freeWatchWechat;
    }

    public void setHasAttention(int hasAttention) {
        this.hasAttention = hasAttention;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIndentId(String indentId) {
        this.indentId = indentId;
    }

    public void setIsAuth2(int isAuth2) {
        this.isAuth2 = isAuth2;
    }

    public void setIsEnroll(int isEnroll) {
        this.isEnroll = isEnroll;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getList. The other list setters behave the same way.
     */
    public void setList(List<BaseBean> list) {
        this.list = list;
    }

    public void setMakeFiendSkill(String makeFiendSkill) {
        this.makeFiendSkill = makeFiendSkill;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setRedPackets(LoginBean redPackets) {
        this.redPackets = redPackets;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTrends(List<DynamicBean> trends) {
        this.trends = trends;
    }

    public void setTrendsNum(int trendsNum) {
        this.trendsNum = trendsNum;
    }

    public void setUserDesc(UserDesc userDesc) {
        this.userDesc = userDesc;
    }

    public void setUserheads(String userheads) {
        this.userheads = userheads;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserVideos(List<UserVideosBean> userVideos) {
        this.userVideos = userVideos;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }

    public void setXiaoImg(String xiaoImg) {
        this.xiaoImg = xiaoImg;
    }

    public void setXingGetTrendsVO(DynamicBean xingGetTrendsVO) {
        this.xingGetTrendsVO = xingGetTrendsVO;
    }

    /**
     * 用户信息 (appUser)
     */
    public static class AppUser implements Serializable {
        /**
         * age, nick, sex, userheads, id, city and province appear both here and at the top level
         * of LoginBean. The copies are independent, so setting one leaves the other unchanged.
         */
        public int age;
        public String bgImg; //背景图
        public String city;
        public String constellation; //星座
        /**
         * Independent of the top-level dia; nothing synchronises the two balances.
         */
        public int diamondNum; //钻石数量
        public String id;
        public String nick;
        public String phoneNum;
        public String province;
        public String qq;
        public int registerPay; //注册是否已付费 1：是  0：否
        /**
         * Plain int with no range or meaning defined in this class.
         */
        public int scale;
        public int sex; //1：男  2：女
        /**
         * token is an ordinary non-transient field, so Java serialization of an AppUser, or of a
         * LoginBean holding one, writes it out with the rest.
         */
        public String token;
        public String userheads;
        /**
         * vipLv and vipState are separate ints. This class attaches no codes to them and does not
         * tie a level to a state.
         */
        public int vipLv;
        public int vipState;
        /**
         * wechatNum and wechatState are set independently; a state can be present with a null
         * number, or the reverse.
         */
        public String wechatNum;
        public int wechatState;

        public int getAge() {
            return age;
        }

        public String getBgImg() {
            return bgImg;
        }

        public String getCity() {
            return city;
        }

        public String getConstellation() {
            return constellation;
        }

        public int getDiamondNum() {
            return diamondNum;
        }

        public String getId() {
            return id;
        }

        public String getNick() {
            return nick;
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

        public int getRegisterPay() {
            return registerPay;
        }

        public int getScale() {
            return scale;
        }

        public int getSex() {
            return sex;
        }

        public String getToken() {
            return token;
        }

        public String getUserheads() {
            return userheads;
        }

        public int getVipLv() {
            return vipLv;
        }

        public int getVipState() {
            return vipState;
        }

        public String getWechatNum() {
            return wechatNum;
        }

        public int getWechatState() {
            return wechatState;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public void setDiamondNum(int diamondNum) {
            this.diamondNum = diamondNum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNick(String nick) {
            this.nick = nick;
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

        public void setRegisterPay(int registerPay) {
            this.registerPay = registerPay;
        }

        public void setScale(int scale) {
            this.scale = scale;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserheads(String userheads) {
            this.userheads = userheads;
        }

        public void setVipLv(int vipLv) {
            this.vipLv = vipLv;
        }

        public void setVipState(int vipState) {
            this.vipState = vipState;
        }

        public void setWechatNum(String wechatNum) {
            this.wechatNum = wechatNum;
        }

        public void setWechatState(int wechatState) {
            this.wechatState = wechatState;
        }
    }

    /**
     * 用户认证和资料 (userDesc)
     */
    public static class UserDesc implements Serializable {
        /**
         * A fresh instance holds 0, which is the under-review code, so an unset value cannot be
         * told apart from that state by reading this field alone.
         */
        public int authIdCard; //身份证认证 0：审核中 1：通过 2：拒绝 3：未认证
        /**
         * Plain int statuses; this class defines no codes for these three.
         */
        public int authRealPhoto; //真人认证
        public int authVideo; //视频认证
        public int authVoice; //语音认证
        /**
         * Stored as int here, while the top-level LoginBean keeps bodyHeight and bodyWeight as
         * Strings, so moving a value between them needs a conversion.
         */
        public int bodyHeight;
        public int bodyWeight;
        public String education;
        /**
         * The default 0 of an unset instance is neither listed value.
         */
        public int hide; //1：公开 2：隐藏
        public String label;
        public int scoreLv;
        public String yanzhi; //颜值

        public int getAuthIdCard() {
            return authIdCard;
        }

        public int getAuthRealPhoto() {
            return authRealPhoto;
        }

        public int getAuthVideo() {
            return authVideo;
        }

        public int getAuthVoice() {
            return authVoice;
        }

        public int getBodyHeight() {
            return bodyHeight;
        }

        public int getBodyWeight() {
            return bodyWeight;
        }

        public String getEducation() {
            return education;
        }

        public int getHide() {
            return hide;
        }

        public String getLabel() {
            return label;
        }

        public int getScoreLv() {
            return scoreLv;
        }

        public String getYanzhi() {
            return yanzhi;
        }

        /**
         * Accepts any int; codes outside 0 to 3 are stored unchanged.
         */
        public void setAuthIdCard(int authIdCard) {
            this.authIdCard = authIdCard;
        }

        public void setAuthRealPhoto(int authRealPhoto) {
            this.authRealPhoto = authRealPhoto;
        }

        public void setAuthVideo(int authVideo) {
            this.authVideo = authVideo;
        }

        public void setAuthVoice(int authVoice) {
            this.authVoice = authVoice;
        }

        public void setBodyHeight(int bodyHeight) {
            this.bodyHeight = bodyHeight;
        }

        public void setBodyWeight(int bodyWeight) {
            this.bodyWeight = bodyWeight;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setHide(int hide) {
            this.hide = hide;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        /**
         * No range is enforced on the level.
         */
        public void setScoreLv(int scoreLv) {
            this.scoreLv = scoreLv;
        }

        public void setYanzhi(String yanzhi) {
            this.yanzhi = yanzhi;
        }
    }
}
