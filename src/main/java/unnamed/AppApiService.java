/*
 * Declares the app's HTTP API as a Retrofit service interface, which Retrofit turns into a working
 * implementation at runtime. Each method maps to one endpoint written as an absolute URL, so the
 * base URL set on the Retrofit builder is ignored for these calls. Form-encoded methods send their
 * arguments as named form fields. Methods taking a model send it as the request body through the
 * converter configured on the Retrofit instance, and the GET methods put their arguments in the
 * query string. Every method returns an RxJava Observable that sends nothing until subscribed,
 * then emits one parsed response wrapper or an error.
 */
package unnamed;

import com.galnotix.xyapp.bean.Albums;
import com.galnotix.xyapp.bean.BaseArrayBean;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.DynamicBean;
import com.galnotix.xyapp.bean.DynamicModel;
import com.galnotix.xyapp.bean.LocationInfo;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.bean.RegisterBean;
import com.galnotix.xyapp.bean.UserVideosBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Holds only abstract request methods and no state. Every subscription to a returned Observable
 * runs its request again, so subscribing twice to the same Observable sends the request twice.
 * Sessions are not stored here: token, sign and user id are passed as arguments on each method
 * that declares them.
 */
public interface AppApiService {
    /**
     * Sends a single form field. Retrofit leaves a null nick out of the body, so the server sees
     * the field as absent, not as an empty string.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/appUser/checkNick")
    Observable<BaseObjectBean<LoginBean>> checkNick(@Field("nick") String nick);

    //上传头像
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/authHeadImage/addImage")
    Observable<BaseObjectBean<LoginBean>> addHeadImage(@Field("imageAddr") String imageAddr,
                                                 @Field("imageBucket") String imageBucket,
                                                 @Field("imageKey") String imageKey,
                                                 @Field("sign") String sign,
                                                 @Field("token") String token,
                                                 @Field("userId") String userId);

    //获取自定义随即昵称
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/sysUser/getRandName")
    Observable<BaseObjectBean<String>> getRandomName(@Field("sex") int sex);

    /**
     * password1 and password2 are two independent form fields, and nothing in this signature
     * compares them. A null in either one drops just that field from the form while the other
     * fields are still sent.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/appUser/forgetPassword")
    Observable<BaseObjectBean<LoginBean>> forgetPassword(@Field("phone") String phone,
                                                   @Field("checkCode") String checkCode,
                                                   @Field("password1") String password1,
                                                   @Field("password2") String password2,
                                                   @Field("sign") String sign);

    /**
     * Declared with the raw BaseObjectBean type, so this signature fixes no payload type and a
     * caller reading the payload must cast. wechat and qqNum travel in one request, and passing
     * null for either omits only that field.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/appUserDesc/setWechat")
    Observable<BaseObjectBean> setWechat(@Field("sign") String sign,@Field("token") String token,@Field("userId") String userId,@Field("wechat") String wechat,@Field("qqNum") String qqNum);

    /**
     * Shares its path and body type with addOrder_alipy, so for the same BaseModel both methods
     * build byte-identical requests. Any difference between the two orders has to come from the
     * model the caller fills in.
     */
    @POST("http://203.0.113.10:8080/indent/add")
    Observable<BaseObjectBean<LoginBean>> addOrder_wx(@Body BaseModel baseModel);

    /**
     * Same endpoint and request shape as addOrder_wx. The method name alone changes nothing on the
     * wire.
     */
    @POST("http://203.0.113.10:8080/indent/add")
    Observable<BaseObjectBean<LoginBean>> addOrder_alipy(@Body BaseModel baseModel);

