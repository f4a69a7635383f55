/*
 * Carries data as a flat Serializable value object with well over a hundred public fields: app
 * update info, a user's own profile, a second user's profile, unlock and membership prices in
 * coins and diamonds, message and gift details, and many int switches. There is no logic: each
 * getter returns its field and each setter assigns it, and because the fields are also public,
 * callers can use either path with the same effect. Unset fields keep Java defaults (0, false,
 * null); only isRegisterMoney starts at 1. Beans can nest through the list field and point to a
 * parent through parentId.
 */
package com.galnotix.xyapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so the objects held in the List fields must
 * themselves be serializable at runtime. The nested BaseBean elements are, because they use this
 * same class.
 */
public class BaseBean implements Serializable {
    /**
     * Version and other numeric-looking values such as age and money are held as Strings. Callers
     * must parse them before doing any arithmetic, and they must allow for null when the field was
     * never set.
     */
    public String version; //版本号
    public int isUpdate; //是否更新 1：是  0：否
    public String url; //下载地址
    public String content; //描述内容
    /**
     * userId and id (declared further down) are two independent String fields. Nothing in this
     * class copies one into the other, so setting one leaves the other null.
     */
    public String userId; //资料id
    public String headImage; //用户头像
    /**
     * userHeads and userheads differ only in letter case but are separate fields, with separate
     * accessors getUserHeads and getUserheads. Together with headImage and userHand this gives
     * four unrelated image strings, and writing one never updates the others.
     */
    public String userHeads; //用户头像2
    public String userheads; //用户头像3
    public String name;
    /**
     * Only 1 and 2 carry meaning here. A bean whose sex was never set holds 0, which matches
     * neither value, so checks written as "not 1" will also treat the unset case as 2.
     */
    public int sex; //1：男  2：女
    public String age; //用户年龄
    public String wechatNum; //用户微信
    public String qqnum; //用户qq
    public String personalized; //个性个签
    public String city; //城市
    public String province; //省份
    /**
     * The underscore in the name carries through to the accessors getIs_tourist and setIs_tourist.
     * Any renaming has to keep both forms in step with whatever reads them.
     */
    public int is_tourist; //是否游客
    public int registerOrVip; //是否是注册或vip会员任务  1：是  0：否
    /**
     * The upper-case name gives the accessors getWXKey and setWXKey rather than the usual
     * camel-case form.
     */
    public String WXKey; //用户vip微信
    /**
     * The unlock prices are separate int fields for each currency and for VIP and non-VIP cases.
     * All of them default to 0, so a 0 can mean "not yet set" as well as "free", and the class
     * cannot tell the two apart.
     */
    public int lookWechatVipDia; //女生vip查看男生微信会员所需钻石
    public int lookWomenPhotoVipDia; //vip解锁照片需要钻石
    public int userVideoVipDia; //vip解锁视频需要钻石
    public int lookWechat; //解锁微信需要金币
    public int userVideo; //解锁视频所需金币
    public int lookWomenPhoto; //解锁女生照片需要金币
    /**
     * These four uncommented prices follow the same name pattern as the commented ones above them.
     * They are still independent fields, so nothing links them to the commented values.
     */
    public int lookWomenPhotoDia;
    public int lookWomenPhotoVip;
    public int userVideoDia;
    public int userVideoVip;
    public int vipLv; //VIP等级
    public String vipPrivilegeImg; //会员特权详情图
    public String vipBannerImg; //会员专享界面背景图
    public String nick; //用户昵称
    /**
     * todayCount and count are kept separately. Moving coins from "not claimed" to "claimed" means
     * updating both fields, because neither setter touches the other.
     */
    public int todayCount; //未领取金币
    public int count; //已领取金币
    public int state; //是否签到 1：是 0：否
    /**
     * Only 1 and 2 are defined. The default 0, or any other value, selects neither banner kind.
     */
    public int bannerType; //每日话题：1 会员特权：2
    public String popupWechat; //app更新弹窗微信
    /**
     * This run of ints, from day2Vip down to yingOther and including wanDouJia further below, is
     * one flag per named source. The class never combines or checks them, and each stays 0 unless
     * assigned.
     */
    public int day2Vip;
    public int huaWei;
    public int yingVivo;
    public int xiaoMi;
    public int yingYongBao;
    public int meiZu;
    public int yingOppo;
    public int ying360;
    public int baiDu;
    public int webOther;
    public int webOfficial;
    public int yingOther;
    /**
     * id is separate from userId and otherId; each of the three is set and read on its own.
     */
    public String id;
    public String userHand;
    public String createTime;
    public String authTime;
    public int laudCount;
    public int stampCount;
    public String imgBucket;
    public String imgKey;
    /**
     * visitorTime, updateTime and onlineTime are longs, while createTime and authTime are Strings.
     * Comparing a value from one group with a value from the other needs a conversion first.
     */
    public long visitorTime;
    public long updateTime;
    public int vipState;
    public int authState;
    public int authVideo;
    public int authRealPhoto;
    public int minDraw;
    /**
     * onlineDesc is display text and onlineTime is a long. Setting one does not derive or refresh
     * the other.
     */
    public String onlineDesc; //在线时间
    public long onlineTime;
    public int vipBuyGiftFree;//会员送礼不需要钻石
    public int registerMoney;//注册送的金币数量
    /**
     * This is the only field with an initializer. A bean built with the no-arg constructor reports
     * the switch as on (1) until something assigns 0.
     */
    public int isRegisterMoney = 1;//注册送的金币数量的开关，默认为1
    public int wanDouJia;
    public String typeStr;//备注
    public String regBgImgStr;
    public String title;
    /**
     * parentId and the nested list let beans describe a hierarchy. Which link is authoritative is
     * left to callers, since this class enforces neither.
     */
    public String parentId;//父节点id
    public String position;//轨迹经纬度
    public int groupDate;//小视频播放时间
    public int minGroupDate;//小视频播放时间
    public String img;
    public String xiaoImg;
    /**
     * real and video start as null rather than empty, so callers must check for null before
     * iterating or calling size().
     */
    public List<String> real;//女生真人认证图片
    /**
     * Elements are full BaseBean instances, so every nested entry carries the whole field set,
     * including its own list. This allows nesting to any depth.
     */
    public List<BaseBean> list;
    public List<String> video;//女生真人认证视频
    public int videoGet;
    public int albumGet;
    public int albumNum;
    public int wechatGet;
    public int distance;
    /**
     * The capital T is kept in the field name. Because of that, setTrendsId assigns the field
     * without this-qualification, as the lower-case parameter name does not shadow it.
     */
    public String TrendsId;
    /**
     * The codes are Strings, so they must be compared as text, for example "1".equals(msgType). An
     * int comparison will not compile, and == on strings compares references, not contents.
     */
    public String msgType;//0 文字 1 图片 2 音频
    public String giftImage;
    public String giftName;
    public int giftToDiamond;
    public int giftToMoney;
    public int price;
    /**
     * A value of 1 marks the other user as holding a token and 0 means none. The default 0
     * therefore reads as "no token".
     */
    public int otherTag; //其他人令牌状态 0 无 1 令牌
    public String image;
    public int isAutoAuth; //是否是满足自动认证条件
    public String regBgImg;
    public String msgContent;
    public String replyNick;
    public String sysUserName;
    /**
     * The other-prefixed fields mirror the user's own id, nick, head, sex and age for a second
     * person in the same bean. The two sets are never cross-filled.
     */
    public String otherId;
    public String otherNick;
    public String otherHead;
    public int otherSex;
    /**
     * dia, diamondNum and diaNum are three separate diamond counts. Reading the wrong one gives an
     * unrelated number, because no accessor maps between them.
     */
    public int dia; // 分享钻石数量
    public String otherAge;
    /**
     * The spelling of this name is kept in its accessors, getUnlockChatPirice and
     * setUnlockChatPirice.
     */
    public int unlockChatPirice; //解锁多聊扣除钻石数量
    public String sayHelloContent;
    public int sayHelloSwitch;
    public int isOpenStart;  //极光推送
    public int connect;
    public int contentType;
    /**
     * Although money is a price, it is a String and may be null. Parse it before comparing it with
     * the int prices.
     */
    public String money;   //查看礼物墙价格
    public int bullyingScreen; //防骚扰拦截 1 开启防骚扰拦截,0 关闭
    /**
     * Because check is a boolean, its getter follows the JavaBean boolean form isCheck rather than
     * getCheck. It defaults to false on a new bean.
     */
    public boolean check;//radio判断是否选中状态，默认false
    public int diamondNum;//女生自己的钻石数量
    /**
     * wechatState and wechatPayState are two distinct ints. Code that enables or disables a
     * payment option has to update whichever one its reader checks.
     */
    public int wechatState; //是否开启微信支付功能
    public int aliPayState; //是否开启支付宝支付功能
    public int wechatPayState;
    /**
     * The comment mixes two meanings, so only 1 is given a definite meaning here. Treat any other
     * value according to whatever reads it.
     */
    public int action; //go 上次访问时间 1 在线
    public String popupContent;
    /**
     * The rule is "greater than 0", not "equal to 1". Test with isMutual > 0 so that larger counts
     * are also counted as mutual.
     */
    public int isMutual; //互相关注 大于0相互关注,否则0
    public int lookWechatDia;//其它会员查看男生微信（非会员查看男生微信）需要的钻石价格
    /**
     * The diamond exchange prices for each membership length sit beside the plain membership
     * prices (monthVip, quarterVip and so on). All of them are independent ints.
     */
    public int diamondToQuarterVip;  //钻石兑换季度会员
    public int diamondToMonthVip;  //钻石兑换月会员
    public int diamondToDay2Vip;   //钻石兑换天会员
    public int monthVip;   //月会员
    public int quarterVip; //季度会员
    public String noticeUrl;//广播跳转链接
    /**
     * Only 1 and 2 are defined. noticeUrl is described as the jump target for type 1, but nothing
     * here clears or checks it for other types.
     */
    public int noticeType;//广播类型（1 跳转链接，2 跳转充值钻石方式）

