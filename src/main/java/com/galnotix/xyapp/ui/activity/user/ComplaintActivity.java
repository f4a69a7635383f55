/*
 * Files a complaint against another user. start() passes the target's id and nickname as extras,
 * and initView reads them. The submit button needs a checked reason in the radio group; it then
 * opens a loading dialog and calls submitComplaint, which posts the report through the presenter's
 * user model. The reply goes to onLoginResult: success shows a toast and closes the page, while a
 * failure status shows the server message. A request error shows a fixed busy message.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.LoginView;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SignUtils;
import unnamed.UserManager;

/**
 * 投诉用户: 选一个原因, 可写说明, 提交到 /complaint/addComplaint.
 */
public class ComplaintActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_complaint_target)
    public TextView tvComplaintTarget;
    @BindView(R.id.rg_reason)
    public RadioGroup rgReason;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;

    /**
     * 被投诉人的id
     */
    public String targetId;
    /**
     * 被投诉人的昵称
     */
    public String targetNick;
    public LoginBean loginBean;

    /**
     * The extra keys "targetId" and "nick" must match what initView reads.
     */
    public static void start(Activity context, String targetId, String nick) {
        context.startActivity(new Intent(context, ComplaintActivity.class)
                .putExtra("targetId", targetId)
                .putExtra("nick", nick));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("投诉");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        targetId = getIntent().getStringExtra("targetId");
        targetNick = getIntent().getStringExtra("nick");
        // The nickname is wrapped by AppUtils2.nullToEmpty because the caller may not have passed
        // one.
        tvComplaintTarget.setText("投诉对象：" + AppUtils2.nullToEmpty(targetNick));
        // submitComplaint dereferences this login's app user, so a login must be present when the
        // page opens.
        loginBean = UserManager.getInstance().getLoginBean();
        presenter = new AccountPresenter();
        presenter.attachView(this);
    }

    /**
     * ComplaintActivity_ViewBinding also installs listeners for these two ids, and both routes
     * call this method.
     */
    @OnClick({R.id.iv_top_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_submit:
                // getReason gives an empty result when nothing is checked, and that blocks the
                // submit.
                String reason = getReason();
                if (TextUtils.isEmpty(reason)) {
                    showToast("请选择投诉原因");
                    return;
                }
                // onStart calls showLoading as well; hideLoading closes the dialog on error or
                // completion.
                AppUtils2.showLoadingDialogWithMessage(this, "正在提交...");
                submitComplaint(reason);
                break;
        }
    }

    /**
     * 选中的原因文字, 没选为 ""
     */
    public final String getReason() {
        // The reason sent is the visible label of the checked button, not its id, so changing a
        // label's text changes what the server receives.
        int checkedId = rgReason.getCheckedRadioButtonId();
        if (checkedId == View.NO_ID) {
            return "";
        }
        RadioButton button = rgReason.findViewById(checkedId);
        return button == null ? "" : button.getText().toString();
    }

    public final void submitComplaint(String reason) {
        String userId = loginBean.getAppUser().getId();
        BaseModel model = new BaseModel();
        // The sign covers the reporter's id followed by the target id; for example, users "12" and
        // "34" sign "1234".
        model.setSign(SignUtils.sign(userId + targetId));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(userId);
        model.setTargetId(targetId);
        model.setInitiatorId(userId);
        model.setInitiatorName(loginBean.getAppUser().getNick());
        // The reason label goes in the type field; the free text goes in content and may be empty.
        model.setType(reason);
        model.setContent(etContent.getText().toString());
        presenter.userModel.complant(model)
                .compose(RxSchedulers.applySchedulers())
                .to(bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<LoginBean> bean) {
                        onLoginResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This calls the activity's onError, which ignores the message text and
                        // shows a fixed toast.
                        ComplaintActivity.this.onError(e.getMessage());
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        // btnSubmit is null after unbind, so a reply arriving after that is ignored.
        if (bean == null || btnSubmit == null) {
            return;
        }
        if (bean.getStatus() == 200) {
            showToast("提交成功，我们将尽快处理！");
            finish();
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void hideLoading() {
        AppUtils2.dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        // The msg argument is not used.
        showToast("提交失败：服务器繁忙");
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> bean) {

    }
}