    /**
     * hide is sent as a String exactly as given; Retrofit applies no boolean or numeric conversion
     * to it.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/appUserDesc/setHide")
    Observable<BaseObjectBean<LoginBean>> setHide(@Field("sign") String sign,@Field("token") String token,@Field("userId") String userId,
                                            @Field("hide") String hide);

    /**
     * Uses the raw response type like setWechat. wechatState is a plain String field, so its
     * allowed values are not checked on this side.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/appUserDesc/wechatPay")
    Observable<BaseObjectBean> payWechat(@Field("sign") String sign,@Field("token") String token,@Field("userId") String userId
            ,@Field("wechatState") String wechatState);

    /**
     * Here page and rows are Strings, unlike the int paging in selectBlackList, so a null page or
     * rows is omitted instead of sent as 0. For example, page "1" and rows "20" encode as
     * page=1&rows=20, followed by the remaining fields in parameter order.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/visitor/record")
    Observable<BaseObjectBean<List<BaseBean>>> getVisitorRecord(@Field("page") String page,
                                                        @Field("rows") String rows,
                                                        @Field("sign") String sign,
                                                        @Field("token") String token,
                                                        @Field("type") String type,
                                                        @Field("userId") String userId);

    //登陆
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/appUser/passwordLogin")
    Observable<BaseObjectBean<LoginBean>> loginWithPassword(
            @Field("equipmentId") String equipmentId,
            @Field("phone") String phone,
            @Field("sign") String sign,
            @Field("type") String type,
            @Field("password") String password);

    /**
     * Returns the same LoginBean wrapper as loginWithPassword, but its parameters run in a
     * different order (checkCode first, no password). Callers passing arguments by position must
     * follow this exact signature.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/appUser/checkCodeLogin")
    Observable<BaseObjectBean<LoginBean>> loginWithCheckCode(
            @Field("checkCode") String checkCode,
            @Field("equipmentId") String equipmentId,
            @Field("phone") String phone,
            @Field("sign") String sign,
            @Field("type") String type);

    /**
     * Sends userId as its only form field, with no token or sign alongside it.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/appUser/getImage")
    Observable<BaseObjectBean<BaseBean>> getImage(@Field("userId") String userid);

    //查询当前用户的相册
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/album/getMyAlbum")
    Observable<BaseObjectBean<List<Albums>>> getMyAlbums(@Field("sign") String sign,
                                                   @Field("token") String token,
                                                   @Field("userId") String userId);

    // 删除
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/album/deleteAlbum")
    Observable<BaseObjectBean<LoginBean>> deleteAlbum(@Field("id") String id,
                                                @Field("sign") String sign,
                                                @Field("token") String token,
                                                @Field("userId") String userId
    );

    /**
     * Unlike the form-encoded album calls near it, this sends the whole BaseModel as the body. The
     * wire field names therefore come from the converter's mapping of BaseModel, not from
     * annotations on this method.
     */
    @POST("http://203.0.113.10:8080/album/addAlbum")
    Observable<BaseObjectBean<LoginBean>> uploadPics(@Body BaseModel baseModel);

    /**
     * Body-based login. What it sends is decided entirely by the BaseModel contents and the
     * converter.
     */
    @POST("http://203.0.113.10:8080/lv2/appUser/phoneOneLogin")
    Observable<BaseObjectBean<LoginBean>> phoneOneLogin(@Body BaseModel body);

    //checkPhone
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/appUser/checkPhone")
    Observable<BaseObjectBean<LoginBean>> checkPhone(
        @Field("phone") String phone,
        @Field("checkCode") String checkCode,
        @Field("sign") String sign
    );

    /**
     * A GET request, so phone and sysNum are appended to the URL. For phone 123 and sysNum 1 the
     * request becomes ...getLoginCode?phone=123&sysNum=1, with Retrofit URL-encoding each value. A
     * null argument is left out of the query entirely.
     */
    @GET("http://203.0.113.10:8080/lv2/appUser/getLoginCode")
    Observable<BaseObjectBean<LoginBean>> getLoginCode(@Query("phone") String phone,
                                           @Query("sysNum") String sysNum);

    //注册
    @GET("http://203.0.113.10:8080/lv2/appUser/getRegisterCode")
    Observable<BaseObjectBean<LoginBean>> getRegisterCode(@Query("phone") String phone,
                                                    @Query("sysNum") String sysNum);

    //注册
    @POST("http://203.0.113.10:8080/lv2/appUser/register")
    Observable<BaseObjectBean<LoginBean>> register(@Body RegisterBean bisdf);

    //修改手机验证码
    @GET("http://203.0.113.10:8080/lv2/appUser/getModifyCode")
    Observable<BaseObjectBean<LoginBean>> getModifyCode(@Query("phone") String phone,
                                                    @Query("sysNum") String sysNum);

    /**
     * Body-based counterpart to the form-encoded checkPhone. The fields checked are whatever the
     * caller puts into the BaseModel.
     */
    @POST("http://203.0.113.10:8080/lv2/appUser/regVerificationPhone")
    Observable<BaseObjectBean<LoginBean>> registerCheck(@Body BaseModel bisdf);

    //查询自己的拉黑列表
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/blackList/selectAll")
    Observable<BaseObjectBean<List<BaseBean>>> selectBlackList(@Field("page") int page,
                                                      @Field("rows") int rows,
                                                      @Field("sign") String sign,
                                                      @Field("token") String token,
                                                      @Field("id") String id);

    //拉黑
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/blackList/add")
    Observable<BaseObjectBean<LoginBean>> addBlackList(@Field("sign") String sign,
                                                 @Field("blackId") String blackId,
                                                 @Field("token") String token,
                                                 @Field("id") String id);

    //取消拉黑
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/blackList/delete")
    Observable<BaseObjectBean> deleteBlackList(@Field("sign") String sign,
                                         @Field("blackId") String blackId,
                                         @Field("token") String token,
                                         @Field("id") String id);

