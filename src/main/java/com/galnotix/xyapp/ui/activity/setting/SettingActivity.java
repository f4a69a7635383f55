/*
 * Settings screen that binds its views through ButterKnife, shows the current cache size on start,
 * and dispatches taps from one click handler to sub-screens, password change, cache clearing,
 * account cancellation and logout. initView reads the login data from UserManager and creates and
 * attaches an AccountPresenter. The password-change and cancellation paths need both, so initView
 * must run before any click is handled. Cache size is computed and cleared through CacheManager
 * inside RxJava Observables, and the results are pushed to tvCachSize on the UI thread. The
 * UserView callbacks are all empty, so the presenter's replies to logOff cause no visible change
 * here.
 */
package com.galnotix.xyapp.ui.activity.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.base.Baseapplicton;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.ui.activity.MainActivity;
import com.galnotix.xyapp.ui.activity.user.UpdatePwdActivity;

import io.rong.imkit.RongIM;

import java.util.List;

import unnamed.AccountPresenter;
import unnamed.BaseDialog;
import unnamed.CacheManager;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.DialogManager;
import unnamed.DialogViewHolder;
import unnamed.AppUtils2;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import unnamed.OnClickListener;
import unnamed.ResponseObserver;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SpUtils;
import unnamed.UserManager;
import unnamed.UserView;

public class SettingActivity extends BaseMvpActivity<AccountPresenter> implements UserView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.cl_message)
    public ConstraintLayout clMessage;
    @BindView(R.id.cl_proposal)
    public ConstraintLayout clProposal;
    @BindView(R.id.cl_about)
    public ConstraintLayout clAbout;
    @BindView(R.id.cl_modify_pwd)
    public ConstraintLayout clModifyPwd;
    @BindView(R.id.cl_cancel_phone)
    public ConstraintLayout clCancelPhone;
    @BindView(R.id.tv_cach_size)
    public TextView tvCachSize;
    @BindView(R.id.cl_clear)
    public ConstraintLayout clClear;
    @BindView(R.id.ll_loginout)
    public LinearLayout llLoginout;

    /**
     * Login data captured in initView; the password-change and cancellation paths read the user's
     * phone number, id and token from its AppUser.
     */
    public LoginBean loginBean;

    @Override
    public void initView() {
        tvTopTitle.setText("设置");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        loginBean = UserManager.getInstance().getLoginBean();
        // The presenter is created and attached here, before loadCacheSize and before any click,
        // because showCancelPhoneDialog calls presenter.logOff.
        presenter = new AccountPresenter();
        presenter.attachView(this);
        loadCacheSize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the annotated fields and onViewClicked to this activity's views; code that runs
        // before this line sees those fields as null.
        ButterKnife.bind(this);
    }

    @SuppressLint("AutoDispose")
    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.cl_message, R.id.cl_proposal, R.id.cl_about, R.id.cl_modify_pwd, R.id.cl_cancel_phone, R.id.cl_clear, R.id.ll_loginout})
    public void onViewClicked(View view) {
        // One handler serves every id listed in @OnClick; tv_top_right is listed but has no case,
        // so a tap on it does nothing.
        switch (view.getId()) {
            case R.id.iv_top_back:
                //返回
                finish();
                break;
            case R.id.cl_message:

                startActivity(new Intent(this, AppSettingActivity.class));
                break;
            case R.id.cl_proposal:
                startActivity(new Intent(this, ProposalActivity.class));
                break;
            case R.id.cl_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.cl_modify_pwd:

                // Passes the phone number from the login data captured in initView to the password
                // screen.
                UpdatePwdActivity.launch(this, loginBean.getAppUser().getPhoneNum());
                break;
            case R.id.cl_cancel_phone:

                showCancelPhoneDialog();
                break;
            case R.id.cl_clear:
                clearCache();
                break;
            case R.id.ll_loginout:

                // Nothing is cleared unless the confirm button's lambda runs; the cancel button is
                // given a null listener.
                AppUtils2.showTwoButtonDialog(this, "提示", "您确认退出登录么？",
                        "取消", "确认", null, v -> {

                            // Local preferences and the RongIM session are cleared before the
                            // login screen is opened by its ARouter path.
                            SpUtils.clear();
                            RongIM.getInstance().logout();
                            ARouter.getInstance()
                                    .build("/ui/user/LoginselectActivity")
                                    .navigation();
                            // MainActivity is looked up by its simple name and finished only if it
                            // is found, so logout works whether or not it is still open; this
                            // activity is finished last.
                            if (Baseapplicton.getActivity(MainActivity.class.getSimpleName()) != null) {
                                Baseapplicton.getActivity(MainActivity.class.getSimpleName()).finish();
                            }
                            finish();
                        });
                break;
        }
    }

    /**
     * 清除缓存
     */
    @SuppressLint("AutoDispose")
    public final void clearCache() {
        // Clears the cache and then recomputes its size in the same emission, so the label shows
        // what remains. No scheduler is set, so this work runs on the thread that calls
        // clearCache.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Throwable {
                CacheManager.clearCache(Baseapplicton.getContext());
                emitter.onNext(CacheManager.calculateCacheSize(Baseapplicton.getContext(), SettingActivity.this));
                emitter.onComplete();
            }
        }).subscribe(new ResponseObserver<String>() {
            @Override
            public void onNext(String s) {
                // runOnUiThread keeps the label update and toast on the UI thread whichever thread
                // emitted; after the size is shown, the cache is cleared once more here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCachSize.setText(s);
                        showToast("清除成功");
                        CacheManager.clearCache(Baseapplicton.getContext());
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {

                // A failure in clearing or sizing is only logged; the label keeps its previous
                // value and no toast appears.
                AppUtils2.logFooter("error==> " + throwable.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 加载缓存大小
     */
    @SuppressLint("AutoDispose")
    public final void loadCacheSize() {
        // Emits a single size string from CacheManager and completes; as in clearCache no
        // scheduler is set, so it runs synchronously inside initView.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Throwable {
                emitter.onNext(CacheManager.calculateCacheSize(Baseapplicton.getContext(), SettingActivity.this));
                emitter.onComplete();
            }
        }).subscribe(new ResponseObserver<String>() {
            @Override
            public void onNext(String s) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        tvCachSize.setText(s);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final void showCancelPhoneDialog() {

        // One listener handles both dialog buttons; neither branch of the confirm path dismisses
        // the dialog, so it stays open after an empty entry and after logOff is requested.
        DialogManager.getInstance().showLogoutDialog(this, new OnClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View view, BaseDialog dialog) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        EditText editText = (EditText) holder.getView(R.id.et_pwd);
                        // An empty password only shows a toast and sends nothing.
                        if (TextUtils.isEmpty(editText.getText())) {
                            SettingActivity.this.showToast("请输入密码");
                        } else {

                            BaseModel baseModel = new BaseModel();
                            // The sign is the user id followed by the typed password as one
                            // string, e.g. id 42 and password abc give "42abc".
                            baseModel.setSign(loginBean.getAppUser().getId() + editText.getText().toString());
                            baseModel.setPassword(editText.getText().toString());
                            baseModel.setUserId(loginBean.getAppUser().getId());
                            baseModel.setToken(loginBean.getAppUser().getToken());
                            // The request goes through the presenter attached in initView; the
                            // UserView callbacks below are empty, so its result is not shown by
                            // this class.
                            presenter.logOff(baseModel);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> response) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> response) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> response) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;

    }
}
