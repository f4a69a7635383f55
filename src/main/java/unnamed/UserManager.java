/*
 * Runs the logged-in user's account actions: refreshing the stored profile, following or
 * unfollowing a user, and adding or removing a trends action such as a like. Each action reads the
 * login user from SpUtils, signs a user id with SignUtils, calls ApiClient's API, and passes the
 * result through request(), which subscribes on io and delivers on the main thread. Status 200
 * counts as success. In follow and trendsAction, other statuses and stream errors reach the
 * failure callbacks; refreshUserInfo drops them silently.
 */
package unnamed;

import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 当前登录用户 (存在 SpUtils 里) 和关注/点赞等用户操作.
 */
public class UserManager {

    /**
     * Created lazily; getInstance is synchronized, so concurrent callers cannot create two
     * instances. The static follow and laud methods do not use it.
     */
    private static UserManager instance;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * 当前登录用户, 未登录时为 null
     */
    public LoginBean getLoginBean() {
        return SpUtils.getLoginBean();
    }

    /**
     * 重新拉取 "我的" 信息并保存, 成功后回调 (主线程)
     */
    public void refreshUserInfo(String userId, final String token, final RefreshCallback callback) {
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userId);
        // The signature covers only the user id, the same scheme follow and trendsAction use.
        baseModel.setSign(SignUtils.sign(userId));
        baseModel.setToken(token);
        request(ApiClient.getInstance().getApi().getMyPage(baseModel), new Result<BaseObjectBean<LoginBean>>() {
            @Override
            public void onResult(BaseObjectBean<LoginBean> response) {
                // Any status other than 200 with data, or a stream error, is dropped: nothing is
                // saved and callback is not called.
                if (response.getStatus() == 200 && response.getData() != null) {
                    LoginBean loginBean = response.getData();
                    // 接口不返回 token, 沿用当前的
                    if (loginBean.getAppUser() != null) {
                        // The fresh LoginBean replaces the stored one wholesale. Without copying
                        // the token back, later calls such as follow and laud would read a missing
                        // token from the saved user.
                        loginBean.getAppUser().setToken(token);
                    }
                    SpUtils.saveLoginBean(loginBean);
                    if (callback != null) {
                        callback.success();
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
            }
        });
    }

    /**
     * 关注
     */
    public static void follow(String userId, FollowCallback callback) {
        follow(userId, callback, true);
    }

    /**
     * 取消关注
     */
    public static void unfollow(String userId, FollowCallback callback) {
        follow(userId, callback, false);
    }

    /**
     * 关注 (add 为 true) 或取消关注 (add 为 false) 一个用户, callback 可为 null
     */
    public static void follow(String userId, final FollowCallback callback, boolean add) {
        LoginBean loginBean = SpUtils.getLoginBean();
        // When logged out, onError fires immediately, without onStart and without a request.
        if (loginBean == null || loginBean.getAppUser() == null) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        String myId = loginBean.getAppUser().getId();
        String token = loginBean.getAppUser().getToken();
        // Signs the caller's own id, not the target's.
        String sign = SignUtils.sign(myId);
        // onStart fires synchronously before the request, so a caller can show progress. onSuccess
        // or onError follows later on the main thread.
        if (callback != null) {
            callback.onStart();
        }
        // add picks addAttention or removeAttention; both take sign, token, target id and own id
        // in that order.
        Observable<BaseObjectBean> call = add
                ? ApiClient.getInstance().getApi().addAttention(sign, token, userId, myId)
                : ApiClient.getInstance().getApi().removeAttention(sign, token, userId, myId);
        request(call, new Result<BaseObjectBean>() {
            @Override
            public void onResult(BaseObjectBean response) {
                if (callback == null) {
                    return;
                }
                // Only status 200 is success; a 401 response reaches onError just as a network
                // failure does.
                if (response.getStatus() == 200) {
                    callback.onSuccess();
                } else {
                    callback.onError();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    /**
     * 点赞动态
     */
    public static void laud(String trendsId, String action, LaudCallback callback) {
        trendsAction(trendsId, action, callback, true);
    }

    /**
     * 取消点赞
     */
    public static void cancelLaud(String trendsId, String action, LaudCallback callback) {
        trendsAction(trendsId, action, callback, false);
    }

    private static void trendsAction(String trendsId, String action, final LaudCallback callback, boolean add) {
        LoginBean loginBean = SpUtils.getLoginBean();
        if (loginBean == null || loginBean.getAppUser() == null) {
            // Unlike follow, callback must be non-null here, because it is called without a null
            // check.
            callback.onError();
            return;
        }
        String myId = loginBean.getAppUser().getId();
        String token = loginBean.getAppUser().getToken();
        String sign = SignUtils.sign(myId);
        Observable<BaseObjectBean> call = add
                ? ApiClient.getInstance().getApi().addTrendsAction(action, sign, token, trendsId, myId)
                : ApiClient.getInstance().getApi().deleteTrendsAction(action, sign, token, trendsId, myId);
        request(call, new Result<BaseObjectBean>() {
            @Override
            public void onResult(BaseObjectBean response) {
                // A non-200 response goes to onFailure while a stream error goes to onError, so
                // callers can tell a refused action from a failed request.
                if (response.getStatus() == 200) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                callback.onError();
            }
        });
    }

    private interface Result<T> {
        void onResult(T response);

        void onFailed(Throwable e);
    }

    /**
     * The Disposable is not kept, so once started a request runs to its end and its callback still
     * fires.
     */
    private static <T> void request(Observable<T> call, final Result<T> result) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T t) {
                        // Each emitted item reaches onResult. onComplete is ignored, so an empty
                        // stream calls no callback.
                        result.onResult(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.onFailed(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public interface RefreshCallback {
        void success();
    }

    public interface FollowCallback {
        void onStart();

        void onSuccess();

        void onError();
    }

    public interface LaudCallback {
        void onSuccess();

        void onFailure();

        void onError();
    }
}