    //检查更新
    @POST("http://203.0.113.10:8080/appVersion/getLastVersion")
    Observable<BaseObjectBean<BaseBean>> getVersion(@Body BaseModel bdf);


    //马上发布
    @POST("http://203.0.113.10:8080/lv2/makeFriendCard/sendMyCard")
    Observable<BaseObjectBean<LoginBean>> fabuCard(@Body BaseModel bdf);

    //自定义问候语
    @POST("http://203.0.113.10:8080/sayHello/openAutoSayHello")
    Observable<BaseObjectBean<BaseBean>> sayHelloone(@Body BaseModel baseModel);

    /**
     * Posts a BaseModel and reads back a LoginBean wrapper, the same response type many unrelated
     * endpoints here reuse.
     */
    @POST("http://203.0.113.10:8080/sayHello/diaUnlockSayHello")
    Observable<BaseObjectBean<LoginBean>> diaOpenChart(@Body BaseModel baseModel);

    /**
     * The response is parsed as LoginBean, so any card data must fit the fields that type
     * declares.
     */
    @POST("http://203.0.113.10:8080/lv2/makeFriendCard/getUserQrCodePush")
    Observable<BaseObjectBean<LoginBean>> getChartCardinfo(@Body BaseModel bdf);

    //点赞
    @POST("http://203.0.113.10:8080/lv2/trends/laudTrendsComment")
    Observable<BaseObjectBean<DynamicBean>> dianzan(@Body BaseModel bdf);

    //点赞取消
    @POST("http://203.0.113.10:8080/lv2/trends/unLaudTrendsComment")
    Observable<BaseObjectBean<DynamicBean>> dianzan_cance(@Body BaseModel bdf);

    //发表评论
    @POST("http://203.0.113.10:8080/lv2/makeFriendCard/addFriendCardComment")
    Observable<BaseObjectBean<DynamicBean>> addCardComment(@Body BaseModel bdf);

    // 我的页面
    @POST("http://203.0.113.10:8080/lv2/appUser/myPage2")
    Observable<BaseObjectBean<LoginBean>> getMyPage(@Body BaseModel bdf);

    //购买vip
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/gift/buy")
    Observable<BaseObjectBean> buyGift(@Field("sign") String sign,
                                                  @Field("token") String token,@Field("giftId") String giftId,@Field("targetId") String targetId,@Field("userId") String userId);

    /**
     * Raw response type, so the VIP time value arrives untyped and the caller must cast it. Sends
     * the usual sign, token and userId trio as form fields.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/appUser/viptime")
    Observable<BaseObjectBean> getVipTime(@Field("sign") String sign,
                                                  @Field("token") String token,
                                                  @Field("userId") String userId);
//背景
    @POST("http://203.0.113.10:8080/lv2/appUser/updateBgImage")
    Observable<BaseObjectBean<LoginBean>> updateBgImage(@Body BaseModel bdf);

    /**
     * Body-based other-user page request. Which user it targets is set inside the BaseModel, not
     * by a parameter here.
     */
    @POST("http://203.0.113.10:8080/lv2/appUser/xingBarOtherPage")
    Observable<BaseObjectBean<LoginBean>> getXingBarOtherPage(@Body BaseModel bdf);

//打开峰值界面
@POST("http://203.0.113.10:8080/lv2/appUser/getOverHead")
Observable<BaseObjectBean<List<BaseBean>>> getOverHead(@Body BaseModel bdf);

    /**
     * All eight fields are Strings passed through unchanged. money is sent exactly as the caller
     * formats it, so "10.50" goes out as 10.50, with no rounding or numeric check. mobile is a
     * String here but an int in getXingBarTaAlbum.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/drawCash/add")
    Observable<BaseObjectBean<LoginBean>> addDrawCash(@Field("sign") String sign,
                            @Field("token") String token,
                            @Field("userId") String userId,
                            @Field("contentNum") String contentNum,
                            @Field("kind") String kind,
                            @Field("mobile") String mobile,
                            @Field("money") String money,
                            @Field("name") String name
                            );


    //发布动态
    @POST("http://203.0.113.10:8080/lv2/trends/addTrends2")
    Observable<BaseObjectBean<DynamicBean>> addDynamic(@Body DynamicModel bdf);

    //动态列表
    @POST("http://203.0.113.10:8080/lv2/trends/xingGetTrends")
    Observable<BaseObjectBean<List<DynamicBean>>> getDynamicData(@Body BaseModel bdf);

    /**
     * Returns a single DynamicBean, whereas getDynamicData returns a list. The item to fetch is
     * identified only through the BaseModel.
     */
    @POST("http://203.0.113.10:8080/lv2/trends/xingGetTrendsById")
    Observable<BaseObjectBean<DynamicBean>> getDynamicInfo(@Body BaseModel bdf);

