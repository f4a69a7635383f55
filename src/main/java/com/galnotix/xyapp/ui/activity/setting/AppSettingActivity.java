/*
 * Settings screen that loads the cached login and stored preferences into a set of switches, then
 * turns each later toggle into an action. Switch states are restored in initView before the
 * listeners are attached, and onCheckedChanged then dispatches by view id. The WeChat and hide
 * switches go to the server. The WeChat switch uses a direct API call whose observer updates and
 * saves the cached login; the hide switch goes through the presenter, whose reply arrives in
 * onLoginResult and applies the hideState set beforehand. The quiet-hours, notification and
 * content switches act locally through the messaging SDK, the push settings and stored
 * preferences.
 */
package com.galnotix.xyapp.ui.activity.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.ui.activity.user.MyContactActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.List;

import unnamed.AccountPresenter;
import unnamed.ApiClient;
import unnamed.AppUtils2;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.LoginView;
import unnamed.PushSettings;
import unnamed.ResponseObserver;
import unnamed.SignUtils;
import unnamed.SpUtils;

public class AppSettingActivity extends BaseMvpActivity<AccountPresenter> implements LoginView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.switch_btn_setting)
    public Switch switchBtnSetting;
    @BindView(R.id.switch_btn_zhendong)
    public Switch switchBtnZhendong;
    @BindView(R.id.switch_btn_dating)
    public Switch switchBtnDating;
    @BindView(R.id.switch_btn_tongzhi)
    public Switch switchBtnTongzhi;
    @BindView(R.id.switch_btn_content)
    public Switch switchBtnContent;
    @BindView(R.id.switch_btn_yinshen)
    public Switch switchBtnYinshen;
    @BindView(R.id.tv_wx)
    public TextView tvWx;
    @BindView(R.id.switch_btn_wx)
    public Switch switchBtnWx;

    /**
     * Hide code from the last updateHideState call: 2 hidden, 1 visible. onLoginResult copies it into
     * the cached login only on success.
     */
    public int hideState = 1;
    /**
     * Cached login read in initView. Both server requests take the user id and token from it, and
     * successful WeChat or hide changes are written back into it and saved with
     * SpUtils.saveLoginBean.
     */
    public LoginBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("账号与消息");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        presenter = new AccountPresenter();
        presenter.attachView(this);
        loginBean = SpUtils.getLoginBean();
        // For a sex value of 2 the WeChat row gets a longer label; other values keep the text from
        // the layout.
        if(loginBean.getAppUser().getSex()==2){
            tvWx.setText("微信号允许查看并开启收费功能");
        }
        // Any non-zero wechatState counts as on, which matches the check in restoreWechatSwitch.
        if(loginBean.getAppUser().getWechatState()==0){
            switchBtnWx.setChecked(false);
        }else {
            switchBtnWx.setChecked(true);

        }
        //消息提醒
        if(SpUtils.get("voiceseting","")!=null){
            if(SpUtils.get("voiceseting","").equals("close")){
                switchBtnSetting.setChecked(true);
            }
            else {
                switchBtnSetting.setChecked(false);
            }
        }

        //隐身
        if(loginBean.getUserDesc().getHide()==2){
            switchBtnYinshen.setChecked(true);
        }
        else{
            switchBtnYinshen.setChecked(false);
        }

        if(PushSettings.getInstance().isNotificationEnabled()){
            switchBtnTongzhi.setChecked(true);
        }
        else {
            switchBtnTongzhi.setChecked(false);
        }

        //内容开关
        switchBtnContent.setChecked("open".equals(SpUtils.get("contentseting", "")));

        // Listeners are attached after the initial setChecked calls above, so restoring the
        // stored states does not fire onCheckedChanged.
        switchBtnContent.setOnCheckedChangeListener(this);
        switchBtnSetting.setOnCheckedChangeListener(this);
        switchBtnTongzhi.setOnCheckedChangeListener(this);
        switchBtnWx.setOnCheckedChangeListener(this);
        switchBtnYinshen.setOnCheckedChangeListener(this);
        // switchBtnDating and switchBtnZhendong also get the listener, but onCheckedChanged has no
        // case for their ids, so toggling them reaches default and stores nothing.
        switchBtnDating.setOnCheckedChangeListener(this);
        switchBtnZhendong.setOnCheckedChangeListener(this);
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> loginBean) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> loginBean) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {
        // Once the title view is null, the result is dropped without posting any work.
        if (tvTopTitle == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only results tagged 46 are handled. On success the hideState kept by
                // updateHideState becomes the cached hide code and is saved; otherwise the server
                // message is shown and the stealth switch is unchecked.
                if (result.getTag() == 46) {
                    if (result != null && result.getStatus() == 200) {
                        loginBean.getUserDesc().setHide(hideState);
                        SpUtils.saveLoginBean(loginBean);
                        showToast("操作成功");
                    } else {
                        showToast("" + result.getMsg());
                        switchBtnYinshen.setChecked(false);
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if (tvTopTitle == null) return;
        AppUtils2.dismissProgressDialog();
    }

    @Override
    public void onError(String message) {

    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            //微信开关
            case R.id.switch_btn_wx:
                if (isChecked) {
                    // With no WeChat number saved, no request is sent. The dialog's confirm button
                    // opens MyContactActivity, and cancel has a null handler.
                    if(TextUtils.isEmpty(loginBean.getAppUser().getWechatNum())){
                        AppUtils2.showTwoButtonDialog(this, "提示", "您还没有设置微信，立即前往设置", "取消", "确定", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(AppSettingActivity.this, MyContactActivity.class));
                            }
                        });
                    }else {
                        updateWechatState("1");
                    }
                } else {
                    // Turning the switch off sends "0" only when the cached state is not already
                    // 0, so no request is made for a switch that is already off.
                    if (loginBean.getAppUser().getWechatState() != 0) {
                        updateWechatState("0");
                    }
                }
                break;

            //隐身开关
            case R.id.switch_btn_yinshen:
                // Checked maps to hide code 2 and unchecked maps to 1.
                if (isChecked) {
                    updateHideState("2");
                } else {
                    updateHideState("1");
                }
                break;
            //免打扰开关
            case R.id.switch_btn_setting:
                // The stored flag runs opposite to the switch: unchecked stores "open" and clears
                // quiet hours, and checked sets quiet hours and stores "close". The SDK callbacks
                // are empty, so the flag is written whatever the SDK reports.
                if(!isChecked){
                    SpUtils.put("voiceseting","open");
                    RongIM.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }else {

                    // Quiet hours start at 00:00:00 and span 1439 minutes, one short of the 1440
                    // in a day, so notifications stay silenced for nearly the whole day.
                    RongIM.getInstance().setNotificationQuietHours("00:00:00", 1439, new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });

                    SpUtils.put("voiceseting","close");
                }
                break;
            //通知权限
            case R.id.switch_btn_tongzhi:
                if (isChecked) {
                    setNotificationEnabled(true);
                } else {
                    setNotificationEnabled(false);
                }
                break;
            //内容开关
            case R.id.switch_btn_content:
                if (isChecked) {
                    // initView reads back only "open" as checked.
                    SpUtils.put("contentseting", "open");
                } else {
                    SpUtils.put("contentseting", "close");
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("AutoDispose")
    public final void updateWechatState(final String state) {
        AppUtils2.showLoadingDialog(this);
        // The request carries a signature of the user id, the token, the id itself and the
        // requested state string, "1" or "0".
        ApiClient.getInstance().getApi().payWechat(SignUtils.sign(loginBean.getAppUser().getId()), loginBean.getAppUser().getToken(), loginBean.getAppUser().getId(), state).subscribe(new ResponseObserver<BaseObjectBean>() {
            @Override
            public void onNext(BaseObjectBean loginBeanBaseObjectBean) {
              runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              // On success the cached state follows the requested one, 1 or 0, and
                              // is saved. On failure the switch returns to the cached state.
                              if(loginBeanBaseObjectBean!=null&&loginBeanBaseObjectBean.getStatus()==200){
                                  if(state.equals("1")){
                                      loginBean.getAppUser().setWechatState(1);
                                      SpUtils.saveLoginBean(loginBean);

                                  }else {
                                      loginBean.getAppUser().setWechatState(0);
                                      SpUtils.saveLoginBean(loginBean);
                                  }
                              }else {
                                  showToast(""+loginBeanBaseObjectBean.getMsg());
                                  restoreWechatSwitch();
                              }
                          }
                      });
            }

            @Override
            public void onError(Throwable e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The error path closes the loading dialog and puts the switch back to the
                        // cached state, unless the top-right view is already null.
                        if (tvTopRight == null) return;
                        AppUtils2.dismissProgressDialog();
                        restoreWechatSwitch();
                    }
                });
            }

            @Override
            public void onComplete() {
                if (tvTopRight == null) return;
                // On the normal path the dialog shown at the start of the request is closed here,
                // because onNext leaves it open.
                AppUtils2.dismissProgressDialog();
            }


            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    public final void updateHideState(String state) {
        // Stored before the request so onLoginResult can apply it. Only "1" or "2" reach here, so
        // parseInt always succeeds.
        hideState = Integer.parseInt(state);
        AppUtils2.showLoadingDialog(this);
        BaseModel baseModel = new BaseModel();
        baseModel.setToken(loginBean.getAppUser().getToken());
        // The sign field is sent empty here, while updateWechatState signs the user id.
        baseModel.setSign("");
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setAction(state);
        // The requested code travels as the action field, and the reply is handled in
        // onLoginResult.
        presenter.setHidden(baseModel);
    }

    private void restoreWechatSwitch() {
        // The listener is detached while resetting so that setChecked does not re-enter
        // onCheckedChanged and send another request. It is reattached afterwards.
        switchBtnWx.setOnCheckedChangeListener(null);
        switchBtnWx.setChecked(loginBean.getAppUser().getWechatState() != 0);
        switchBtnWx.setOnCheckedChangeListener(this);
    }

    public final void setNotificationEnabled(boolean isChecked) {
        // PushSettings takes a disabled flag, so the switch state is negated: checked passes false
        // and unchecked passes true.
        PushSettings.getInstance().setNotificationDisabled(!isChecked);
    }
}