    public int giveNum; //获取到的会员体验数量
    public int replyNum; //回复信件数量

    public int renew1Month; //1个月的vip续费商品

    /**
     * activity2002Min and activity2002Max are stored without any check on their order. A reader
     * that picks a value between them should not assume min <= max.
     */
    public int activity2002Min; //2002活动的最小钻石

    public int activity2002Max; //2002活动的最大钻石

    public int activityPrice; //2002活动期间的永久会员的价格

    public int lookWechatVip;//vip会员查看男生微信（vip会员查看男生微信）需要的钻石价格,

    /**
     * The comment refers to a threshold of 30, but the field only holds whatever int is assigned
     * to it. vipWomenDrawRmb is its separate VIP counterpart.
     */
    public int womenDrawRmb;//女生提现元人民币不足30提示

    public int isVipTrends; //1 vip会员提交动态
    public int isVipActivity; //1 vip会员提交约会

    public int svip;

    public int diaNum; //钻石数量

    public int vipWomenDrawRmb; //vip会员女生提现元人民币不足30提示

    /**
     * billOn, openDaTing and the uncommented frameOn and globalScale are ints. Only 1 is
     * documented as "on", and the default 0 reads as off.
     */
    public int billOn;//提现是否 1:开启
    public int openDaTing;//男生大厅 1:开启
    public int frameOn;
    public int globalScale;