    /**
     * Photo authentication request sent as a JSON-style body via the converter, with the result
     * parsed as LoginBean.
     */
    @POST("http://203.0.113.10:8080/lv2/appUser/autoAuthRealPhoto")
    Observable<BaseObjectBean<LoginBean>> face_renzheng(@Body BaseModel bdf);

    /**
     * Typed as BaseBean, while the neighbouring seeTaWechat uses the raw wrapper. The two
     * therefore need different handling of their payloads.
     */
    @POST("http://203.0.113.10:8080/lv2/appUser/seeTaContact")
    Observable<BaseObjectBean<BaseBean>> seeTaContact(@Body BaseModel bdf);

    /**
     * Raw BaseObjectBean, so any payload returned is untyped for the caller.
     */
    @POST("http://203.0.113.10:8080/lv2/diaConsRecord/seeTaWechat")
    Observable<BaseObjectBean> seeTaWechat(@Body BaseModel bdf);

    //app-查询用户钻石消费记录
    @POST("http://203.0.113.10:8080/lv2/diaConsRecord/viewTaVideo")
    Observable<BaseObjectBean> getDiaConsRecord(@Body BaseModel bdf);

    //动态界面-热门动画
    @POST("http://203.0.113.10:8080/lv2/trends/getTrendsCoinList")
    Observable<BaseObjectBean<List<DynamicBean>>> getTrendsCoinList(@Body BaseModel bdf);

    /**
     * Returns one DynamicBean, so a caller can read updated item data from the response instead of
     * refetching.
     */
    @POST("http://203.0.113.10:8080/lv2/trends/trendsCoin")
    Observable<BaseObjectBean<DynamicBean>> addCoin(@Body BaseModel bdf);

    //动态通知
    @POST("http://203.0.113.10:8080/trendsNotice/appGetTrendsNotice")
    Observable<BaseObjectBean<List<BaseArrayBean.BannerBean>>> getTrendsNotices(@Body BaseModel bdf);

    //活动页
    @POST("http://203.0.113.10:8080/lv2/circleBanner/getCircleBanners")
    Observable<BaseObjectBean<List<BaseBean>>> getCircleBanners(@Body BaseModel bdf);

    //申请提现
    @POST("http://203.0.113.10:8080/lv2/diaConsRecord/diaToMoney")
    Observable<BaseObjectBean> diaToMoney(@Body BaseModel bdf);

    //查看对方视屏
    @POST("http://203.0.113.10:8080/userVideo/viewTaVideo")
    Observable<BaseObjectBean<List<UserVideosBean>>> getTaVideos(@Body BaseModel bdf);

    /**
     * Shares the diaConsRecord path prefix with seeTaWechat and diaToMoney, but returns a list of
     * BaseBean entries.
     */
    @POST("http://203.0.113.10:8080/lv2/diaConsRecord/appUserDiaConsRecord2")
    Observable<BaseObjectBean<List<BaseBean>>> getDiaIncom(@Body BaseModel bdf);

    //撩现界面-车市
    @POST("http://203.0.113.10:8080/lv2/appUser/miFriends2")
    Observable<BaseObjectBean<List<BaseBean>>> getUserList(@Body BaseModel bdf);

    //撩现界面-查询某个车市类型下成员信息
    @POST("http://203.0.113.10:8080/lv2/makeFriendCard/getCardById")
    Observable<BaseObjectBean<List<BaseBean>>> seachUserlist(@Body BaseModel bdf);

    /**
     * getUserJineng and getUserType have identical signatures and response types and differ only
     * in path. Swapping one for the other compiles silently.
     */
    @POST("http://203.0.113.10:8080/lv2/makeFriendCard/getSkillTypeList2")
    Observable<BaseObjectBean<List<BaseBean>>> getUserJineng(@Body BaseModel bdf);

    /**
     * Same request and response shape as getUserJineng; only the path differs.
     */
    @POST("http://203.0.113.10:8080/lv2/makeFriendCard/getLikeTypeList2")
    Observable<BaseObjectBean<List<BaseBean>>> getUserType(@Body BaseModel bdf);
    //三级评论
    @POST("http://203.0.113.10:8080/lv2/makeFriendCard/getReplyForCardComment")
    Observable<BaseObjectBean<List<DynamicBean>>> getCardCommentReplies(@Body BaseModel bdf);

    /**
     * Despite the send-style name, the response is parsed into a LoginBean wrapper like most calls
     * here.
     */
    @POST("http://203.0.113.10:8080/lv2/kefu/getCustom")
    Observable<BaseObjectBean<LoginBean>> sendMsgToServer(@Body BaseModel bdf);

    //车市列表
    @POST("http://203.0.113.10:8080/lv2/makeFriendCard/getACard")
    Observable<BaseObjectBean<LoginBean>> getCardInfo(@Body BaseModel bdf);

