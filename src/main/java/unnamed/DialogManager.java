/*
 * Builds and shows the app's pop-up dialogs from one place. Each method configures a
 * BaseDialog.DialogBuilder on the given activity's support fragment manager with a layout,
 * gravity, a 0.40 dim level, a screen-width fraction, a tag, a cancel flag, optional bind and key
 * listeners, and the view ids whose clicks go to a click listener, then calls build() and show().
 * Bind listeners fill the dialog's views through the DialogViewHolder. Click listeners receive the
 * holder, the clicked view and the dialog, so they can read inputs and dismiss. Some methods
 * handle their own clicks (copying contact ids, starting screens, sending an exchange request),
 * others hand clicks to the caller, and the methods that return the dialog let callers dismiss it
 * later.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.ToastUtils;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.adapter.DialogListTisAdapter;
import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.EvGiftMsg;
import com.galnotix.xyapp.bean.Global;
import com.galnotix.xyapp.eventmessage.EvBusUtils;
import com.galnotix.xyapp.ui.activity.pay.PayActivity;
import com.galnotix.xyapp.ui.activity.user.AuthenticationActivity;
import com.galnotix.xyapp.ui.activity.user.LoginselectActivity;
import com.galnotix.xyapp.view.NoScorollGridView;
import com.sunfusheng.GlideImageView;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Reached through getInstance(). Every show method works only on its arguments and on global
 * helpers such as Global, UserManager and SpUtils, so the shared instance carries no per-dialog
 * state.
 */
