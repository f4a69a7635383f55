/*
 * Sends account, payment, social and profile requests through UserApi and routes each response to
 * the attached LoginView. Every public method first checks isViewAttached and returns early if the
 * view is gone. It then passes the request Observable to one of three helpers chosen by result
 * type: requestLogin for single LoginBean objects, requestList for BaseBean lists and
 * requestString for strings. Each helper stamps a numeric tag on the result so the view can tell
 * which call produced it, because many kinds of result arrive through the same callback.
 */
package unnamed;

import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.bean.RegisterBean;
import com.galnotix.xyapp.model.UserModel;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 用户/账号 p层. 每个请求的结果按类型交给 view 的 onLoginResult / onListResult / onStringResult,
 * 结果里的 tag 告诉界面是哪一个请求 (界面按这些数字区分, 改数字要一起改界面).
 */
public class AccountPresenter extends MvpPresenter<LoginView> {

    /** 不设 tag 的请求 */
    private static final int NO_TAG = 0;

    /**
     * Public and non-final, so another UserApi implementation can replace the default UserModel
     * before any request is made.
     */
    public UserApi userModel = new UserModel();

    // 支付宝下单
    public void addAlipayOrder(BaseModel model) {
        // With no attached view there is nowhere to deliver loading state or results, so the
        // request is never built; the same guard opens every public method.
        if (!isViewAttached()) {
            return;
        }
        // Tag 30 marks this order response and 31 below marks the WeChat one, so onLoginResult can
        // tell the two apart.
        requestLogin(userModel.addOrder_alipy(model), 30);
    }

