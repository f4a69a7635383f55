/*
 * Picks and shows the dialog that comes before a paid contact view, based on the state captured in
 * a ContactFetchCallback. Every confirming choice ends in ContactUtils.viewContact for the same
 * activity and otherId. The become-member button instead opens the VIP info route.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import com.galnotix.xyapp.R;

public class ContactDialogRunnable implements Runnable {
    public final ContactFetchCallback fetchCallback;

    public ContactDialogRunnable(ContactFetchCallback fetchCallback) {
        this.fetchCallback = fetchCallback;
    }

    @Override
    public void run() {
        // While free views remain, only a confirm dialog is shown. For example, remainingFree 3
        // gives a prompt reporting 3 free views left today, and the 查看 button triggers the request
        // through ContactDialogClickListener.
        if (this.fetchCallback.remainingFree > 0) {
            AppUtils2.showTwoButtonDialog(this.fetchCallback.activity, "温馨提示",
                    "今日剩余" + this.fetchCallback.remainingFree + "次免费查看机会，是否继续？",
                    "取消", "查看", null, new ContactDialogClickListener(this));
        } else if (this.fetchCallback.loginBean.getAppUser().getVipState() > 1) {
            // With no free views left, a vipState above 1 gets a single pay button priced by
            // getLookWechatVipDia. Any other state falls through to the two-button dialog priced
            // by getLookWechatDia.
            DialogManager.getInstance().showBecomeVipDialog(this.fetchCallback.activity, R.mipmap.wechat_popover_icon,
                    "查看联系方式需支付" + this.fetchCallback.baseBean.getLookWechatVipDia() + "金豆",
                    "支付后可以查看Ta的联系方式哦！", "支付", (helper, view, dialog) -> {
                        switch (view.getId()) {
                            case R.id.btn_dialog_sure:
                                dialog.dismiss();
                                ContactUtils.viewContact(this.fetchCallback.activity, this.fetchCallback.otherId);
                                break;
                            case R.id.iv_dialog_close:
                                dialog.dismiss();
                                break;
                        }
                    });
        } else {
            DialogManager.getInstance().showTwoButtonVipDialog(this.fetchCallback.activity, R.mipmap.wechat_popover_icon,
                    "查看联系方式需支付" + this.fetchCallback.baseBean.getLookWechatDia() + "金豆",
                    "成为会员每天赠送免费次数！看的更多哦！", "直接支付", "成为会员", (helper, view, dialog) -> {
                        switch (view.getId()) {
                            case R.id.btn_dialog_left:
                                dialog.dismiss();
                                ContactUtils.viewContact(this.fetchCallback.activity, this.fetchCallback.otherId);
                                break;
                            // The right button offers membership: it opens the VIP info route by
                            // path instead of requesting the contact.
                            case R.id.btn_dialog_right:
                                ARouter.getInstance().build("/ui/user/VipInfoActivity").navigation();
                                dialog.dismiss();
                                break;
                            case R.id.iv_dialog_close:
                                dialog.dismiss();
                                break;
                        }
                    });
        }
    }
}
