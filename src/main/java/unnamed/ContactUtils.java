/*
 * Requests another user's contact handles from the backend through two routes. The first is
 * fetchContactWithLoading, which shows a loader and calls fetchContact; that posts to seeTaContact
 * and forwards the reply to a ContactFetchCallback, which picks the dialog. The second is
 * viewContact, which goes through requestContact; that posts to seeTaWechat and handles status
 * codes inline. Both routes build a BaseModel from the logged-in user in UserManager, so a login
 * must exist first. Both also sign the joined user id and other id.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import android.view.View;

import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;

import io.reactivex.rxjava3.disposables.Disposable;

public class ContactUtils {

    /**
     * onSuccess receives every reply whatever its status, while onFailure receives only errors
     * from the request itself.
     */
    public interface ContactCallback {
        void onSuccess(BaseObjectBean<BaseBean> response);
        void onFailure(Throwable throwable);
    }

    public static void fetchContactWithLoading(final BaseActivity activity, final int remainingFree, final String otherId, BaseBean baseBean) {
        AppUtils2.showLoadingDialogWithMessage(activity, "正在获取联系方式...");
        // This login is captured and stored in the callback; fetchContact reads the login again
        // when it builds the request.
        LoginBean loginBean = UserManager.getInstance().getLoginBean();
        fetchContact(otherId, new ContactFetchCallback(activity, remainingFree, otherId, loginBean, baseBean));
    }

    public static void viewContact(BaseActivity activity, String otherId) {
        requestContact(activity, otherId);
    }

    public static void requestContact(final BaseActivity activity, final String otherId) {
        AppUtils2.showLoadingDialog(activity);
        BaseModel baseModel = new BaseModel();
        baseModel.setOtherId(otherId);
        baseModel.setUserId(UserManager.getInstance().getLoginBean().getAppUser().getId());
        // Unlike fetchContact, this request also carries the app's version name.
        baseModel.setAppVersion(AppUtils2.getVersionName(activity));
        baseModel.setMobile(2);
        // The signature input is a plain string join with no separator; for example, user 12 and
        // other 345 are signed as "12345".
        baseModel.setSign(SignUtils.sign(UserManager.getInstance().getLoginBean().getAppUser().getId() + otherId));
        baseModel.setToken(UserManager.getInstance().getLoginBean().getAppUser().getToken());

        ApiClient.getInstance().getApi().seeTaWechat(baseModel).subscribe(new ResponseObserver<BaseObjectBean>() {
            @Override
            public void onError(Throwable e) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils2.dismissProgressDialog();
                            AppUtils2.showToast("获取联系方式失败，请稍后重试");
                        }
                    });
                } else {
                    // With no activity there is no UI thread to post to, so the loader is
                    // dismissed directly and no toast is shown.
                    AppUtils2.dismissProgressDialog();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(final BaseObjectBean r) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() { 
                        @Override
                        public void run() {
                            // For status 200 the data is split on commas: "wx1,qq2" gives WeChat
                            // "wx1" and QQ "qq2", while "wx1" alone gives an empty QQ.
                            if (r != null && r.getStatus() == 200) {
                                // data holds "wechat,qq"
                                String[] resultArray = r.getData().toString().split(",");
                                DialogManager.getInstance().showWxQqDialog(activity, resultArray[0], resultArray.length > 1 ? resultArray[1] : "");
                            } else if (r.getStatus() == 405) {
                                AppUtils2.showTwoButtonDialog(activity, "温馨提示", "您的金豆余额不足，是否去充值金豆", "取消", "确定", null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ARouter.getInstance().build("/ui/user/GifListActivity").navigation();
                                    }
                                });
                            } else {
                                AppUtils2.showToast("" + r.getMsg());
                            }
                            // The loader is dismissed inside the posted runnable, so it closes
                            // after the dialog or toast on the UI thread; onComplete also
                            // dismisses it.
                            AppUtils2.dismissProgressDialog();
                        }
                    });
                }
            }

            @Override
            public void onComplete() {
                AppUtils2.dismissProgressDialog();
            }
        });
    }

    /**
     * Does no status handling of its own and shows no loader. It needs a non-null callback and a
     * logged-in user.
     */
    public static void fetchContact(String otherId, final ContactCallback callback) {
        LoginBean loginBean = UserManager.getInstance().getLoginBean();
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + otherId));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setMobile(2);
        baseModel.setOtherId(otherId);

        ApiClient.getInstance().getApi().seeTaContact(baseModel).subscribe(new ResponseObserver<BaseObjectBean<BaseBean>>() {
            @Override
            public void onNext(BaseObjectBean<BaseBean> r) {
                callback.onSuccess(r);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFailure(e);
                // Called after the callback so the loader still closes, since
                // ContactFetchCallback.onFailure does nothing.
                AppUtils2.dismissProgressDialog();
            }

            @Override
            public void onComplete() {
                AppUtils2.dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }
}
