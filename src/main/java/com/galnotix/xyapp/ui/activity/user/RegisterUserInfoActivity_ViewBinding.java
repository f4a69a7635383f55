/*
 * Binds the registration profile screen's views to fields of a RegisterUserInfoActivity and wires
 * its clickable views to one handler. The constructor looks up each view by id in the source view
 * and stores it on the target activity. For each clickable view it also keeps the view in a field
 * of its own and attaches a listener that forwards to target.onViewClicked, which tells the views
 * apart by id. unbind reverses this: it clears the target's fields, detaches every listener and
 * drops the held views. It must follow the constructor and can succeed only once.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;
import com.sunfusheng.GlideImageView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class RegisterUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled here. unbind sets it to null and relies on that null to
   * detect a second call.
   */
  public RegisterUserInfoActivity target;

  /**
   * Held only so unbind can detach the listener set on it. Each of the view fields below serves
   * the same purpose for its own clickable view.
   */
  public View viewIvTopBack;

  public View viewGivUserHeader;

  public View viewRllSexBoy;

  public View viewRllSexGirl;

  public View viewTvAge;

  public View viewIvGenerateName;

  public View viewTvTopRight;

  public View viewIvNextBtn;

  /**
   * Each step reads one id from source on its own, so the order of lookups does not change the
   * result. The last text argument of each lookup names the field and method that the view serves,
   * matching the target member it fills.
   */
  public RegisterUserInfoActivity_ViewBinding(final RegisterUserInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once and then cast to the field's
    // type. The object stored on the target is therefore the same one that later gets its listener
    // removed.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // Every listener here forwards the clicked view to the same onViewClicked. Adding a clickable
    // view therefore means adding a new case there, keyed on its id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // titleLine is kept as a plain View, so no cast is made.
    target.titleLine = ViewFinder.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.layoutTitle = ViewFinder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", ConstraintLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.giv_user_header, "field 'givUserHeader' and method 'onViewClicked'");
    target.givUserHeader = ViewFinder.castView(view, R.id.giv_user_header, "field 'givUserHeader'", GlideImageView.class);
    viewGivUserHeader = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_nick_tag, "field 'tvNickTag'", TextView.class);
    target.etNick = ViewFinder.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    target.tvSexTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_sex_tag, "field 'tvSexTag'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.rll_sex_boy, "field 'rllSexBoy' and method 'onViewClicked'");
    target.rllSexBoy = ViewFinder.castView(view, R.id.rll_sex_boy, "field 'rllSexBoy'", ImageView.class);
    viewRllSexBoy = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.rll_sex_girl, "field 'rllSexGirl' and method 'onViewClicked'");
    target.rllSexGirl = ViewFinder.castView(view, R.id.rll_sex_girl, "field 'rllSexGirl'", ImageView.class);
    viewRllSexGirl = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSexLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_sex_layout, "field 'llSexLayout'", LinearLayout.class);
    target.tvAgeTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_age_tag, "field 'tvAgeTag'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = ViewFinder.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    viewTvAge = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_num_tag, "field 'tvNumTag'", TextView.class);
    target.etWxNum = ViewFinder.findRequiredViewAsType(source, R.id.et_wx_num, "field 'etWxNum'", EditText.class);
    target.etQqNum = ViewFinder.findRequiredViewAsType(source, R.id.et_qq_num, "field 'etQqNum'", EditText.class);
    target.switchBtnWechart = ViewFinder.findRequiredViewAsType(source, R.id.switch_btn_wechart, "field 'switchBtnWechart'", Switch.class);
    target.clOtherNumLayout = ViewFinder.findRequiredViewAsType(source, R.id.cl_other_num_layout, "field 'clOtherNumLayout'", ConstraintLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_generate_name, "field 'ivGenerateName' and method 'onViewClicked'");
    target.ivGenerateName = ViewFinder.castView(view, R.id.iv_generate_name, "field 'ivGenerateName'", ImageView.class);
    viewIvGenerateName = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbWechart = ViewFinder.findRequiredViewAsType(source, R.id.rb_wechart, "field 'rbWechart'", RadioButton.class);
    target.rbQq = ViewFinder.findRequiredViewAsType(source, R.id.rb_qq, "field 'rbQq'", RadioButton.class);
    target.rg = ViewFinder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // tv_top_right and iv_next_btn only receive clicks and the activity has no field for them.
    // Only the local view fields reference them, and unbind clears no target field for them.
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "method 'onViewClicked'");
    viewTvTopRight = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_next_btn, "method 'onViewClicked'");
    viewIvNextBtn = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterUserInfoActivity target = this.target;
    // Copies target into a local before clearing the field. A second call then sees null and
    // throws instead of touching listeners that were already removed.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be collected along with the layout. Any
    // code in the activity that reads them afterwards must expect null.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.titleLine = null;
    target.layoutTitle = null;
    target.givUserHeader = null;
    target.tvNickTag = null;
    target.etNick = null;
    target.tvSexTag = null;
    target.rllSexBoy = null;
    target.rllSexGirl = null;
    target.llSexLayout = null;
    target.tvAgeTag = null;
    target.tvAge = null;
    target.tvNumTag = null;
    target.etWxNum = null;
    target.etQqNum = null;
    target.switchBtnWechart = null;
    target.clOtherNumLayout = null;
    target.ivGenerateName = null;
    target.rbWechart = null;
    target.rbQq = null;
    target.rg = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, which captures target. The held view is then dropped.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewGivUserHeader.setOnClickListener(null);
    viewGivUserHeader = null;
    viewRllSexBoy.setOnClickListener(null);
    viewRllSexBoy = null;
    viewRllSexGirl.setOnClickListener(null);
    viewRllSexGirl = null;
    viewTvAge.setOnClickListener(null);
    viewTvAge = null;
    viewIvGenerateName.setOnClickListener(null);
    viewIvGenerateName = null;
    viewTvTopRight.setOnClickListener(null);
    viewTvTopRight = null;
    viewIvNextBtn.setOnClickListener(null);
    viewIvNextBtn = null;
  }
}