    //获取车市评论
    @POST("http://203.0.113.10:8080/lv2/makeFriendCard/getCommentByCardId")
    Observable<BaseObjectBean<List<DynamicBean>>> getCardComments(@Body BaseModel baseModel);

    //删除车市评论
    @POST("http://203.0.113.10:8080/lv2/makeFriendCard/deleteCardComment")
    Observable<BaseObjectBean<BaseBean>> deleteCardComment(@Body BaseModel baseModel);

    //删除自己的动态
    @POST("http://203.0.113.10:8080/trends/deleteTrends")
    Observable<BaseObjectBean<DynamicBean>> deleteTrends(@Body BaseModel baseModel);

    //删除自己的评论
    @POST("http://203.0.113.10:8080/lv2/trends/deleteComment")
    Observable<BaseObjectBean<BaseBean>> deleteTrendsComment(@Body BaseModel baseModel);

    /**
     * Profile update sent as a BaseModel body. Which fields change depends only on what the caller
     * sets in the model.
     */
    @POST("http://203.0.113.10:8080/lv2/appUser/updateUserInfo")
    Observable<BaseObjectBean<LoginBean>> updateUserInfo(@Body BaseModel baseModel);

    /**
     * Card update through a BaseModel body, answered with a LoginBean wrapper.
     */
    @POST("http://203.0.113.10:8080/lv2/makeFriendCard/userSetCard")
    Observable<BaseObjectBean<LoginBean>> updateCardinfo(@Body BaseModel baseModel);

    /**
     * Identity-card authentication posted as a body. The response is parsed as LoginBean.
     */
    @POST("http://203.0.113.10:8080/lv2/authIdCard/addAuthIdCard")
    Observable<BaseObjectBean<LoginBean>> cardRenzhen(@Body BaseModel baseModel);

    /**
     * Returns a DynamicBean, unlike baomingChartCardinfo, which returns LoginBean for a related
     * path.
     */
    @POST("http://203.0.113.10:8080/lv2/makeFriendCard/addCardEnroll")
    Observable<BaseObjectBean<DynamicBean>> baoming(@Body BaseModel baseModel);

    /**
     * Posts to chatEnrollCard with a BaseModel and reads a LoginBean.
     */
    @POST("http://203.0.113.10:8080/lv2/makeFriendCard/chatEnrollCard")
    Observable<BaseObjectBean<LoginBean>> baomingChartCardinfo(@Body BaseModel baseModel);

    //点赞
    @POST("http://203.0.113.10:8080/lv2/makeFriendCard/laudCardComment")
    Observable<BaseObjectBean<DynamicBean>> likeCardComment(@Body BaseModel baseModel);

    //取消点赞
    @POST("http://203.0.113.10:8080/lv2/makeFriendCard/unLaudCardComment")
    Observable<BaseObjectBean<DynamicBean>> unlikeCardComment(@Body BaseModel baseModel);

    //添加车视频
    @POST("http://203.0.113.10:8080/userVideo/addUserVideo")
    Observable<BaseObjectBean<LoginBean>> addUserVideo(@Body BaseModel baseModel);

    //删除车视频
    @POST("http://203.0.113.10:8080/userVideo/deleteUserVideo")
    Observable<BaseObjectBean<LoginBean>> deleteVideo(@Body BaseModel baseModel);

    //首发留言
    @POST("http://203.0.113.10:8080/lv2/trends/addComment")
    Observable<BaseObjectBean<DynamicBean>> addCommtent(@Body BaseModel baseModel);
    //获取动态评论列表
    @POST("http://203.0.113.10:8080/lv2/trends/getCommentByTrendsId")
    Observable<BaseObjectBean<List<DynamicBean>>> getTrendsComments(@Body BaseModel baseModel);

    //获取动态评论列表
    @POST("http://203.0.113.10:8080/lv2/trends/getReplyForTrendsComment")
    Observable<BaseObjectBean<List<DynamicBean>>> getTrendsCommentReplies(@Body BaseModel baseModel);

    /**
     * A check-style call whose answer arrives inside a LoginBean wrapper. The caller reads the
     * result from that bean's fields.
     */
    @POST("http://203.0.113.10:8080/sayHello/queryCanChat")
    Observable<BaseObjectBean<LoginBean>> queryCanChat(@Body BaseModel baseModel);

    // 首次打招呼
    @POST("http://203.0.113.10:8080/sayHello/firstSayHello")
    Observable<BaseObjectBean<LoginBean>> firstSayHello(@Body BaseModel baseModel);

