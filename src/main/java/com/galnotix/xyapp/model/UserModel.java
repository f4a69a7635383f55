/*
 * Turns each call on the user-facing interface into one call on the network service that ApiClient
 * hands out, and keeps no fields, so instances share nothing but that singleton. No method here
 * depends on another having run first, so any sequence a screen needs is left to its caller. Most
 * methods only move values across. A few add data of their own: fixed string literals, text
 * conversion of page, rows or mobile values, a signature built for password login, and one
 * password sent twice. Argument order varies from call to call, so each unpacking method has to be
 * checked against its own service method.
 */
package com.galnotix.xyapp.model;

import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.bean.RegisterBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import unnamed.SignUtils;
import unnamed.UserApi;
import unnamed.ApiClient;

/**
 * Thin adapter from UserApi to the network service. Each method fetches the service from the
 * ApiClient singleton at call time and returns its Observable unchanged. Some methods forward the
 * whole BaseModel. Others unpack fields into positional arguments, and that order must follow the
 * service signature, because a swap of same-typed arguments still compiles.
 */
public class UserModel implements UserApi {

    /**
     * Eight values are unpacked, and userId comes third, after sign and token. The literal "2"
     * always goes in sixth place whatever the model holds, between kind and money.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> addCash(BaseModel model) {
        return ApiClient.getInstance().getApi().addDrawCash(model.getSign(), model.getToken(), model.getUserId(), model.getContentNum(), model.getKind(), "2", model.getMoney(), model.getName());
    }

    /**
     * The model is forwarded whole, so which of its fields reach the server is decided by the
     * service method and BaseModel, not here. The same holds for every method below that passes
     * the model as is.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> addOrder_alipy(BaseModel model) {
        return ApiClient.getInstance().getApi().addOrder_alipy(model);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> addOrder_wx(BaseModel model) {
        return ApiClient.getInstance().getApi().addOrder_wx(model);
    }

    /**
     * targetId sits second, between sign and token, so this call breaks the sign, token, userId
     * order used by most unpacking methods here.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> addblack(BaseModel model) {
        return ApiClient.getInstance().getApi().addBlackList(model.getSign(), model.getTargetId(), model.getToken(), model.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> baomingChartCardinfo(BaseModel model) {
        return ApiClient.getInstance().getApi().baomingChartCardinfo(model);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> cardRenzhen(BaseModel model) {
        return ApiClient.getInstance().getApi().cardRenzhen(model);
    }

    /**
     * Mobile is turned into text by concatenation with an empty string, so a null reference
     * arrives as the four letters "null" rather than as null.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> changeGift(BaseModel model) {
        return ApiClient.getInstance().getApi().exchangeGift(model.getGiftId(),""+model.getMobile(), model.getSign(), model.getToken(), model.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> checkChart(BaseModel model) {
        return ApiClient.getInstance().getApi().queryCanChat(model);
    }

    /**
     * The three strings go to checkPhone in the same order they are received. No sign or token is
     * sent.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> checkCode(String phone, String type, String code) {
        return ApiClient.getInstance().getApi().checkPhone(phone, type, code);
    }

    /**
     * Sends code, equipmentId, phone, sign and type in that order. The token and userId fields are
     * not read.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> checkCodeLogin(BaseModel model) {
        return ApiClient.getInstance().getApi().loginWithCheckCode(model.getCode(), model.getEquipmentId(), model.getPhone(),
                model.getSign(), model.getType());
    }

    public Observable<BaseObjectBean<LoginBean>> checkNick(BaseModel model) {
        return ApiClient.getInstance().getApi().checkNick(model.getNick());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> complant(BaseModel model) {
        return ApiClient.getInstance().getApi().complant(model);
    }

    /**
     * The model's id goes first, ahead of sign, token and userId.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> deletePic(BaseModel model) {
        return ApiClient.getInstance().getApi().deleteAlbum(model.getId(), model.getSign(), model.getToken(), model.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> deleteVideo(BaseModel model) {
        return ApiClient.getInstance().getApi().deleteVideo(model);

    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> diaOpenChart(BaseModel model) {
        return ApiClient.getInstance().getApi().diaOpenChart(model);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> fabuCard(BaseModel model) {
        return ApiClient.getInstance().getApi().fabuCard(model);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> face_renzheng(BaseModel model) {
        return ApiClient.getInstance().getApi().face_renzheng(model);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> firstSayHello(BaseModel model) {
        return ApiClient.getInstance().getApi().firstSayHello(model);
    }

    /**
     * The caller must supply sign, token and userId itself. They pass through in the order
     * received.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> getBanlance(String sign, String token, String userId) {
        return ApiClient.getInstance().getApi().getBalance(sign, token, userId);
    }

    /**
     * Paged call: page and rows lead, then sign, token and userId. selectMyFans, selectMyFollow
     * and getSendGiftData use the same order.
     */
    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getBlackList(BaseModel model) {
        return ApiClient.getInstance().getApi().selectBlackList(model.getPage(), model.getRows(), model.getSign(), model.getToken(), model.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getCardInfo(BaseModel model) {
        return ApiClient.getInstance().getApi().getCardInfo(model);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getChartCardinfo(BaseModel model) {
        return ApiClient.getInstance().getApi().getChartCardinfo(model);
    }

    /**
     * Passes sign then phone. getRegisterCode below has the same shape but calls a different
     * endpoint.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> getCodeLogin(String sign, String phone) {
        return ApiClient.getInstance().getApi().getLoginCode(sign, phone);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getDiaIncom(BaseModel model) {
        return ApiClient.getInstance().getApi().getDiaIncom(model);
    }

    /**
     * Takes no input and sends no sign, token or user id.
     */
    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getDiamondList() {
        return ApiClient.getInstance().getApi().getDiamondList();
    }

    /**
     * Only phone is read from the model, and the literal "5" is always passed as the second
     * argument. No sign is sent.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> getFowgetCode(BaseModel model) {
        return ApiClient.getInstance().getApi().getModifyCode(model.getPhone(),"5");
    }

    /**
     * Unlike the other paged calls here, no sign is sent, only page, rows, token and userId.
     * getVipGiftList follows the same pattern.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> getGiftList(BaseModel model) {
        return ApiClient.getInstance().getApi().selectAllGifts(model.getPage(), model.getRows(), model.getToken(), model.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getHelloUser(BaseModel model) {
        return ApiClient.getInstance().getApi().getOneSayHello(model);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getIncom(BaseModel model) {
        return ApiClient.getInstance().getApi().getIncom(model);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getMyFriend(BaseModel model) {
        return ApiClient.getInstance().getApi().getMyFriends(model);
    }

    public Observable<BaseObjectBean<List<BaseBean>>> getMyGift(BaseModel model) {
        return ApiClient.getInstance().getApi().getMyGifts(model.getPage(), model.getSign(), model.getRows(), model.getToken(), model.getUserId());
    }

    /**
     * Keeps the argument order of getMyGift. If one is changed without the other, the two methods
     * stop returning the same data.
     */
    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getMyGiftList(BaseModel model) {
        return ApiClient.getInstance().getApi().getMyGifts(model.getPage(), model.getSign(), model.getRows(), model.getToken(), model.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getMyinfo(BaseModel model) {
        return ApiClient.getInstance().getApi().getMyPage(model);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getOtherinfo(BaseModel model) {
        return ApiClient.getInstance().getApi().getXingBarOtherPage(model);
    }

    /**
     * otherId goes last, after the caller's own sign, token and userId.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> getpic_byid(BaseModel model) {
        return ApiClient.getInstance().getApi().getTaAlbum(model.getSign(), model.getToken(), model.getUserId(), model.getOtherId());
    }

    /**
     * Page and rows are turned into text by concatenation, unlike the other paged calls, which
     * pass them directly. For example, page 1 and rows 20 are sent as "1" and "20". type sits
     * between token and userId.
     */
    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getRecordData(BaseModel model) {
        return ApiClient.getInstance().getApi().getVisitorRecord(model.getPage()+"", model.getRows()+"", model.getSign(), model.getToken(), model.getType(), model.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getRegisterCode(String sign, String phone) {
        return ApiClient.getInstance().getApi().getRegisterCode(sign, phone);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getSeeRecordData(BaseModel model) {
        return ApiClient.getInstance().getApi().getMyVisitorRecords(model);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getSendGiftData(BaseModel model) {
        return ApiClient.getInstance().getApi().getSentGifts(model.getPage(), model.getRows(), model.getSign(), model.getToken(), model.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getUserJineng(BaseModel model) {
        return ApiClient.getInstance().getApi().getUserJineng(model);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getUserList(BaseModel model) {
        return ApiClient.getInstance().getApi().getUserList(model);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getUserTime(BaseModel model) {
        return ApiClient.getInstance().getApi().getUserTime(model);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getUserType(BaseModel model) {
        return ApiClient.getInstance().getApi().getUserType(model);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getVipGiftList(BaseModel model) {
        return ApiClient.getInstance().getApi().selectVipGifts(model.getPage(), model.getRows(), model.getToken(), model.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getYoukeList(BaseModel model) {
        return ApiClient.getInstance().getApi().getTouristData(model);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> logOff(BaseModel model) {
        return ApiClient.getInstance().getApi().logOff(model);
    }

    /**
     * The sign is SignUtils.sign over the password followed by the equipment id, so password "abc"
     * on device "d1" signs "abcd1". A change to either value changes the sign. The plain password
     * is also sent last, and "2" is fixed in fourth place.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> login(String loginName, String equipmentId, String passWord) {
        return ApiClient.getInstance().getApi().loginWithPassword(loginName, equipmentId, SignUtils.sign(passWord+equipmentId), "2", passWord);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> phoneOneLogin(BaseModel model) {
        return ApiClient.getInstance().getApi().phoneOneLogin(model);
    }

    /**
     * Six values: the caller's sign, token and userId, then appVersion, mobile and otherId. Mobile
     * is passed as is here, not converted to text as in changeGift and tuikuan.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> pic_pay(BaseModel model) {
        return ApiClient.getInstance().getApi().getXingBarTaAlbum(model.getSign(), model.getToken(), model.getUserId(), model.getAppVersion(), model.getMobile(), model.getOtherId());
    }

    /**
     * Only sex is read. The response wraps a String, not a LoginBean.
     */
    @Override
    public Observable<BaseObjectBean<String>> randName(BaseModel model) {
        return ApiClient.getInstance().getApi().getRandomName(model.getSex());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> register(RegisterBean bean) {
        return ApiClient.getInstance().getApi().register(bean);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> registerCheck(BaseModel model) {
        return ApiClient.getInstance().getApi().registerCheck(model);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> sayhelloOne(BaseModel model) {
        return ApiClient.getInstance().getApi().sayhelloOne(model);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> seachUserlist(BaseModel model) {
        return ApiClient.getInstance().getApi().seachUserlist(model);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> selectMyFans(BaseModel model) {
        return ApiClient.getInstance().getApi().selectAttentionsOfMe(model.getPage(), model.getRows(), model.getSign(), model.getToken(), model.getUserId());
    }

    /**
     * Uses the same argument order as selectMyFans. The two calls differ only in the endpoint.
     */
    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> selectMyFollow(BaseModel model) {
        return ApiClient.getInstance().getApi().selectMyAttentions(model.getPage(), model.getRows(), model.getSign(), model.getToken(), model.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> sendMsgToServer(BaseModel model) {
        return ApiClient.getInstance().getApi().sendMsgToServer(model);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> setHeaderbg(BaseModel model) {
        return ApiClient.getInstance().getApi().updateBgImage(model);
    }

    /**
     * action goes last, after sign, token and userId.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> setHide(BaseModel model) {
        return ApiClient.getInstance().getApi().setHide(model.getSign(), model.getToken(), model.getUserId(), model.getAction());
    }

    /**
     * Sends image address, bucket and key, then sign, token and userId. uploadHeader sends the
     * same six fields in the same order to a different endpoint.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> subRengzhen(BaseModel model) {
        return ApiClient.getInstance().getApi().addRealPhoto(model.getImageAddr(), model.getImageBucket(), model.getImageKey(), model.getSign(), model.getToken(), model.getUserId());
    }

    /**
     * Thirteen positional values. Sign and token come first, and contentNum and kind come before
     * userId. Mobile is sent as text, followed by money, name, type, content and three image
     * fields. Each passes without any check here.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> tuikuan(BaseModel model) {
        return ApiClient.getInstance().getApi().addBackMoney(model.getSign(), model.getToken(), model.getContentNum(), model.getKind(), model.getUserId(),
                ""+model.getMobile(), model.getMoney(), model.getName(), model.getType(), model.getContent(), model.getImage1(), model.getImage2(), model.getImage3());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> updateCardinfo(BaseModel model) {
        return ApiClient.getInstance().getApi().updateCardinfo(model);
    }

    /**
     * pwd is sent in both the third and fourth places, so the two password arguments always match.
     * The sign goes last.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> updatePwd(BaseModel model) {
        return ApiClient.getInstance().getApi().forgetPassword(model.getPhone(), model.getCode(), model.getPwd(), model.getPwd(), model.getSign());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> updateUserInfo(BaseModel model) {
        return ApiClient.getInstance().getApi().updateUserInfo(model);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> updateVideos(BaseModel model) {
        return ApiClient.getInstance().getApi().addUserVideo(model);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> uploadHeader(BaseModel model) {
        return ApiClient.getInstance().getApi().addHeadImage(model.getImageAddr(), model.getImageBucket(), model.getImageKey(), model.getSign(), model.getToken(), model.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> uploadPics(BaseModel model) {
        return ApiClient.getInstance().getApi().uploadPics(model);
    }

    public Observable<BaseObjectBean<LoginBean>> getVideo(BaseModel model) {
        return null;
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> yijianfankui(BaseModel model) {
        return ApiClient.getInstance().getApi().yijianfankui(model);
    }


}