    public int autoSayHelloTime;

    public String manHowPlay;
    public String womenHowPlay;

    public int halfMonthVip;

    /**
     * The three VIP day counts are independent numbered fields, not an array, so adding a fourth
     * means adding a new field and accessor pair.
     */
    public int vipDayNum1;
    public int vipDayNum2;
    public int vipDayNum3;

    public int isVipJoinDa;

    public int isVipRelation;
    public int yearVip;

    public int halfYearVip;

    /**
     * scoreLv and isPopup are plain ints with no defined range in this class. Both default to 0.
     */
    public int scoreLv;//学生认证
    public int isPopup;//是否弹出消息弹窗

    /**
     * The accessors from here to the end only read or write the matching public field, with no
     * validation, defaults or copying. Code that uses the fields directly sees identical values.
     */
    public int getLaudCount() {
        return laudCount;
    }

    public void setLaudCount(int laudCount) {
        this.laudCount = laudCount;
    }

    public int getStampCount() {
        return stampCount;
    }

    public void setStampCount(int stampCount) {
        this.stampCount = stampCount;
    }

    public String getImgBucket() {
        return imgBucket;
    }

    public void setImgBucket(String imgBucket) {
        this.imgBucket = imgBucket;
    }

    public String getImgKey() {
        return imgKey;
    }