    /**
     * Form request with only sign and userId. No token is sent, unlike most form calls here.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/lv2/androidPrice/get")
    Observable<BaseObjectBean<BaseBean>> getPrice(@Field("sign") String sign,
                                            @Field("userId") String userId);

    /**
     * Posts to oneSayHello. getOneSayHello, which follows, is a separate list endpoint with a
     * different response type.
     */
    @POST("http://203.0.113.10:8080/sayHello/oneSayHello")
    Observable<BaseObjectBean<LoginBean>> sayhelloOne(@Body BaseModel baseModel);

    /**
     * Returns a list of BaseBean entries for the same sayHello resource family.
     */
    @POST("http://203.0.113.10:8080/sayHello/getOneSayHello")
    Observable<BaseObjectBean<List<BaseBean>>> getOneSayHello(@Body BaseModel baseModel);

    /**
     * Reads a LoginBean wrapper from the sayHelloTime path.
     */
    @POST("http://203.0.113.10:8080/sayHelloTime/userGetSayHelloTime")
    Observable<BaseObjectBean<LoginBean>> getUserTime(@Body BaseModel baseModel);

    /**
     * The selection criterion is carried inside the BaseModel; this signature sends no separate
     * parameter for it.
     */
    @POST("http://203.0.113.10:8080/sayHelloAccoste/getSayHelloAccosteBySex")
    Observable<BaseObjectBean<List<BaseBean>>> getAccosteBySex(@Body BaseModel baseModel);

    /**
     * Returns a single BaseBean describing state, not a list.
     */
    @POST("http://203.0.113.10:8080/sayHello/getAutoSayHelloInfo")
    Observable<BaseObjectBean<BaseBean>> getSayHellState(@Body BaseModel baseModel);

    //我的充值
    @POST("http://203.0.113.10:8080/androidDiamondPackage/selectAll")
    Observable<BaseObjectBean<List<BaseBean>>> getDiamondList();