public class DialogManager {

    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance() sees a
     * fully constructed object. The field is public, so code elsewhere can also read or replace it
     * directly.
     */
    public static volatile DialogManager instance;
    /**
     * Double-checked locking: the first null test avoids taking the class lock once the instance
     * exists, and only the first call pays for synchronization.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                // The second test inside the lock is needed because two threads can both pass the
                // outer check; only the first to enter creates the object, and the second finds it
                // set.
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Layout content and behaviour come from the caller: bindListener fills the views, and
     * listener receives clicks on iv_refresh only, since that is the single registered click id.
     * The dialog is cancelable and is returned so the caller can update or dismiss it later.
     */
    public BaseDialog showSayHelloDialog(BaseActivity activity, OnBindListener bindListener, OnClickListener listener) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_sayhello)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("sayHello")
                .setCancelable(true)
                .setBindListener(bindListener)
                .setClickIds(R.id.iv_refresh)
                .setClickListener(listener);
        BaseDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    /**
     * The content argument is passed to loadWebContent as the address the WebView loads, not shown
     * as plain text. Only btn_dialog_sure is registered and the dialog is not cancelable, so
     * closing it is up to the caller's listener.
     */
    public void showCashWebDialog(BaseActivity activity, String content,OnClickListener listener) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_home_privite)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("showDialogType_cash")
                .setCancelable(false)
                .setBindListener(holder -> {
                    WebView webView=holder.getView(R.id.tv_dialog_content);
                    loadWebContent(webView,content);
                })
                .setClickIds(R.id.btn_dialog_sure)
                .setClickListener(listener);
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * 弹窗引导加微信
     */
    public void showServiceWechatDialog(BaseActivity activity) {
        // Not cancelable, so the two registered ids are the way out, and both of them dismiss. It
        // uses the same tag string as several other dialogs in this class.
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_main_pop_gril)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("showDialogType_cash")
                .setBindListener(new OnBindListener() {
                    @Override
                    public void bindView(DialogViewHolder holder) {
                        TextView wechat = holder.getView(R.id.tv_tis);
                        // With no global config nothing is written and the layout's own texts
                        // remain. With a config but an empty popup id, the label shows the same
                        // fallback literal that the copy button uses.
                        if (Global.getGlobalConfig() != null) {
                            if (!TextUtils.isEmpty(Global.getGlobalConfig().getPopupWechat())) {
                                wechat.setText("客服微信:" + Global.getGlobalConfig().getPopupWechat());
                            } else {
                                wechat.setText("客服微信:wxid_example");
                            }
                            TextView contentTv=holder.getView(R.id.tv_dialog_content);
                            // The body text is replaced only when the config supplies non-empty
                            // popup content; otherwise the layout's default text stays.
                            if(!TextUtils.isEmpty(Global.getGlobalConfig().getPopupContent())){
                                contentTv.setText(Global.getGlobalConfig().getPopupContent());
                            }
                        }
                    }
                })
                .setCancelable(false)
                .setClickIds(R.id.iv_dialog_close, R.id.btn_dialog_sure)
                .setClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View v, BaseDialog dialog) {
                        switch (v.getId()) {
                            case R.id.btn_dialog_sure:
                                //复制微信号
                                if (Global.getGlobalConfig() != null) {
                                    ValidateUtils.copyToClipboard(activity,
                                            !TextUtils.isEmpty(Global.getGlobalConfig().getPopupWechat()) ? Global.getGlobalConfig().getPopupWechat() : "wxid_example");
                                }else{
                                    ValidateUtils.copyToClipboard(activity, "wxid_example");
                                }
                                dialog.dismiss();
                                break;
                            case R.id.iv_dialog_close:
                                dialog.dismiss();
                                break;
                        }
                    }
                })
        ;
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Shows two grids of caller-supplied strings, for example dataArray1 with three items and
     * dataArray2 with two items give grids of three and two cells. The list references go straight
     * to the adapters, so later changes to the lists depend on when the adapters are notified.
     */
    public void showAuthTipDialog(BaseActivity activity, List<String> dataArray1, List<String> dataArray2) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_mine_tis_rz)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("Dialogweb")
                .setCancelable(false)
                .setBindListener(new OnBindListener() {
                    @Override
                    public void bindView(DialogViewHolder holder) {
                        // Each view is cast to NoScorollGridView before being stored as a
                        // GridView, so both layout ids must hold that view type or the cast throws
                        // ClassCastException.
                        GridView ng1 = (NoScorollGridView) holder.getView(R.id.ngv_dialog_list1);
                        GridView ng2 = (NoScorollGridView) holder.getView(R.id.ngv_dialog_list2);
                        DialogListTisAdapter adapter1 = new DialogListTisAdapter(activity, dataArray1);
                        DialogListTisAdapter adapter2 = new DialogListTisAdapter(activity, dataArray2);
                        ng1.setAdapter(adapter1);
                        ng2.setAdapter(adapter2);

                    }
                })
                .setClickIds(R.id.iv_dialog_close, R.id.tv_dialog_close, R.id.tv_rz_now)
                .setClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View v, BaseDialog dialog) {
                        switch (v.getId()) {
                            case R.id.iv_dialog_close:
                            case R.id.tv_dialog_close:
                                dialog.dismiss();
                                break;
                            case R.id.tv_rz_now://立即认证
                                // Opens AuthenticationActivity first and then dismisses. The host
                                // activity stays open underneath, so returning from that screen
                                // lands back on it without the dialog.
                                activity.startActivity(new Intent(activity, AuthenticationActivity.class));
                                dialog.dismiss();
                                break;
                        }
                    }
                });
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Reuses showSimpleDialog's two-button layout as a single-button notice: the title goes into
     * tv_page_hint and the right button and the separator bar are hidden.
     */
    public void showTipDialog(BaseActivity activity, String title, String content) {
        showSimpleDialog(activity,false,holder -> {
            holder.setText(R.id.tv_page_hint,title);
            holder.getView(R.id.tv_right).setVisibility(View.GONE);
            holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
            // The content is parsed as HTML and becomes the text of tv_left, which is the only
            // button left visible. Markup such as bold tags is rendered rather than shown
            // literally.
            holder.setText(R.id.tv_left,Html.fromHtml(content));
        },(holder,view,dialog)->{
            // Only tv_left dismisses. tv_right was set to GONE in the bind step, so the user has
            // no way to click it.
            if (view.getId() == R.id.tv_left) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same layout and binding as showTipDialog, but clicks on tv_left go to the caller's listener.
     * showSimpleDialog makes the dialog non-cancelable, so that listener must dismiss it itself.
     */
    public void showTipDialogWithListener(BaseActivity activity, String title, String content,OnClickListener listener) {
        showSimpleDialog(activity,false,holder -> {
            holder.setText(R.id.tv_page_hint,title);
            holder.getView(R.id.tv_right).setVisibility(View.GONE);
            holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
            holder.setText(R.id.tv_left,Html.fromHtml(content));
        },listener);
    }

    /**
     * An informational dialog with no bind step: the layout's own content is shown and tv_close,
     * its only registered click id, dismisses it.
     */
    public void showTypeNewDialog(BaseActivity activity) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_typenew)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("DialogTypeNew")
                .setCancelable(false)
                .setClickIds(R.id.tv_close)
                .setClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View v, BaseDialog dialog) {
                        switch (v.getId()) {
                            case R.id.tv_close:
                                dialog.dismiss();
                                break;
                        }
                    }
                });
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    public BaseDialog showRedpaperDialog(BaseActivity activity, OnClickListener listener, DialogInterface.OnDismissListener dismissListener) {
        // Returns null instead of a dialog when the activity is null, so callers must null-check
        // the result before using it.
        if(activity==null)return null;
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        // Full screen width with a slide-in animation and centered gravity. The three click ids
        // (open, details, close) all go to the caller's listener, and dismissListener is handed to
        // the builder for when the dialog goes away.
        builder.setLayoutId(R.layout.dialog_redpaper)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.40f)
                .setAnimStyle(R.anim.pickerview_slide_in_bottom)
                .setScreenWidth(activity,1f)
                .setTag("DialogTypevideo")
                .setCancelable(false)
        .setClickIds(R.id.iv_open_redpaper,R.id.tv_look_redpaper_info,R.id.iv_redpaper_close)
        .setClickListener(listener)
        .setDismissListener(dismissListener);
        BaseDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    /**
     * 登录注册页
     */
    public void showRegisterLoginDialog(BaseActivity activity) {
        // With no activity there is no fragment manager to attach to, so the method returns
        // without showing anything.
        if(activity==null)return;
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_register_login)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("DialogType3")
                .setCancelable(false)
                .setBindListener(new OnBindListener() {
                    @Override
                    public void bindView(DialogViewHolder holder) {

                    }
                })
                .setClickIds(R.id.btn_register, R.id.btn_login,R.id.tv_once_agrin)
                .setClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View v, BaseDialog dialog) {
                        switch (v.getId()) {
                            // This id only dismisses the dialog and leaves the user on the current
                            // screen.
                            case R.id.tv_once_agrin:
                                dialog.dismiss();
                                break;
                            case R.id.btn_register:
                                // Register and login both start LoginselectActivity and finish the
                                // host activity. The dialog is not dismissed explicitly here; it
                                // is left to go with the finishing activity.
                                activity.startActivity(new Intent(activity, LoginselectActivity.class));
                                activity.finish();
                                break;
                            case R.id.btn_login:
                                //账号登录
                                activity.startActivity(new Intent(activity, LoginselectActivity.class));
                                activity.finish();
                                break;
                        }
                    }
                });
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Shows a caller-titled dialog whose body is an editable field. Clicks on close and confirm go
     * to listener, which can read the edited text through the holder and must dismiss, because the
     * dialog is not cancelable.
     */
    public void showOpenSayHelloDialog(BaseActivity activity,String title,String content,OnClickListener listener) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_open_sayhello)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("showDialogType_cash")
                .setBindListener(new OnBindListener() {
                    @Override
                    public void bindView(DialogViewHolder holder) {
                        TextView wechat = holder.getView(R.id.tv_tis);
                        // Title and content replace the layout's texts only when non-empty, so
                        // null or "" keeps the layout defaults.
                        if (!TextUtils.isEmpty(title)) {
                            wechat.setText(title);
                        }
                        // The content is placed in an EditText, so the user can change it before
                        // confirming.
                        EditText contentTv=holder.getView(R.id.tv_dialog_content);
                        if(!TextUtils.isEmpty(content)){
                            contentTv.setText(content);
                        }

                    }
                })
                .setCancelable(false)
                .setClickIds(R.id.iv_dialog_close, R.id.btn_dialog_sure)
                .setClickListener(listener)
        ;
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Bottom sheet at full width with up to three options and a cancel entry labelled t. All four
     * clicks, including cancel, go to listener, which has to dismiss the sheet itself.
     */
    @SuppressLint("CheckResult")
    public void showTypeSelectDialog(BaseActivity activity,  String title, String content1, String content2, String content3, String t, OnClickListener listener) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_type_selecte)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 1f)
                .setTag("DialogTypeselect")
                .setCancelable(true)
                .setBindListener(new OnBindListener() {
                    @Override
                    public void bindView(DialogViewHolder holder) {
                        // The title view becomes visible only with a non-empty title; otherwise
                        // its layout visibility is kept.
                        if (!TextUtils.isEmpty(title)) {
                            holder.getView(R.id.tv_dialog_title).setVisibility(View.VISIBLE);
                            ((TextView) holder.getView(R.id.tv_dialog_title)).setText(title);
                        }
                        // A non-empty content3 makes the third option visible. Otherwise only the
                        // divider v_line2_2 is hidden, and tv_content_3 keeps whatever visibility
                        // the layout gives it.
                        if (!TextUtils.isEmpty(content3)) {
                            holder.getView(R.id.tv_content_3).setVisibility(View.VISIBLE);
                            ((TextView) holder.getView(R.id.tv_content_3)).setText(content3);
                        } else {
                            holder.getView(R.id.v_line2_2).setVisibility(View.GONE);
                        }
                        ((TextView) holder.getView(R.id.tv_content_1)).setText(content1);
                        ((TextView) holder.getView(R.id.tv_content_2)).setText(content2);
                        ((TextView) holder.getView(io.rong.sight.R.id.tv_cancel)).setText(t);
                    }
                })
                .setClickIds(R.id.tv_content_1, R.id.tv_content_2, R.id.tv_content_3, io.rong.sight.R.id.tv_cancel)
                .setClickListener(listener);
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Shows a user's two contact ids. A value counts as missing when it is empty or is the literal
     * string "null", and then a fixed placeholder label is shown instead.
     */
    public void showWxQqDialog(BaseActivity activity, String wx, String qq) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_look_wx_layout)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("showDialogShowWX")
                .setBindListener(new OnBindListener() {
                    @Override
                    public void bindView(DialogViewHolder holder) {
                        ((TextView) holder.getView(R.id.tv_user_wx_value)).setText(!TextUtils.isEmpty(wx) && !wx.equals("null") ? wx : "暂未填写");
                        ((TextView) holder.getView(R.id.tv_user_qq_value)).setText(!TextUtils.isEmpty(qq) && !qq.equals("null") ? qq : "暂未填写");
                    }
                })
                .setCancelable(false)
                .setClickIds(R.id.iv_dialog_close, R.id.ll_user_wx_layout, R.id.ll_user_qq_layout)
                .setClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View v, BaseDialog dialog) {
                        switch (v.getId()) {
                            case R.id.iv_dialog_close:
                                dialog.dismiss();
                                break;
                            case R.id.ll_user_wx_layout:
                                // Copies the id when it is present; when it is missing, a toast
                                // suggests messaging the user instead. Either way the dialog then
                                // closes, and the QQ branch below follows the same rule.
                                if (!TextUtils.isEmpty(wx) && !wx.equals("null")) {
                                    ValidateUtils.copyToClipboard(activity, wx);
                                } else {
                                    AppUtils2.showToast("对方暂未填写微信哦，赶紧私聊Ta吧");
                                }
                                dialog.dismiss();
                                break;
                            case R.id.ll_user_qq_layout:
                                if (!TextUtils.isEmpty(qq) && !qq.equals("null")) {
                                    ValidateUtils.copyToClipboard(activity, qq);
                                } else {
                                    AppUtils2.showToast("对方暂未填写QQ哦，赶紧私聊Ta吧");
                                }
                                dialog.dismiss();
                                break;
                        }
                    }
                });
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Bottom sheet of share targets at full width. Every share call receives the same title,
     * content, imgUrl and text, and whichever registered item is clicked, the dialog closes
     * afterwards.
     */
    public void showShareDialog(BaseActivity activity, String title, String content, String imgUrl, String text) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_type10)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 1f)
                .setTag("DialogType10")
                .setCancelable(true)
                .setBindListener(new OnBindListener() {
                    @Override
                    public void bindView(DialogViewHolder holder) {

                    }
                })
                .setClickIds(R.id.wechat, R.id.circle_of_friends, R.id.qq_friends,R.id.qq_space,R.id.copy_the_link,io.rong.sight.R.id.tv_cancel)
                .setClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View v, BaseDialog dialog) {
                        switch (v.getId()) {
                            case R.id.wechat:
                                // The friend target passes 0 and the circle_of_friends target
                                // passes 1 as the second argument to the same shareToWechat call;
                                // everything else is identical.
                                ShareUtils.getInstance().shareToWechat(activity,0,title,content,imgUrl,text);
                                break;
                            case R.id.circle_of_friends:
                                ShareUtils.getInstance().shareToWechat(activity,1,title,content,imgUrl,text);
                                break;
                            case R.id.qq_space:
                                ShareUtils.getInstance().shareToQzone(activity,title,content,imgUrl,text);
                                break;
                            case R.id.qq_friends:
                                ShareUtils.getInstance().shareToQQ(activity,title,content,imgUrl,text);
                                break;
                            case R.id.copy_the_link:
                                // Copies imgUrl as the link, falling back to
                                // ShareUtils.DEFAULT_LINK when imgUrl is empty, then confirms with
                                // a toast.
                                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText(TextUtils.isEmpty(imgUrl)?ShareUtils.DEFAULT_LINK:imgUrl);
                                AppUtils2.showToast("复制链接成功");
                                break;
                        }
                        // Runs after the switch for every registered id, so tv_cancel, which
                        // matches no case, still closes the sheet.
                        dialog.dismiss();
                    }
                });
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Shared base for the two tip dialogs, using fixed layout dialog_type3 with tv_left and
     * tv_right as click ids. The caller supplies all binding and click handling, and because the
     * dialog is not cancelable, the caller's click code is what closes it.
     */
    public void showSimpleDialog(BaseActivity activity, final boolean isLeft,OnBindListener listener,OnClickListener clickListener){
        // A null activity makes the call a silent no-op, so callers such as showTipDialog need no
        // check of their own.
        if(activity==null)return;
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_type3)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("DialogType3")
                .setCancelable(false)
                .setBindListener(listener)
                .setClickIds(R.id.tv_left, R.id.tv_right)
                .setClickListener(clickListener);
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Offers two payment methods in a bottom sheet and starts PayActivity with the chosen one. The
     * availability of each method is read once from the global config before the sheet is built.
     */
    @SuppressLint("CheckResult")
    public void showPayDialog(BaseActivity activity,final String type,final String kind,final String needPay,final String phone,final String uid,final String transactioId) {
        // Option code: "0" shows both methods, "1" hides the first item, "2" hides the second, and
        // "3" hides both and shows a notice in the hint. For example, getAliPayState() 0 with
        // getWechatPayState() 1 gives "1".
        String options = "0";
        // Any exception while reading the config, such as a null config, leaves the code at "0",
        // so both methods stay visible.
        try {
            if (Global.getGlobalConfig().getAliPayState() == 0) {
                options = "1";
            }
            if (Global.getGlobalConfig().getWechatPayState() == 0) {
                options = "2";
            }
            // Checked last so it overrides the two single cases. With both states 0, options goes
            // "1" then "2" and finally "3".
            if (Global.getGlobalConfig().getAliPayState() == 0 && Global.getGlobalConfig().getWechatPayState() == 0) {
                options = "3";
            }
        } catch (Exception e) {
        }

        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        // Copied into a local that is not reassigned so the anonymous bind listener can capture
        // it; options itself is reassigned above and could not be captured.
        String finalOptions = options;
        builder.setLayoutId(R.layout.dialog_type4)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 1f)
                .setTag("showDialogType4_1")
                .setCancelable(false)
                .setBindListener(new OnBindListener() {
                    @Override
                    public void bindView(DialogViewHolder holder) {
                        holder.setVisibility(R.id.iv_hlep, View.VISIBLE);
                        holder.setText(R.id.tv_hint, "请选择支付方式");
                        holder.setText(R.id.tv_item_1, "支付宝支付");
                        holder.setText(R.id.tv_item_2, "微信支付");
                        // The codes are exclusive, so at most one of the three branches applies;
                        // "3" also replaces the hint text set just above.
                        if (finalOptions.equals("1")) {
                            holder.getView(R.id.tv_item_1).setVisibility(View.GONE);
                        }
                        if (finalOptions.equals("2")) {
                            holder.getView(R.id.tv_item_2).setVisibility(View.GONE);
                        }
                        if (finalOptions.equals("3")) {
                            holder.getView(R.id.tv_item_1).setVisibility(View.GONE);
                            holder.getView(R.id.tv_item_2).setVisibility(View.GONE);
                            holder.setText(R.id.tv_hint, "支付系统升级中，请稍后再试");
                        }
                    }
                })
                .setClickIds(R.id.iv_hlep, R.id.tv_item_1, R.id.tv_item_2, io.rong.sight.R.id.tv_cancel)
                .setKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        if (i == KeyEvent.KEYCODE_BACK) {
                            if (TextUtils.equals(type, "6")) {
                            }
                        }
                        // Returning false for every key leaves the event unconsumed, so key
                        // handling continues as it would without this listener.
                        return false;
                    }
                })
                .setClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View v, BaseDialog dialog) {
                        switch (v.getId()) {
                            case R.id.tv_item_1:
                                // The sheet is dismissed before PayActivity starts. The first
                                // argument "1" selects the first method, and all order details are
                                // passed through unchanged.
                                dialog.dismiss();
                                PayActivity.start(activity, "1",type,kind,needPay,phone,uid,transactioId);
                                break;
                            case R.id.tv_item_2:
                                dialog.dismiss();
                                // The second method needs the API level reported by
                                // getWXAppSupportAPI() to be at least a fixed threshold and the
                                // app to be installed. If either check fails, a toast is shown and
                                // no payment screen opens; the sheet is already dismissed in both
                                // cases.
                                if (WxManager.getInstance().getWxApi().getWXAppSupportAPI() >= 0x22000001 && WxManager.getInstance().getWxApi().isWXAppInstalled()) {
                                    PayActivity.start(activity, "2",type,kind,needPay,phone,uid,transactioId);
                                } else {
                                    ToastUtils.s(activity,"您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
                                }
                                break;
                            case io.rong.sight.R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.iv_hlep:
                                // Opens the help screen through an ARouter path without
                                // dismissing, so the sheet is still there when the user comes
                                // back.
                                ARouter.getInstance().build("/ui/pay/PayHelpActivity").navigation();
                                break;
                        }
                    }
                });
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Shows the amount, time and account the caller supplies, with no formatting. Close and
     * confirm clicks go to listener, which must dismiss because the dialog is not cancelable.
     */
    public void showCashInfoDialog(BaseActivity activity, String price, String time, String accout, OnClickListener listener) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_cash_layout)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("showDialogType_cash")
                .setCancelable(false)
                .setBindListener(holder -> {
                    ((TextView) holder.getView(R.id.tv_dialog_title)).setText(price);
                    ((TextView) holder.getView(R.id.tv_daozhang)).setText(time);
                    ((TextView) holder.getView(R.id.tv_cash_card_num)).setText(accout);
                })
                .setClickIds(R.id.iv_dialog_close,R.id.btn_dialog_sure)
                .setClickListener(listener);
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Reuses the cash layout for a refund notice. The amount and account are filled in, and the
     * icon slot is given a heading text.
     */
    public void showRefundDialog(BaseActivity activity, String price, String accout, OnClickListener listener) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_cash_layout)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("showDialogType_cash")
                .setCancelable(false)
                .setBindListener(holder -> {
                    ((TextView) holder.getView(R.id.tv_dialog_title)).setText(price);
                    ((TextView) holder.getView(R.id.iv_dialog_icon)).setText("退款提示");
                    ((TextView) holder.getView(R.id.tv_cash_card_num)).setText(accout);
                    // The time row used by showCashInfoDialog is hidden, and the body text is
                    // replaced with a fixed refund notice.
                    holder.getView(R.id.tv_daozhang).setVisibility(View.GONE);
                    ((TextView) holder.getView(R.id.tv_dialog_content)).setText("请确定好账号，因为账号问题退款未能到达您的账号，平台不承担责任。退款将在审核通过后7个工作日内到达");
                })
                .setClickIds(R.id.iv_dialog_close,R.id.btn_dialog_sure)
                .setClickListener(listener);
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Shows a web page with a checkbox below it. btn_sure is the only registered id and it
     * dismisses, so the checkbox only takes effect through its own change listener.
     */
    public void showWebDialog(BaseActivity activity,String url) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_web)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("Dialogweb")
                .setCancelable(false)
                .setBindListener(new OnBindListener() {
                    @Override
                    public void bindView(DialogViewHolder holder) {
                        WebView webView=holder.getView(R.id.webview);
                        CheckBox checkBox=holder.getView(R.id.cb_checked);
                        // Loading is started before the settings are changed and the client is
                        // set, all in the same bind call.
                        webView.loadUrl(url);
                        WebSettings webSettings = webView.getSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        // A plain WebViewClient makes links open inside this WebView instead of
                        // being passed to another app.
                        webView.setWebViewClient(new WebViewClient());
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if(isChecked){
                                    // Stores 1 when checked and 0 when unchecked, keyed by the
                                    // logged-in user's id, so each user has a separate flag. This
                                    // needs a login bean to be present when the box is toggled.
                                    SpUtils.putInt(UserManager.getInstance().getLoginBean().getAppUser().getId(),1);
                                }else {
                                    SpUtils.putInt(UserManager.getInstance().getLoginBean().getAppUser().getId(),0);
                                }
                            }
                        });
                    }
                })
                .setClickIds(R.id.btn_sure)
                .setClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View v, BaseDialog dialog) {
                        dialog.dismiss();
                    }
                });
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Confirms exchanging a gift. The title is built from the bean's price, for example price 50
     * gives a title ending in "50金豆", and the price view shows the same number. Clicks on confirm
     * and close go to listener, and the dialog is returned.
     */
    public BaseDialog showGiftDialog(BaseActivity activity, BaseBean bean, String content, String text, OnClickListener listener) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_gift)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("sayHello")
                .setCancelable(true)
                .setBindListener(holder -> {
                    // The icon is loaded through ImageLoader only when the bean has an image;
                    // otherwise the layout's icon remains.
                    if (!TextUtils.isEmpty(bean.getImage())) {
                        ImageView icon=holder.getView(R.id.iv_dialog_icon);
                        ImageLoader.getInstance().loadImage(activity,icon,bean.getImage());
                    }
                    // The body text is replaced only when content is non-empty, whereas name,
                    // price and button text are always written, even when empty.
                    if (!TextUtils.isEmpty(content)) {
                        ((TextView) holder.getView(R.id.tv_dialog_content)).setText(content);
                    }
                    ((TextView) holder.getView(R.id.tv_dialog_title)).setText("兑换当前礼物将扣除" + bean.getPrice() + "金豆");
                    ((TextView) holder.getView(R.id.tv_price_gift)).setText("" + bean.getPrice());
                    ((TextView) holder.getView(R.id.tv_gift_name)).setText(bean.getName());
                    ((TextView) holder.getView(R.id.btn_dialog_sure)).setText(text);
                    TextView vip=holder.getView(R.id.tv_vip_tag);
                    // A state of 1 shows the VIP tag; any other value hides it, because a dialog's
                    // views may start with either visibility in the layout.
                    if(bean.getState()==1){
                        vip.setVisibility(View.VISIBLE); //是vip礼物才显示
                    }else{
                        vip.setVisibility(View.GONE);
                    }

                })
                .setClickIds(R.id.btn_dialog_sure,R.id.iv_dialog_close)
                .setClickListener(listener);
        BaseDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    /**
     * Same layout and tag as showGiftDialog, but the caller supplies the title instead of a price
     * sentence, and the icon goes through GlideImageView rather than ImageLoader.
     */
    public BaseDialog showGiftExchangeDialog(BaseActivity activity, BaseBean bean,String title, String content, String text, OnClickListener listener) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_gift)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("sayHello")
                .setCancelable(true)
                .setBindListener(holder -> {
                    // When the bean has an image, the icon view is taken as a GlideImageView and
                    // the image string is passed to its c method; otherwise the layout's icon
                    // stays.
                    if (!TextUtils.isEmpty(bean.getImage())) {
                        GlideImageView icon=holder.getView(R.id.iv_dialog_icon);
                        icon.c(bean.getImage());
                    }
                    if (!TextUtils.isEmpty(content)) {
                        ((TextView) holder.getView(R.id.tv_dialog_content)).setText(content);
                    }
                    ((TextView) holder.getView(R.id.tv_dialog_title)).setText(title);
                    ((TextView) holder.getView(R.id.tv_price_gift)).setText("" + bean.getPrice());
                    ((TextView) holder.getView(R.id.tv_gift_name)).setText(bean.getName());
                    ((TextView) holder.getView(R.id.btn_dialog_sure)).setText(text);
                    TextView vip=holder.getView(R.id.tv_vip_tag);
                    if(bean.getState()==1){
                        vip.setVisibility(View.VISIBLE); //是vip礼物才显示
                    }else{
                        vip.setVisibility(View.GONE);
                    }

                })
                .setClickIds(R.id.btn_dialog_sure,R.id.iv_dialog_close)
                .setClickListener(listener);
        BaseDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    /**
     * A single-button prompt. Every field is optional and overrides the layout only when given,
     * and clicks on the button and close icon go to listener.
     */
    public BaseDialog showBecomeVipDialog(BaseActivity activity, int resId, String title, String content, String text, OnClickListener listener) {
        AppUtils2.log("44444444444444444");
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_become_vip)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("sayHello")
                .setCancelable(true)
                .setBindListener(holder -> {
                    // A resId of 0 means no icon was supplied, so the layout's image is kept;
                    // empty strings likewise keep the layout's texts.
                    if (resId != 0) {
                       ((ImageView) holder.getView(R.id.iv_dialog_icon)).setImageResource(resId);
                    }
                    if (!TextUtils.isEmpty(content)) {
                        ((TextView) holder.getView(R.id.tv_dialog_content)).setText(content);
                    }
                    if (!TextUtils.isEmpty(title)) {
                        ((TextView) holder.getView(R.id.tv_dialog_title)).setText(title);
                    }
                    if (!TextUtils.isEmpty(text)) {
                        ((Button) holder.getView(R.id.btn_dialog_sure)).setText(text);
                    }
                })
                .setClickIds(R.id.btn_dialog_sure, R.id.iv_dialog_close)
                .setClickListener(listener);
        BaseDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    /**
     * Confirmation prompt with an empty bind step: the layout's text is shown as-is, and both
     * tv_sure and tv_cancel are handled by the caller's listener.
     */
    public BaseDialog showLogoutDialog(BaseActivity activity, OnClickListener listener) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.zhuxiao_layout)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("zhuxiao")
                .setCancelable(true)
                .setBindListener(holder -> {
                })
                .setClickIds(R.id.tv_sure,io.rong.sight.R.id.tv_cancel)
                .setClickListener(listener);
        BaseDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    /**
     * Same optional-override binding as showBecomeVipDialog, with two buttons. text1 labels the
     * left button and text2 the right one, and close and both buttons go to listener.
     */
    public BaseDialog showTwoButtonVipDialog(BaseActivity activity, int resId, String title, String content, String text1, String text2, OnClickListener listener) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_towbutton_vip)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("sayHello")
                .setCancelable(true)
                .setBindListener(holder -> {
                    // A resId of 0 keeps the layout icon; each string overrides its view only when
                    // non-empty.
                    if (resId != 0) {
                        ((ImageView) holder.getView(R.id.iv_dialog_icon)).setImageResource(resId);
                    }
                    if (!TextUtils.isEmpty(content)) {
                        ((TextView) holder.getView(R.id.tv_dialog_content)).setText(content);
                    }
                    if (!TextUtils.isEmpty(title)) {
                        ((TextView) holder.getView(R.id.tv_dialog_title)).setText(title);
                    }
                    if (!TextUtils.isEmpty(text1)) {
                        ((Button) holder.getView(R.id.btn_dialog_left)).setText(text1);
                    }
                    if (!TextUtils.isEmpty(text2)) {
                        ((Button) holder.getView(R.id.btn_dialog_right)).setText(text2);
                    }
                })
                .setClickIds(R.id.btn_dialog_right, R.id.btn_dialog_left, R.id.iv_dialog_close)
                .setClickListener(listener);
        BaseDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    /**
     * Enables JavaScript, starts loading the given address, sets the cache mode to LOAD_NO_CACHE
     * and installs a client that keeps navigation inside this view. showCashWebDialog is the
     * caller here.
     */
    public final void loadWebContent(WebView mWebView,String url) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.loadUrl(url);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AppUtils2.log(" url:"+url);
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Not cancelable, and iv_dialog_close, its only registered id, dismisses it. The dialog is
     * returned to the caller.
     */
    public BaseDialog showBxgInfoDialog(BaseActivity activity, String content) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.bxg_info_dialog)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("sayHello")
                .setCancelable(false)
                .setBindListener(holder -> {
                    // The unit suffix is appended to the caller's text, for example "120" becomes
                    // "120金豆"; an empty content leaves the layout text unchanged.
                    if (!TextUtils.isEmpty(content)) {
                        ((TextView) holder.getView(R.id.tv_txt_2)).setText(content+"金豆");
                    }
                })
                .setClickIds(R.id.iv_dialog_close)
                .setClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View v, BaseDialog dialog) {
                        dialog.dismiss();
                    }
                });
        BaseDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    /**
     * Lets the user request a conversion of dia into money. The request is sent from inside the
     * commit click, and the dialog stays open until the server reports success or the user closes
     * it.
     */
    public BaseDialog showExchangeDialog(BaseActivity activity, int dia, int xs) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_diaduihua_layout)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("duihuanzuanshi")
                .setCancelable(false)
                .setBindListener(holder -> {
                    // Shows the held amount dia and its value as the integer quotient dia / xs,
                    // for example dia 250 with xs 100 shows 2. xs must not be 0, since integer
                    // division by zero throws ArithmeticException while binding.
                    holder.setText(R.id.total_dia_num,"您共有        " + dia + "金豆");
                    holder.setText(R.id.tv_duihuan_value,"可兑换" + dia / xs + "元");
                })
                .setClickIds(R.id.iv_close,R.id.tv_commit)
                .setClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View v, BaseDialog dialog) {
                        switch (v.getId()) {
                            case R.id.iv_close:
                                dialog.dismiss();
                                break;
                            case R.id.tv_commit:
                                EditText view=holder.getView(R.id.et_user_shenqing);
                                // An empty field produces a toast and no request.
                                if (TextUtils.isEmpty(view.getText())) {
                                    AppUtils2.showToast("兑换金额不能为空哦");
                                } else {
                                    // The amount must be a multiple of 10: for example 120 passes,
                                    // while 125 gives a toast and no request.
                                    if (Integer.parseInt(view.getText().toString()) % 10 != 0) {
                                        AppUtils2.showToast("只能输入10的整数倍哦");
                                    } else {
                                        // The progress dialog shown here is closed in every
                                        // outcome below: after success, after a non-200 status and
                                        // in the error consumer.
                                        AppUtils2.showLoadingDialogWithMessage(activity, "正在发送请求...");
                                        // The request carries the logged-in user's id, a sign
                                        // computed by SignUtils from that id, the token and the
                                        // entered amount as text. A login bean must therefore be
                                        // present.
                                        BaseModel mode = new BaseModel();
                                        mode.setUserId(UserManager.getInstance().getLoginBean().getAppUser().getId());
                                        mode.setSign(SignUtils.sign(UserManager.getInstance().getLoginBean().getAppUser().getId()));
                                        mode.setToken(UserManager.getInstance().getLoginBean().getAppUser().getToken());
                                        mode.setDia(view.getText().toString()+"");
                                        // RxSchedulers.applySchedulers() is composed in before
                                        // subscribe, and the two consumers update the UI from the
                                        // result.
                                        ApiClient.getInstance().getApi().diaToMoney(mode).compose((RxSchedulers.applySchedulers()))
                                                .subscribe(new Consumer<BaseObjectBean>() {
                                                    @Override
                                                    public void accept(BaseObjectBean baseBean) throws Throwable {
                                                        // Only status 200 counts as success: a toast is
                                                        // shown, an EvGiftMsg tagged "succss" is posted with
                                                        // code 102 through EvBusUtils so listeners can
                                                        // refresh, and the dialog closes.
                                                        if (baseBean.getStatus() == 200) {
                                                            AppUtils2.showToast("兑换成功");
                                                            EvGiftMsg evGiftMsg=new EvGiftMsg();
                                                            evGiftMsg.setTag("succss");
                                                            EvBusUtils.postMsg(evGiftMsg, 102);
                                                            dialog.dismiss();
                                                        } else {
                                                            // On any other status the server message is shown
                                                            // and the dialog stays open, so the user can correct
                                                            // the amount and resubmit.
                                                            AppUtils2.showToast(baseBean.getMsg() + "");
                                                        }
                                                        // Runs after either status branch so the progress
                                                        // dialog never stays up; the error consumer does the
                                                        // same on failure.
                                                        AppUtils2.dismissProgressDialog();

                                                    }
                                                }, throwable -> AppUtils2.dismissProgressDialog());

                                    }
                                }
                                break;
                        }
                    }
                });
        BaseDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    /**
     * Not cancelable, with no bind step: the layout is shown as-is, and both of its buttons go to
     * the caller's listener, which must dismiss.
     */
    public void showCardExtraDialog(BaseActivity activity, OnClickListener listener) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_card_extra_layout)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("showDialogType_cash")
                .setCancelable(false)
                .setClickIds(R.id.tv_sure_btn,R.id.tv_cancel_btn)
                .setClickListener(listener);
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Bottom sheet at full width. The caller binds the views and handles the cancel entry and all
     * four choice ids through listener, and no click here dismisses by itself.
     */
    public void showCardTimeDialog(BaseActivity activity, OnBindListener bindListener, OnClickListener listener) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_card_time_layout)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 1.0f)
                .setTag("showDialogType_cash")
                .setCancelable(false)
                .setBindListener(bindListener)
                .setClickIds(R.id.tv_time_cancel,R.id.tv_time_changqi,R.id.tv_time_all,R.id.tv_time_wanshang,R.id.tv_time_baitian)
                .setClickListener(listener);
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Shows the layout unchanged. btn_dialog_sure is its only registered id, and the dialog is not
     * cancelable, so the caller's listener must dismiss it.
     */
    public void showChatPrivateDialog(BaseActivity activity, OnClickListener listener) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_chart_privite)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("showDialogType_cash")
                .setCancelable(false)
                .setBindListener(holder -> {
                })
                .setClickIds(R.id.btn_dialog_sure)
                .setClickListener(listener);
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Offers two ways to unlock a chat. The unlock button's label shows the configured price, and
     * all three ids go to listener.
     */
    public void showChatUnlockDialog(BaseActivity activity, OnClickListener listener) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_chart_jiesuo)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("showDialogType_cash")
                .setCancelable(false)
                .setBindListener(holder -> {
                    Button btn=holder.getView(R.id.btn_dia_open);
                    // Uses the unlock price from the bean stored under "xbapp_price" when one
                    // exists, for example 80 gives a label with 80; without a stored bean the
                    // label falls back to 100.
                    if(SpUtils.getBean("xbapp_price")!=null){
                        String price="消耗（"+SpUtils.getBean("xbapp_price").getUnlockChatPirice()+"金豆）解锁";
                        btn.setText(price);
                    }else{
                        btn.setText("消耗（100金豆）解锁");
                    }
                })
                .setClickIds(R.id.iv_dialog_close,R.id.btn_open_vip,R.id.btn_dia_open)
                .setClickListener(listener);
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Lets the user enter a long text: the button is labelled on bind, and close and confirm
     * clicks go to listener, which must read the field and dismiss.
     */
    public void showActivityPriceDialog(BaseActivity activity, OnClickListener listener) {
        BaseDialog.DialogBuilder builder = new BaseDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_activity_price)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.40f)
                .setScreenWidth(activity, 0.8f)
                .setTag("showDialogType_activitytype")
                .setCancelable(false)
                .setBindListener(holder -> {
                    holder.setText(R.id.btn_dialog_sure,"确定");
                    EditText editText=holder.getView(R.id.tv_dialog_content);
                    // setFilters replaces any filters the layout set on the field, so
                    // InputLengthFilter(0, 2000) becomes the only filter on the input.
                    editText.setFilters(new InputFilter[]{new InputLengthFilter(0, 2000)});
                })
                .setClickIds(R.id.iv_dialog_close,R.id.btn_dialog_sure)
                .setKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        // the back key is consumed so the dialog cannot be dismissed with it
                        return i == KeyEvent.KEYCODE_BACK;
                    }
                })
                .setClickListener(listener);
        BaseDialog dialog = builder.build();
        dialog.show();
    }
}
