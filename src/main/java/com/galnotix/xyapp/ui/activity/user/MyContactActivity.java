/*
 * Edits the user's WeChat and QQ contact fields and switches their WeChat state on or off through
 * two direct API calls. initView reads the logged-in user, shows one of two rows depending on sex,
 * presets both switches from wechatState, fills the text fields, and may show an agreement dialog
 * before attaching the switch listeners. A switch change calls updateWechatState. On a network
 * failure, setVisibleSwitchQuietly puts the visible switch back while the restoringSwitch flag
 * stops the listeners from sending another request. The save button checks that the WeChat field
 * is filled, then saveContact posts both fields and closes the screen on success.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;

import java.util.List;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.DialogManager;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.ApiClient;
import unnamed.ResponseObserver;
import unnamed.SignUtils;
import unnamed.SpUtils;
import unnamed.UserManager;
import unnamed.UserView;

public class MyContactActivity extends BaseMvpActivity<AccountPresenter> implements UserView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.et_wx)
    public EditText etWx;
    @BindView(R.id.et_qq)
    public EditText etQq;
    @BindView(R.id.tv_look_wx)
    public TextView tvLookWx;
    @BindView(R.id.switch_look_btn)
    public Switch switchLookBtn;
    @BindView(R.id.ll_wx_boy)
    public LinearLayout llWxBoy;
    @BindView(R.id.tv_pay_wx)
    public TextView tvPayWx;
    @BindView(R.id.switch_pay_btn)
    public Switch switchPayBtn;
    @BindView(R.id.v_wx_line)
    public View vWxLine;
    @BindView(R.id.tv_wx_price)
    public TextView tvWxPrice;
    @BindView(R.id.ll_wx_pay)
    public LinearLayout llWxPay;
    @BindView(R.id.btn_save)
    public Button btnSave;
    public LoginBean loginUser;
    /**
     * True only while setVisibleSwitchQuietly is changing a switch. Both listeners return at once
     * when they see it, so a programmatic restore makes no request.
     */
    private boolean restoringSwitch;
    @Override
    public void onError(String error) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> response) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // When the bound view is null, it returns early and leaves the progress dialog alone.
        if (tvTopTitle == null) {
            return;
        }

        AppUtils2.dismissProgressDialog();
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> response) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> response) {

    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("联系方式");
        loginUser = UserManager.getInstance().getLoginBean();
       // Sex 1 keeps the row with switchLookBtn and hides the pay row. Any other value keeps the
       // pay row with switchPayBtn. The same test picks the switch in setVisibleSwitchQuietly, in
       // the failure path of updateWechatState, and the agreement page.
       if (loginUser.getAppUser().getSex()==1){
           llWxPay.setVisibility(View.GONE);
       }else{
           llWxBoy.setVisibility(View.GONE);
       }
       // A wechatState of 0 sets both switches off, and any other value sets them on. This happens
       // before the listeners are attached, so the presetting sends no request.
       if (loginUser.getAppUser().getWechatState()==0){
           switchPayBtn.setChecked(false);
           switchLookBtn.setChecked(false);
       }else{
           switchPayBtn.setChecked(true);
           switchLookBtn.setChecked(true);
       }
       if (!TextUtils.isEmpty(loginUser.getAppUser().getWechatNum())){
           etWx.setText(loginUser.getAppUser().getWechatNum());
       }
        if (!TextUtils.isEmpty(loginUser.getAppUser().getQq())){
            etQq.setText(loginUser.getAppUser().getQq());
        }
        showAgreementIfNeeded();
        // Turning a switch on needs a non-empty WeChat field before "1" is sent. Turning it off
        // always sends "0". A restore made through setVisibleSwitchQuietly sends nothing.
        switchLookBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (restoringSwitch) return;
            if (isChecked){
                if (TextUtils.isEmpty(etWx.getText().toString())){
                    showToast("您还没有设置微信哦！");
                    // Turning the switch on is refused here and the switch goes back to off
                    // without a request, because the restore is quiet.
                    setVisibleSwitchQuietly(false);
                }else{
                    updateWechatState("1");
                }
            }else{
                updateWechatState("0");
            }
        });
        switchPayBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (restoringSwitch) return;
            if (isChecked){
                if (TextUtils.isEmpty(etWx.getText().toString())){
                    showToast("您还没有设置微信哦！");
                    setVisibleSwitchQuietly(false);
                }else{
                    updateWechatState("1");
                }
            }else{
                updateWechatState("0");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycontact;
    }

    @OnClick({R.id.iv_top_back, R.id.btn_save})
    public void onViewClicked(View view) {
       switch (view.getId()){
           case R.id.iv_top_back:
               finish();
               break;
           case R.id.btn_save:
              // Only the WeChat field is required before saving; QQ may be left empty and is sent
              // as an empty string.
              if (TextUtils.isEmpty(etWx.getText())){
                  showToast("请填写微信号哦");
                  return;
              }
               saveContact();
               break;
       }
    }

    @SuppressLint("AutoDispose")
    public final void updateWechatState(String type) {
        AppUtils2.showLoadingDialog(this);
        ApiClient.getInstance().getApi().payWechat(SignUtils.sign(loginUser.getAppUser().getId()), loginUser.getAppUser().getToken(), loginUser.getAppUser().getId(),type)
                .subscribe(new ResponseObserver<BaseObjectBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed here as well as in onComplete, because an
                        // observable that ends in onError does not also call onComplete.
                        runOnUiThread(() -> {
                            if (tvLookWx == null) {
                                return;
                            }
                            AppUtils2.dismissProgressDialog();
                            showToast("网络异常，请稍后重试");
                            // Restores the state from before the attempt. A failed "1" puts the
                            // switch back off and a failed "0" puts it back on, both without
                            // sending another request.
                            setVisibleSwitchQuietly(!type.equals("1"));
                        });
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only status 200 counts as success. The toast depends on which
                                // type was sent.
                                if (response != null && response.getStatus() == 200) {
                                    if (type.equals("1")){
                                        showToast("开启成功");
                                    }else{
                                        showToast("关闭成功");
                                    }
                                } else {
                                    showToast(response.getMsg() + "");
                                    // Unchecking fires the visible switch's listener, which sends "0"
                                    // in a further request.
                                    (loginUser.getAppUser().getSex() == 1 ? switchLookBtn : switchPayBtn).setChecked(false);
                                }

                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        // Returns early if the bound view is gone; otherwise it closes the dialog
                        // once the stream completes.
                        if (tvLookWx == null) {
                            return;
                        }

                        AppUtils2.dismissProgressDialog();
                    }
                });
    }
    @SuppressLint("AutoDispose")
    public final void saveContact() {
        AppUtils2.showLoadingDialogWithMessage(this,"正在提交数据...");
        ApiClient.getInstance().getApi()
                .setWechat(SignUtils.sign(loginUser.getAppUser().getId()),loginUser.getAppUser().getToken(),loginUser.getAppUser().getId(),
                        etWx.getText().toString(),etQq.getText().toString())
                .subscribe(new ResponseObserver<BaseObjectBean>() {
                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            AppUtils2.dismissProgressDialog();
                            showToast("保存失败，请稍后重试");
                        });
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On status 200 the screen closes. Any other status logs and
                                // toasts the server message and leaves the screen open.
                                if (response != null && response.getStatus() == 200) {
                                       showToast("保存成功");
                                       finish();
                                } else {
                                    AppUtils2.log("msg===>"+response.getMsg()+"code==>"+response.getStatus());
                                    showToast(response.getMsg() + "");
                                }
                                // The dialog is dismissed after either branch. onComplete may
                                // dismiss it a second time.
                                AppUtils2.dismissProgressDialog();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        AppUtils2.dismissProgressDialog();
                    }
                });
    }
    /**
     * Sets the switch that the sex test shows. The flag is raised around setChecked because a
     * CompoundButton calls its listener synchronously inside setChecked when the state changes.
     */
    private void setVisibleSwitchQuietly(boolean checked) {
        restoringSwitch = true;
        (loginUser.getAppUser().getSex() == 1 ? switchLookBtn : switchPayBtn).setChecked(checked);
        restoringSwitch = false;
    }
    /**
     * Shows the agreement dialog only while the stored int, keyed by the user's id, reads 0, which
     * is also the default when nothing is stored. The sex test chooses which agreement page is
     * loaded.
     */
    public final void showAgreementIfNeeded() {
        if (loginUser.getAppUser().getSex() == 1){
            if (SpUtils.getInt(loginUser.getAppUser().getId(),0)==0){
                DialogManager.getInstance().showWebDialog(this,"https://www.site.example/agreement/wechat_boy.html");
            }
        }else{
            if (SpUtils.getInt(loginUser.getAppUser().getId(),0)==0){
                DialogManager.getInstance().showWebDialog(this,"https://www.site.example/agreement/wechat_girl.html");
            }
        }
    }
}