    /**
     * page and rows are ints, so they are always sent, even as 0. The response is a single
     * LoginBean wrapper, not a list, and no sign field is included.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/gift/selectAll")
    Observable<BaseObjectBean<LoginBean>> selectAllGifts(@Field("page") int page,
                                                   @Field("rows") int rows,
                                                   @Field("token") String token,
                                                   @Field("userId") String userId);

    /**
     * Identical parameters and response to selectAllGifts; only the path differs.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/gift/selectVip")
    Observable<BaseObjectBean<LoginBean>> selectVipGifts(@Field("page") int page,
                                                   @Field("rows") int rows,
                                                   @Field("token") String token,
                                                   @Field("userId") String userId);

    /**
     * The payload is declared as a String, so any numeric price must be parsed by the caller.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/manGiftDepot/getPrice")
    Observable<BaseObjectBean<String>> getGiftPrice(@Field("giftId") String giftId,
                                                 @Field("sign") String sign,
                                                 @Field("token") String token,
                                                 @Field("userId") String userId);

    /**
     * Sends mobile as a String alongside giftId. A null mobile is dropped from the form.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/manGiftDepot/exchange")
    Observable<BaseObjectBean<LoginBean>> exchangeGift(@Field("giftId") String giftId,
                                                 @Field("mobile") String mobile,
                                                 @Field("sign") String sign,
                                                 @Field("token") String token,
                                                 @Field("userId") String userId);

    /**
     * Follows the same address, bucket and key triple as addHeadImage and addRealPhoto, with the
     * three parameters first and the credentials after. The response here is the raw wrapper.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/authUserVoice/addVoice")
    Observable<BaseObjectBean> addAuthVoice(@Field("voiceAddr") String voiceAddr,
                                        @Field("voiceBucket") String voiceBucket,
                                        @Field("voiceKey") String voiceKey,
                                        @Field("sign") String sign,
                                        @Field("token") String token,
                                        @Field("userId") String userId);

    /**
     * Same triple-plus-credentials layout as addAuthVoice, but the response is typed as LoginBean.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/authRealPhoto/addPhoto")
    Observable<BaseObjectBean<LoginBean>> addRealPhoto(@Field("photoAddr") String photoAddr,
                                        @Field("photoBucket") String photoBucket,
                                        @Field("photoKey") String photoKey,
                                                 @Field("sign") String sign,
                                                 @Field("token") String token,
                                                 @Field("userId") String userId);

    /**
     * Puts sign, token and userId before the video triple, the reverse of addAuthVoice. Positional
     * callers must not copy argument order between the two.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/authUserVideo/addVideo")
    Observable<BaseObjectBean> addAuthVideo(@Field("sign") String sign,
                                      @Field("token") String token,
                                      @Field("userId") String userId,
                                      @Field("videoAddr") String videoAddr,
                                      @Field("videoBucket") String videoBucket,
                                      @Field("videoKey") String videoKey);

    /**
     * addTrendsAction and deleteTrendsAction send identical fields. The operation is chosen only
     * by the path, with the kind of action given in the action string.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/trendsUserAction/addAction")
    Observable<BaseObjectBean> addTrendsAction(@Field("action") String action,
                                         @Field("sign") String sign,
                                         @Field("token") String token,
                                         @Field("trendsId") String trendsId,
                                         @Field("userId") String userId);

    /**
     * Mirrors addTrendsAction field for field; only the path differs.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/trendsUserAction/deleteAction")
    Observable<BaseObjectBean> deleteTrendsAction(@Field("action") String action,
                                         @Field("sign") String sign,
                                         @Field("token") String token,
                                         @Field("trendsId") String trendsId,
                                         @Field("userId") String userId);

    /**
     * Identifies the caller as initiatorId rather than userId. Passing the usual userId value here
     * still sends it, but under the initiatorId name.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/trends/updateComplaint")
    Observable<BaseObjectBean> updateTrendsComplaint(@Field("sign") String sign,
                                               @Field("token") String token,
                                               @Field("trendsId") String trendsId,
                                               @Field("initiatorId") String initiatorId);

    /**
     * Parameter order is page, rows, sign, token, userId. Compare getMyGifts, which orders them
     * differently.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/manGiftDepot/sended")
    Observable<BaseObjectBean<List<BaseBean>>> getSentGifts(@Field("page") int page,
                                                @Field("rows") int rows,
                                                @Field("sign") String sign,
                                                @Field("token") String token,
                                                @Field("userId") String userId);

    /**
     * sign sits between page and rows, so a call reads getMyGifts(1, sign, 20, token, userId), not
     * getSentGifts order. The form still encodes named fields, so only Java argument positions are
     * affected.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/manGiftDepot/myGift")
    Observable<BaseObjectBean<List<BaseBean>>> getMyGifts(@Field("page") int page,
                                                      @Field("sign") String sign,
                                                      @Field("rows") int rows,
                                                      @Field("token") String token,
                                                      @Field("userId") String userId);

    /**
     * Credentials come in the order token, userId, sign, unlike the sign-first order of most form
     * calls.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/drawCash/getBalance")
    Observable<BaseObjectBean<LoginBean>> getBalance(@Field("token") String token,
                                               @Field("userId") String userId,
                                               @Field("sign") String sign);

    /**
     * selectMyAttentions and selectAttentionsOfMe share a signature and differ only in path. The
     * user is sent as id, not userId.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/attentionList/selectMyA")
    Observable<BaseObjectBean<List<BaseBean>>> selectMyAttentions(@Field("page") int page,
                                                   @Field("rows") int rows,
                                                   @Field("sign") String sign,
                                                   @Field("token") String token,
                                                   @Field("id") String id);

    /**
     * Same fields as selectMyAttentions; only the path distinguishes the two directions.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/attentionList/selectAMy")
    Observable<BaseObjectBean<List<BaseBean>>> selectAttentionsOfMe(@Field("page") int page,
                                                   @Field("rows") int rows,
                                                   @Field("sign") String sign,
                                                   @Field("token") String token,
                                                   @Field("id") String id);

    /**
     * Sends up to 13 String fields. Any of the three payImage values left null is omitted, so one
     * image can be sent by passing null for the other two.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/backMoney/add")
    Observable<BaseObjectBean<LoginBean>> addBackMoney(@Field("sign") String sign,
                                                 @Field("token") String token,
                                                 @Field("contentNum") String contentNum,
                                                 @Field("kind") String kind,
                                                 @Field("userId") String userId,
                                                 @Field("mobile") String mobile,
                                                 @Field("money") String money,
                                                 @Field("name") String name,
                                                 @Field("type") String type,
                                                 @Field("backContent") String backContent,
                                                 @Field("payImage1") String payImage1,
                                                 @Field("payImage2") String payImage2,
                                                 @Field("payImage3") String payImage3);

    /**
     * Feedback posted as a BaseModel body.
     */
    @POST("http://203.0.113.10:8080/feedback/addFeedback")
    Observable<BaseObjectBean<LoginBean>> yijianfankui(@Body BaseModel baseModel);

    /**
     * Complaint posted as a BaseModel body, separate from the form-encoded updateTrendsComplaint.
     */
    @POST("http://203.0.113.10:8080/complaint/addComplaint")
    Observable<BaseObjectBean<LoginBean>> complant(@Body BaseModel baseModel);


