/*
 * Connects ReplyCommentActivity's twenty view fields to the views in a given source view. Three
 * views (close, header avatar and send) are also click sources. Each forwards the clicked view to
 * onViewClicked, which branches on the view id. Those three views are kept in their own fields so
 * unbind can remove their listeners after the activity's fields are set to null. unbind clears all
 * the bindings, and a second call throws IllegalStateException.
 */
package com.galnotix.xyapp.ui.activity.dynamic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class ReplyCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  public ReplyCommentActivity target;

  /**
   * closeView, headerView and sendView each hold one clickable view only so that unbind can remove
   * its listener.
   */
  public View closeView;

  public View headerView;

  public View sendView;

  public ReplyCommentActivity_ViewBinding(final ReplyCommentActivity target, View source) {
    this.target = target;

    View view;
    // The view found here is both cast into ivClose and given the click listener, so the field and
    // the click source are one widget.
    view = ViewFinder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = ViewFinder.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(
        View p0) {
        // The clicked view is passed on, so the activity's single handler can tell close, avatar
        // and send apart by id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The header avatar is wired the same way as the close icon; clicking it opens the commenter's
    // profile through the activity's handler.
    view = ViewFinder.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = ViewFinder.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    headerView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvHeaderTag = ViewFinder.findRequiredViewAsType(source, R.id.cv_header_tag, "field 'cvHeaderTag'", CardView.class);
    target.tvUserName = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSexGril = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_sex_gril, "field 'tvUserSexGril'", TextView.class);
    target.tvUserSexBoy = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_sex_boy, "field 'tvUserSexBoy'", TextView.class);
    target.tvTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = ViewFinder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvHuifu = ViewFinder.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tvHuifu'", TextView.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etContent = ViewFinder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The send button is the third view wired to the shared handler, which checks for empty input
    // before posting.
    view = ViewFinder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = ViewFinder.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    sendView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining six views are plain lookups with no listener, and the activity hides four of
    // them in initView.
    target.tvDelete = ViewFinder.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llRpTag = ViewFinder.findRequiredViewAsType(source, R.id.ll_rp_tag, "field 'llRpTag'", LinearLayout.class);
    target.tvDiancaiNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_diancai_num, "field 'tvDiancaiNum'", TextView.class);
    target.ivDiancaiIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_diancai_icon, "field 'ivDiancaiIcon'", ImageView.class);
    target.tvDianzanNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_dianzan_num, "field 'tvDianzanNum'", TextView.class);
    target.ivDianzanIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_dianzan_icon, "field 'ivDianzanIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReplyCommentActivity target = this.target;
    // Throws if bindings were already cleared, because the fields and saved views would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are set to null, the activity's result callbacks see tvContent as null and
    // return early.
    target.ivClose = null;
    target.tvTitle = null;
    target.ivHeader = null;
    target.cvHeaderTag = null;
    target.tvUserName = null;
    target.tvUserSexGril = null;
    target.tvUserSexBoy = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvHuifu = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.etContent = null;
    target.btnSend = null;
    target.tvDelete = null;
    target.llRpTag = null;
    target.tvDiancaiNum = null;
    target.ivDiancaiIcon = null;
    target.tvDianzanNum = null;
    target.ivDianzanIcon = null;

    // Listeners are removed through the saved views because the matching activity fields have just
    // been set to null.
    closeView.setOnClickListener(null);
    closeView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