    public void setImgKey(String imgKey) {
        this.imgKey = imgKey;
    }

    public long getVisitorTime() {
        return visitorTime;
    }

    public void setVisitorTime(long visitorTime) {
        this.visitorTime = visitorTime;
    }

    public int getAuthVideo() {
        return authVideo;
    }

    public void setAuthVideo(int authVideo) {
        this.authVideo = authVideo;
    }

    public int getAuthRealPhoto() {
        return authRealPhoto;
    }

    public void setAuthRealPhoto(int authRealPhoto) {
        this.authRealPhoto = authRealPhoto;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getAuthTime() {
        return authTime;
    }

    public void setAuthTime(String authTime) {
        this.authTime = authTime;
    }

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public int getVipState() {
        return vipState;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserHand() {
        return userHand;
    }

    public void setUserHand(String userHand) {
        this.userHand = userHand;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getWechatNum() {
        return wechatNum;
    }

    public void setWechatNum(String wechatNum) {
        this.wechatNum = wechatNum;
    }

    public String getQqnum() {
        return qqnum;
    }

    public void setQqnum(String qqnum) {
        this.qqnum = qqnum;
    }

    public String getPersonalized() {
        return personalized;
    }

    public void setPersonalized(String personalized) {
        this.personalized = personalized;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * The name mirrors the is_tourist field, underscore included.
     */
    public int getIs_tourist() {
        return is_tourist;
    }

    public void setIs_tourist(int is_tourist) {
        this.is_tourist = is_tourist;
    }

    public int getLookWechatVipDia() {
        return lookWechatVipDia;
    }

    public void setLookWechatVipDia(int lookWechatVipDia) {
        this.lookWechatVipDia = lookWechatVipDia;
    }

    public int getLookWomenPhotoVipDia() {
        return lookWomenPhotoVipDia;
    }

    public void setLookWomenPhotoVipDia(int lookWomenPhotoVipDia) {
        this.lookWomenPhotoVipDia = lookWomenPhotoVipDia;
    }

    public int getUserVideoVipDia() {
        return userVideoVipDia;
    }

    public void setUserVideoVipDia(int userVideoVipDia) {
        this.userVideoVipDia = userVideoVipDia;
    }

    public int getLookWechat() {
        return lookWechat;
    }

    public void setLookWechat(int lookWechat) {
        this.lookWechat = lookWechat;
    }

    public int getUserVideo() {
        return userVideo;
    }

    public void setUserVideo(int userVideo) {
        this.userVideo = userVideo;
    }

    public int getLookWomenPhoto() {
        return lookWomenPhoto;
    }

    public void setLookWomenPhoto(int lookWomenPhoto) {
        this.lookWomenPhoto = lookWomenPhoto;
    }

    public int getLookWomenPhotoDia() {
        return lookWomenPhotoDia;
    }

    public void setLookWomenPhotoDia(int lookWomenPhotoDia) {
        this.lookWomenPhotoDia = lookWomenPhotoDia;
    }

    public int getLookWomenPhotoVip() {
        return lookWomenPhotoVip;
    }

    public void setLookWomenPhotoVip(int lookWomenPhotoVip) {
        this.lookWomenPhotoVip = lookWomenPhotoVip;
    }

    public int getUserVideoDia() {
        return userVideoDia;
    }

    public void setUserVideoDia(int userVideoDia) {
        this.userVideoDia = userVideoDia;
    }

    public int getUserVideoVip() {
        return userVideoVip;
    }

    public void setUserVideoVip(int userVideoVip) {
        this.userVideoVip = userVideoVip;
    }

    public int getVipLv() {
        return vipLv;
    }

    public void setVipLv(int vipLv) {
        this.vipLv = vipLv;
    }

    public String getVipPrivilegeImg() {
        return vipPrivilegeImg;
    }

    public void setVipPrivilegeImg(String vipPrivilegeImg) {
        this.vipPrivilegeImg = vipPrivilegeImg;
    }

    public String getVipBannerImg() {
        return vipBannerImg;
    }

    public void setVipBannerImg(String vipBannerImg) {
        this.vipBannerImg = vipBannerImg;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getTodayCount() {
        return todayCount;
    }

    public void setTodayCount(int todayCount) {
        this.todayCount = todayCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public int getRegisterOrVip() {
        return registerOrVip;
    }

    public void setRegisterOrVip(int registerOrVip) {
        this.registerOrVip = registerOrVip;
    }

    /**
     * Returns WXKey as it was set; the result is null on a fresh bean.
     */
    public String getWXKey() {
        return WXKey;
    }

    public void setWXKey(String WXKey) {
        this.WXKey = WXKey;
    }

    public String getPopupWechat() {
        return popupWechat;
    }

    public void setPopupWechat(String popupWechat) {
        this.popupWechat = popupWechat;
    }

    public int getDay2Vip() {
        return day2Vip;
    }

    public void setDay2Vip(int day2Vip) {
        this.day2Vip = day2Vip;
    }

    public int getHuaWei() {
        return huaWei;
    }

    public void setHuaWei(int huaWei) {
        this.huaWei = huaWei;
    }

    public int getYingVivo() {
        return yingVivo;
    }

    public void setYingVivo(int yingVivo) {
        this.yingVivo = yingVivo;
    }

    public int getXiaoMi() {
        return xiaoMi;
    }

    public void setXiaoMi(int xiaoMi) {
        this.xiaoMi = xiaoMi;
    }

    public int getYingYongBao() {
        return yingYongBao;
    }

    public void setYingYongBao(int yingYongBao) {
        this.yingYongBao = yingYongBao;
    }

    public int getMeiZu() {
        return meiZu;
    }

    public void setMeiZu(int meiZu) {
        this.meiZu = meiZu;
    }

    public int getYingOppo() {
        return yingOppo;
    }

    public void setYingOppo(int yingOppo) {
        this.yingOppo = yingOppo;
    }

    public int getYing360() {
        return ying360;
    }

    public void setYing360(int ying360) {
        this.ying360 = ying360;
    }

    public int getBaiDu() {
        return baiDu;
    }

    public void setBaiDu(int baiDu) {
        this.baiDu = baiDu;
    }

    public int getWebOther() {
        return webOther;
    }

    public void setWebOther(int webOther) {
        this.webOther = webOther;
    }

    public int getWebOfficial() {
        return webOfficial;
    }

    public void setWebOfficial(int webOfficial) {
        this.webOfficial = webOfficial;
    }

    public int getYingOther() {
        return yingOther;
    }

    public void setYingOther(int yingOther) {
        this.yingOther = yingOther;
    }

    public int getMinDraw() {
        return minDraw;
    }

    public void setMinDraw(int minDraw) {
        this.minDraw = minDraw;
    }

    public String getOnlineDesc() {
        return onlineDesc;
    }

    public void setOnlineDesc(String onlineDesc) {
        this.onlineDesc = onlineDesc;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public int getVipBuyGiftFree() {
        return vipBuyGiftFree;
    }

    public void setVipBuyGiftFree(int vipBuyGiftFree) {
        this.vipBuyGiftFree = vipBuyGiftFree;
    }

    public int getRegisterMoney() {
        return registerMoney;
    }

    public void setRegisterMoney(int registerMoney) {
        this.registerMoney = registerMoney;
    }

    /**
     * Returns 1 on a freshly constructed bean because of the field initializer, unlike every other
     * int getter here, which returns 0.
     */
    public int getIsRegisterMoney() {
        return isRegisterMoney;
    }

    public void setIsRegisterMoney(int isRegisterMoney) {
        this.isRegisterMoney = isRegisterMoney;
    }

    public int getWanDouJia() {
        return wanDouJia;
    }

    public void setWanDouJia(int wanDouJia) {
        this.wanDouJia = wanDouJia;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getRegBgImgStr() {
        return regBgImgStr;
    }

    public void setRegBgImgStr(String regBgImgStr) {
        this.regBgImgStr = regBgImgStr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getGroupDate() {
        return groupDate;
    }

    public void setGroupDate(int groupDate) {
        this.groupDate = groupDate;
    }

    public int getMinGroupDate() {
        return minGroupDate;
    }

    public void setMinGroupDate(int minGroupDate) {
        this.minGroupDate = minGroupDate;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getXiaoImg() {
        return xiaoImg;
    }

    public void setXiaoImg(String xiaoImg) {
        this.xiaoImg = xiaoImg;
    }

    /**
     * Returns the stored list reference itself. Changes a caller makes to the returned list are
     * visible through the bean, and the result is null until setReal is called.
     */
    public List<String> getReal() {
        return real;
    }

    /**
     * Returns the live nested list or null. Its elements are BaseBean instances with their own
     * list fields.
     */
    public List<BaseBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * in this bean.
     */
    public void setList(List<BaseBean> list) {
        this.list = list;
    }

    /**
     * Keeps the passed reference as-is, so passing null resets real to null.
     */
    public void setReal(List<String> real) {
        this.real = real;
    }

    public List<String> getVideo() {
        return video;
    }

    public void setVideo(List<String> video) {
        this.video = video;
    }

    public int getVideoGet() {
        return videoGet;
    }

    public void setVideoGet(int videoGet) {
        this.videoGet = videoGet;
    }

    public int getAlbumGet() {
        return albumGet;
    }

    public void setAlbumGet(int albumGet) {
        this.albumGet = albumGet;
    }

    public int getAlbumNum() {
        return albumNum;
    }

    public void setAlbumNum(int albumNum) {
        this.albumNum = albumNum;
    }

    public int getWechatGet() {
        return wechatGet;
    }

    public void setWechatGet(int wechatGet) {
        this.wechatGet = wechatGet;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getTrendsId() {
        return TrendsId;
    }

    /**
     * The parameter trendsId differs in case from the field TrendsId, so the plain assignment
     * targets the field.
     */
    public void setTrendsId(String trendsId) {
        TrendsId = trendsId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftToDiamond() {
        return giftToDiamond;
    }

    public void setGiftToDiamond(int giftToDiamond) {
        this.giftToDiamond = giftToDiamond;
    }

    public int getGiftToMoney() {
        return giftToMoney;
    }

    public void setGiftToMoney(int giftToMoney) {
        this.giftToMoney = giftToMoney;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getOtherTag() {
        return otherTag;
    }

    public void setOtherTag(int otherTag) {
        this.otherTag = otherTag;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getSysUserName() {
        return sysUserName;
    }

    public void setSysUserName(String sysUserName) {
        this.sysUserName = sysUserName;
    }

    public String getReplyNick() {
        return replyNick;
    }

    public void setReplyNick(String replyNick) {
        this.replyNick = replyNick;
    }

    public int getIsAutoAuth() {
        return isAutoAuth;
    }

    public void setIsAutoAuth(int isAutoAuth) {
        this.isAutoAuth = isAutoAuth;
    }

    public String getRegBgImg() {
        return regBgImg;
    }

    public void setRegBgImg(String regBgImg) {
        this.regBgImg = regBgImg;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getOtherNick() {
        return otherNick;
    }

    public void setOtherNick(String otherNick) {
        this.otherNick = otherNick;
    }

    public String getOtherHead() {
        return otherHead;
    }

    public void setOtherHead(String otherHead) {
        this.otherHead = otherHead;
    }

    public int getOtherSex() {
        return otherSex;
    }

    public void setOtherSex(int otherSex) {
        this.otherSex = otherSex;
    }

    /**
     * dia is distinct from diamondNum and diaNum, and this returns only dia.
     */
    public int getDia() {
        return dia;
    }

    public void setDia(int dia) {
        this.dia = dia;
    }

    public String getOtherAge() {
        return otherAge;
    }

    public void setOtherAge(String otherAge) {
        this.otherAge = otherAge;
    }

    public int getUnlockChatPirice() {
        return unlockChatPirice;
    }

    public void setUnlockChatPirice(int unlockChatPirice) {
        this.unlockChatPirice = unlockChatPirice;
    }

    public String getSayHelloContent() {
        return sayHelloContent;
    }

    public void setSayHelloContent(String sayHelloContent) {
        this.sayHelloContent = sayHelloContent;
    }

    public int getSayHelloSwitch() {
        return sayHelloSwitch;
    }

    public void setSayHelloSwitch(int sayHelloSwitch) {
        this.sayHelloSwitch = sayHelloSwitch;
    }

    public int getIsOpenStart() {
        return isOpenStart;
    }

    public void setIsOpenStart(int isOpenStart) {
        this.isOpenStart = isOpenStart;
    }

    public int getConnect() {
        return connect;
    }

    public void setConnect(int connect) {
        this.connect = connect;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getBullyingScreen() {
        return bullyingScreen;
    }

    public void setBullyingScreen(int bullyingScreen) {
        this.bullyingScreen = bullyingScreen;
    }

    /**
     * Uses the is-prefix accessor form that JavaBean conventions expect for a boolean property.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }

    public int getWechatState() {
        return wechatState;
    }

    public void setWechatState(int wechatState) {
        this.wechatState = wechatState;
    }

    public int getAliPayState() {
        return aliPayState;
    }

    public void setAliPayState(int aliPayState) {
        this.aliPayState = aliPayState;
    }

    public int getWechatPayState() {
        return wechatPayState;
    }

    public void setWechatPayState(int wechatPayState) {
        this.wechatPayState = wechatPayState;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getPopupContent() {
        return popupContent;
    }

    public void setPopupContent(String popupContent) {
        this.popupContent = popupContent;
    }

    /**
     * Callers should test the result with > 0, as described on the field.
     */
    public int getIsMutual() {
        return isMutual;
    }

    public void setIsMutual(int isMutual) {
        this.isMutual = isMutual;
    }

    public int getLookWechatDia() {
        return lookWechatDia;
    }

    public void setLookWechatDia(int lookWechatDia) {
        this.lookWechatDia = lookWechatDia;
    }

    public int getDiamondToQuarterVip() {
        return diamondToQuarterVip;
    }

    public void setDiamondToQuarterVip(int diamondToQuarterVip) {
        this.diamondToQuarterVip = diamondToQuarterVip;
    }

    public int getDiamondToMonthVip() {
        return diamondToMonthVip;
    }

    public void setDiamondToMonthVip(int diamondToMonthVip) {
        this.diamondToMonthVip = diamondToMonthVip;
    }

    public int getDiamondToDay2Vip() {
        return diamondToDay2Vip;
    }

    public void setDiamondToDay2Vip(int diamondToDay2Vip) {
        this.diamondToDay2Vip = diamondToDay2Vip;
    }

    public int getMonthVip() {
        return monthVip;
    }

    public void setMonthVip(int monthVip) {
        this.monthVip = monthVip;
    }

    public int getQuarterVip() {
        return quarterVip;
    }

    public void setQuarterVip(int quarterVip) {
        this.quarterVip = quarterVip;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public int getGiveNum() {
        return giveNum;
    }

    public void setGiveNum(int giveNum) {
        this.giveNum = giveNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getRenew1Month() {
        return renew1Month;
    }

    public void setRenew1Month(int renew1Month) {
        this.renew1Month = renew1Month;
    }

    /**
     * Returns the stored minimum as-is. No comparison against getActivity2002Max is made.
     */
    public int getActivity2002Min() {
        return activity2002Min;
    }

    public void setActivity2002Min(int activity2002Min) {
        this.activity2002Min = activity2002Min;
    }

    public int getActivity2002Max() {
        return activity2002Max;
    }

    public void setActivity2002Max(int activity2002Max) {
        this.activity2002Max = activity2002Max;
    }

    public int getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(int activityPrice) {
        this.activityPrice = activityPrice;
    }

    public int getLookWechatVip() {
        return lookWechatVip;
    }

    public void setLookWechatVip(int lookWechatVip) {
        this.lookWechatVip = lookWechatVip;
    }

    public int getWomenDrawRmb() {
        return womenDrawRmb;
    }

    public void setWomenDrawRmb(int womenDrawRmb) {
        this.womenDrawRmb = womenDrawRmb;
    }

    public int getIsVipTrends() {
        return isVipTrends;
    }

    public void setIsVipTrends(int isVipTrends) {
        this.isVipTrends = isVipTrends;
    }

    public int getIsVipActivity() {
        return isVipActivity;
    }

    public void setIsVipActivity(int isVipActivity) {
        this.isVipActivity = isVipActivity;
    }

    public int getSvip() {
        return svip;
    }

    public void setSvip(int svip) {
        this.svip = svip;
    }

    /**
     * Reads userHeads with a capital H. getUserheads, a few methods below, reads the separate
     * lower-case field.
     */
    public String getUserHeads() {
        return userHeads;
    }

    public void setUserHeads(String userHeads) {
        this.userHeads = userHeads;
    }

    /**
     * Reads the lower-case userheads field, which is independent of userHeads.
     */
    public String getUserheads() {
        return userheads;
    }

    public void setUserheads(String userheads) {
        this.userheads = userheads;
    }

    /**
     * Returns diaNum only, not diamondNum or dia.
     */
    public int getDiaNum() {
        return diaNum;
    }

    public void setDiaNum(int diaNum) {
        this.diaNum = diaNum;
    }

    public int getVipWomenDrawRmb() {
        return vipWomenDrawRmb;
    }

    public void setVipWomenDrawRmb(int vipWomenDrawRmb) {
        this.vipWomenDrawRmb = vipWomenDrawRmb;
    }

    public int getBillOn() {
        return billOn;
    }

    public void setBillOn(int billOn) {
        this.billOn = billOn;
    }

    public int getOpenDaTing() {
        return openDaTing;
    }

    public void setOpenDaTing(int openDaTing) {
        this.openDaTing = openDaTing;
    }

    public int getFrameOn() {
        return frameOn;
    }

    public void setFrameOn(int frameOn) {
        this.frameOn = frameOn;
    }

    public int getGlobalScale() {
        return globalScale;
    }

    public void setGlobalScale(int globalScale) {
        this.globalScale = globalScale;
    }

    public int getAutoSayHelloTime() {
        return autoSayHelloTime;
    }

    public void setAutoSayHelloTime(int autoSayHelloTime) {
        this.autoSayHelloTime = autoSayHelloTime;
    }

    public String getManHowPlay() {
        return manHowPlay;
    }

    public void setManHowPlay(String manHowPlay) {
        this.manHowPlay = manHowPlay;
    }

    public String getWomenHowPlay() {
        return womenHowPlay;
    }

    public void setWomenHowPlay(String womenHowPlay) {
        this.womenHowPlay = womenHowPlay;
    }

    public int getHalfMonthVip() {
        return halfMonthVip;
    }

    public void setHalfMonthVip(int halfMonthVip) {
        this.halfMonthVip = halfMonthVip;
    }

    public int getVipDayNum1() {
        return vipDayNum1;
    }

    public void setVipDayNum1(int vipDayNum1) {
        this.vipDayNum1 = vipDayNum1;
    }

    public int getVipDayNum2() {
        return vipDayNum2;
    }

    public void setVipDayNum2(int vipDayNum2) {
        this.vipDayNum2 = vipDayNum2;
    }

    public int getVipDayNum3() {
        return vipDayNum3;
    }

    public void setVipDayNum3(int vipDayNum3) {
        this.vipDayNum3 = vipDayNum3;
    }

    public int getIsVipJoinDa() {
        return isVipJoinDa;
    }

    public void setIsVipJoinDa(int isVipJoinDa) {
        this.isVipJoinDa = isVipJoinDa;
    }

    public int getIsVipRelation() {
        return isVipRelation;
    }

    public void setIsVipRelation(int isVipRelation) {
        this.isVipRelation = isVipRelation;
    }

    public int getYearVip() {
        return yearVip;
    }

    public void setYearVip(int yearVip) {
        this.yearVip = yearVip;
    }

    public int getHalfYearVip() {
        return halfYearVip;
    }

    public void setHalfYearVip(int halfYearVip) {
        this.halfYearVip = halfYearVip;
    }

    public int getScoreLv() {
        return scoreLv;
    }

    public void setScoreLv(int scoreLv) {
        this.scoreLv = scoreLv;
    }

    /**
     * Returns isPopup as stored, which is 0 unless a setter or a direct write has changed it.
     */
    public int getIsPopup() {
        return isPopup;
    }

    public void setIsPopup(int isPopup) {
        this.isPopup = isPopup;
    }
}