    /**
     * addAttention and removeAttention send the same four fields and differ only in path. Both
     * return the raw wrapper.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/attentionList/add")
    Observable<BaseObjectBean> addAttention(@Field("sign") String sign,
                                      @Field("token") String token,
                                      @Field("attentionId") String attentionId,
                                      @Field("id") String id );

    /**
     * Same request shape as addAttention.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/attentionList/remove")
    Observable<BaseObjectBean> removeAttention(@Field("sign") String sign,
                                      @Field("token") String token,
                                      @Field("attentionId") String attentionId,
                                      @Field("id") String id );

    /**
     * Distinct from getDiaIncom: a different path, though the same list response type.
     */
    @POST("http://203.0.113.10:8080/appUser/getMyBudget")
    Observable<BaseObjectBean<List<BaseBean>>> getIncom(@Body BaseModel baseModel);


    /**
     * Sends both userId and otherId as separate form fields. The response is a single LoginBean
     * wrapper, not a list.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/album/getTaAlbum")
    Observable<BaseObjectBean<LoginBean>> getTaAlbum(
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("userId") String userId,
            @Field("otherId") String otherId);

    //广场通知
    @POST("http://203.0.113.10:8080/userMassageList/getCommentList")
    Observable<BaseObjectBean<List<DynamicBean>>> getCommentMsg(@Body BaseModel baseModel);

    //我的好友
    @POST("http://203.0.113.10:8080/appUser/getMyFriend")
    Observable<BaseObjectBean<List<BaseBean>>> getMyFriends(@Body BaseModel baseModel);

    /**
     * mobile is an int here, so it is always sent, even as 0. appVersion is a String and is
     * omitted if null.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/lv2/album/xingBarGetTaAlbum")
    Observable<BaseObjectBean<LoginBean>> getXingBarTaAlbum(@Field("sign") String sign,
                                                   @Field("token") String token,@Field("userId") String userId,
                                                      @Field("appVersion") String appVersion,@Field("mobile") int mobile,@Field("otherId") String otherId);

//同乡列表
    @POST("http://203.0.113.10:8080/userMassageList/getTongCity")
    Observable<BaseObjectBean<List<BaseBean>>> getSameCityList(@Body BaseModel baseModel);


    /**
     * Fetches a single BaseBean of configuration using a BaseModel body.
     */
    @POST("http://203.0.113.10:8080/globalConfig/get")
    Observable<BaseObjectBean<BaseBean>> getGlobal(@Body BaseModel baseModel);

    /**
     * Returns a list of DynamicBean for another user's items, chosen through the BaseModel.
     */
    @POST("http://203.0.113.10:8080/lv2/trends/xingGetTaTrends")
    Observable<BaseObjectBean<List<DynamicBean>>> xingGetTaTrends(@Body BaseModel baseModel);

    //拉取红包
    @POST("http://203.0.113.10:8080/lv2/redPackets/grabRedEnvelope")
    Observable<BaseObjectBean<DynamicBean>> grabRedEnvelope(@Body BaseModel baseModel);

    //查询红包详情
    @POST("http://203.0.113.10:8080/lv2/redPackets/getRedPacketInfo")
    Observable<BaseObjectBean<DynamicBean>> getRedPacketInfo(@Body BaseModel baseModel);

    /**
     * List of BaseBean visitor entries, separate from the form-based getVisitorRecord.
     */
    @POST("http://203.0.113.10:8080/lv2/visitor/myVisitorOtherRecord")
    Observable<BaseObjectBean<List<BaseBean>>> getMyVisitorRecords(@Body BaseModel baseModel);

    /**
     * Body-based list fetch parsed as BaseBean entries.
     */
    @POST("http://203.0.113.10:8080/tourist/touristGetData")
    Observable<BaseObjectBean<List<BaseBean>>> getTouristData(@Body BaseModel baseModel);

    //查询刷新在线时间
    @FormUrlEncoded
    @POST("http://203.0.113.10:8080/appUserOnline/refresh")
    Observable<BaseObjectBean<BaseBean>> refreshOnline(@Field("sign") String sign,
                                                 @Field("token") String token,
                                                 @Field("userId") String userId);

    /**
     * Takes no arguments. Retrofit still sends a POST, with an empty body.
     */
    @POST("http://203.0.113.10:8080/sysUser/getCus")
    Observable<BaseObjectBean<List<BaseBean>>> getCusList();

    /**
     * The only method here whose body is a LocationInfo. The response is the raw wrapper.
     */
    @POST("http://203.0.113.10:8080/position/addPosition")
    Observable<BaseObjectBean> addPosition(@Body LocationInfo locationInfo);

    /**
     * Posts a BaseModel to logOff and reads back a LoginBean wrapper.
     */
    @POST("http://203.0.113.10:8080/appUser/logOff")
    Observable<BaseObjectBean<LoginBean>> logOff(@Body BaseModel baseModel);

    /**
     * Returns a single BaseBean, requested with a BaseModel body.
     */
    @POST("http://203.0.113.10:8080/lv2/appUser/getAuthPower")
    Observable<BaseObjectBean<BaseBean>> getAuthPower(@Body BaseModel baseModel);
}
