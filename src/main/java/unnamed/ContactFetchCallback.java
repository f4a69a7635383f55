/*
 * Handles the result of a contact lookup for another user and turns its status code into UI. The
 * caller builds it with the screen and request context and hands it to ContactUtils.fetchContact.
 * The network observer later calls onSuccess or onFailure. Each branch posts its dialog work to
 * the activity's UI thread, and the loader that the caller started is then dismissed.
 */
package unnamed;

import android.text.Html;
import android.view.View;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;

public final class ContactFetchCallback implements ContactUtils.ContactCallback {
    public final BaseActivity activity;
    /**
     * Of the fields, only activity is read in this class's own code; the other four are public so
     * the runnable built on status 407 can reach them through this callback.
     */
    public final BaseBean baseBean;
    public final LoginBean loginBean;
    public final String otherId;
    public final int remainingFree;

    public ContactFetchCallback(BaseActivity activity, int remainingFree, String otherId, LoginBean loginBean, BaseBean baseBean) {
        this.activity = activity;
        this.remainingFree = remainingFree;
        this.otherId = otherId;
        this.loginBean = loginBean;
        this.baseBean = baseBean;
    }

    @Override
    public void onSuccess(final BaseObjectBean<BaseBean> response) {
        // Status 200 means the data payload carries both the WeChat and QQ handles, which are
        // shown together in one dialog.
        if (response != null && response.getStatus() == 200) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.getInstance().showWxQqDialog(ContactFetchCallback.this.activity,
                            ((BaseBean) response.getData()).getWechatNum(),
                            ((BaseBean) response.getData()).getQqnum());
                }
            });
        } else if (response != null && response.getStatus() == 403) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Statuses 403 and 406 build the same one-button dialog: the right button and
                    // divider are hidden, and the left button is labelled confirm and only closes
                    // the dialog. Only the hint differs: here it says no contact is set, and for
                    // 406 it says viewing is not allowed.
                    DialogManager.getInstance().showSimpleDialog(ContactFetchCallback.this.activity, false, helper -> {
                        helper.setText(R.id.tv_page_hint, Html.fromHtml("对方还未设置联系方式哦！"));
                        helper.getView(R.id.tv_right).setVisibility(View.GONE);
                        helper.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                        helper.setText(R.id.tv_left, Html.fromHtml("确定"));
                    }, (helper, view, dialog) -> {
                        if (view.getId() == R.id.tv_left) {
                            dialog.dismiss();
                        }
                    });
                }
            });
        } else if (response != null && response.getStatus() == 406) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.getInstance().showSimpleDialog(ContactFetchCallback.this.activity, false, helper -> {
                        helper.setText(R.id.tv_page_hint, Html.fromHtml("对方不允许查看联系方式！"));
                        helper.getView(R.id.tv_right).setVisibility(View.GONE);
                        helper.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                        helper.setText(R.id.tv_left, Html.fromHtml("确定"));
                    }, (helper, view, dialog) -> {
                        if (view.getId() == R.id.tv_left) {
                            dialog.dismiss();
                        }
                    });
                }
            });
        } else if (response != null && response.getStatus() == 407) {
            // Status 407 goes to a separate runnable that receives this callback, and with it
            // every stored field.
            this.activity.runOnUiThread(new ContactDialogRunnable(this));
        }
        // Runs on every outcome, including a null response or an unlisted status. It runs right
        // after the post, so the loader may close before the posted dialog appears.
        AppUtils2.dismissProgressDialog();
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}