    // 微信下单
    public void addWechatOrder(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.addOrder_wx(model), 31);
    }

    // 拉黑
    public void addToBlacklist(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // Every tag in this class is distinct (for example 12, 13, 59, 60, 61), so a new tag has
        // to avoid all the existing ones to stay distinguishable.
        requestLogin(userModel.addblack(model), 61);
    }

    // 能否聊天
    public void checkChart(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // Tag 12 here and 13 on openDiamondChart separate the can-chat check from the diamond
        // unlock.
        requestLogin(userModel.checkChart(model), 12);
    }

    // 校验注册验证码
    public void checkCode(String phone, String code, String sign) {
        if (!isViewAttached()) {
            return;
        }
        // Tag 3 sits next to 1 (send login code) and 2 (send registration code), which keeps the
        // three code responses apart.
        requestLogin(userModel.checkCode(phone, code, sign), 3);
    }

    // 验证码登录
    public void checkCodeLogin(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // Code login and password login (1001) both arrive through onLoginResult; for example, a
        // bean tagged 1002 came from this call.
        requestLogin(userModel.checkCodeLogin(model), 1002);
    }

    // 一键注册校验
    public void checkRegister(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // With NO_TAG this result gets no tag here, like those of phoneOneLogin, logOff and
        // several others, so the view cannot use the tag to tell them apart.
        requestLogin(userModel.registerCheck(model), NO_TAG);
    }

    // 删除照片
    public void deletePic(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.deletePic(model), 41);
    }

    // 余额
    public void getBalance(String token, String userId, String sign) {
        if (!isViewAttached()) {
            return;
        }
        // Takes token, user id and sign as separate strings rather than a BaseModel; the result is
        // tagged 17.
        requestLogin(userModel.getBanlance(token, userId, sign), 17);
    }

    // 黑名单
    public void getBlackList(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // List results reach onListResult; among the list calls, only getDiamondList (19) and
        // getSendGiftData (55) set a tag.
        requestList(userModel.getBlackList(model), NO_TAG);
    }

    // 交友卡信息
    public void getCardInfo(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.getCardInfo(model), 23);
    }

    // 聊天页的交友卡
    public void getChartCardInfo(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.getChartCardinfo(model), 59);
    }

    // 发送登录验证码
    public void getCodeLogin(String phone, String sysNum) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.getCodeLogin(phone, sysNum), 1);
    }

    // 充值套餐
    public void getDiamondList() {
        if (!isViewAttached()) {
            return;
        }
        // Needs no BaseModel; tag 19 is set on the list result.
        requestList(userModel.getDiamondList(), 19);
    }

    // 找回密码验证码
    public void getForgetCode(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.getFowgetCode(model), 52);
    }

    // 全部礼物
    public void getGiftList(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // Gift lists come back as a single LoginBean object, not through requestList, so the view
        // reads them in onLoginResult under tag 151, separate from VIP gifts (15).
        requestLogin(userModel.getGiftList(model), 151);
    }

    // 打招呼的用户
    public void getHelloUser(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestList(userModel.getHelloUser(model), NO_TAG);
    }

    // 收支记录
    public void getIncome(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestList(userModel.getIncom(model), NO_TAG);
    }

    // 我的粉丝
    public void getMyFans(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestList(userModel.selectMyFans(model), NO_TAG);
    }

    // 我的关注
    public void getMyFollows(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestList(userModel.selectMyFollow(model), NO_TAG);
    }

    // 我的好友
    public void getMyFriends(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestList(userModel.getMyFriend(model), NO_TAG);
    }

    // 我的信息
    public void getMyInfo(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // Your own profile (9) and another user's profile (10) share one result type; only the tag
        // separates them.
        requestLogin(userModel.getMyinfo(model), 9);
    }

    // 对方信息
    public void getOtherInfo(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.getOtherinfo(model), 10);
    }

    // 照片
    public void getPicById(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.getpic_byid(model), 38);
    }

    // 随机昵称
    public void getRandomName(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // This is the only call routed through requestString, and so the only source of
        // onStringResult.
        requestString(userModel.randName(model), NO_TAG);
    }

    // 谁看过我
    public void getRecordData(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestList(userModel.getRecordData(model), NO_TAG);
    }

    // 我看过谁
    public void getSeeRecordData(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestList(userModel.getSeeRecordData(model), NO_TAG);
    }

    // 发送注册验证码
    public void getRegisterCode(String phone, String sysNum) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.getRegisterCode(phone, sysNum), 2);
    }

    // 送出的礼物
    public void getSendGiftData(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestList(userModel.getSendGiftData(model), 55);
    }

    // 用户列表
    public void getUserList(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestList(userModel.getUserList(model), NO_TAG);
    }

    // 技能
    public void getUserSkills(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestList(userModel.getUserJineng(model), NO_TAG);
    }

    // 用户时间
    public void getUserTime(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.getUserTime(model), 56);
    }

    // 会员礼物
    public void getVipGiftList(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.getVipGiftList(model), 15);
    }

    // 游客列表
    public void getVisitorList(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestList(userModel.getYoukeList(model), NO_TAG);
    }

    // 注销
    public void logOff(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.logOff(model), NO_TAG);
    }

    // 密码登录
    public void login(String deviceId, String phone, String password) {
        if (!isViewAttached()) {
            return;
        }
        // Sends the device id along with the credentials; the result is tagged 1001.
        requestLogin(userModel.login(deviceId, phone, password), 1001);
    }

    // 金豆解锁聊天
    public void openDiamondChart(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.diaOpenChart(model), 13);
    }

    // 付费看照片
    public void payPic(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // Fetching a photo (38), paying for it (39), uploading (40) and deleting (41) use
        // consecutive tags, all delivered to onLoginResult.
        requestLogin(userModel.pic_pay(model), 39);
    }

    // 一键登录
    public void phoneOneLogin(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.phoneOneLogin(model), NO_TAG);
    }

    // 发布交友卡
    public void publishCard(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.fabuCard(model), 24);
    }

    // 注册
    public void register(RegisterBean registerBean) {
        if (!isViewAttached()) {
            return;
        }
        // Takes a RegisterBean rather than a BaseModel; the response is tagged 28.
        requestLogin(userModel.register(registerBean), 28);
    }

    // 打招呼
    public void sayHello(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.sayhelloOne(model), NO_TAG);
    }

    // 搜索用户
    public void searchUsers(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestList(userModel.seachUserlist(model), NO_TAG);
    }

    // 首次打招呼
    public void sendFirstGreeting(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // The first greeting is tagged 49, while sayHello uses NO_TAG.
        requestLogin(userModel.firstSayHello(model), 49);
    }

    // 消息发给服务器
    public void sendMessage(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.sendMsgToServer(model), NO_TAG);
    }

    // 隐身设置
    public void setHidden(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // The hide setting (46), real-name check (44), password change (53) and forgotten-password
        // code (52) are tagged; feedback and message sending are not.
        requestLogin(userModel.setHide(model), 46);
    }

    // 报名交友卡
    public void signUpChartCardInfo(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // Card info (23), publishing (24), the chat-page card (59), signing up (60) and card
        // verification (62) are all tagged, so these card responses stay distinct.
        requestLogin(userModel.baomingChartCardinfo(model), 60);
    }

    // 意见反馈
    public void submitFeedback(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.yijianfankui(model), NO_TAG);
    }

    // 真人认证
    public void submitRealName(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.subRengzhen(model), 44);
    }

    // 修改密码
    public void updatePassword(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.updatePwd(model), 53);
    }

    // 上传照片
    public void uploadPics(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.uploadPics(model), 40);
    }

    // 交友卡认证
    public void verifyCard(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestLogin(userModel.cardRenzhen(model), 62);
    }

    // 人脸认证
    public void verifyFace(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // Face verification reports untagged, unlike real-name verification (44).
        requestLogin(userModel.face_renzheng(model), NO_TAG);
    }

    /**
     * Applies the RxSchedulers threading and scopes the subscription with view.bindAutoDispose. It
     * shows loading in onStart, passes the bean to the view on success, and hides loading on error
     * or completion.
     */
    private void requestLogin(Observable<BaseObjectBean<LoginBean>> request, int tag) {
        request.compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<LoginBean> bean) {
                        // The tag is written only when one was given, so NO_TAG leaves whatever
                        // tag the bean already carries.
                        if (tag != NO_TAG) {
                            bean.setTag(tag);
                        }
                        view.onLoginResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden on both error and completion; onSuccess leaves it
                        // showing until onComplete runs.
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Same flow as requestLogin, for list results delivered to onListResult.
     */
    private void requestList(Observable<BaseObjectBean<List<BaseBean>>> request, int tag) {
        request.compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<List<BaseBean>> bean) {
                        if (tag != NO_TAG) {
                            bean.setTag(tag);
                        }
                        view.onListResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Same flow again, for string results delivered to onStringResult.
     */
    private void requestString(Observable<BaseObjectBean<String>> request, int tag) {
        request.compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<String>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<String> bean) {
                        if (tag != NO_TAG) {
                            bean.setTag(tag);
                        }
                        view.onStringResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
