/*
 * Wires UserCardRenzhenActivity's views. The constructor finds each required view by id under the
 * given root and casts it into the matching activity field. For the back, top-right,
 * upload-picture and submit views it also sets a listener that forwards the click to
 * onViewClicked, where the view id picks the action. Those four views are held in fields so that
 * unbind can remove their listeners after it has nulled the activity's view fields. unbind is
 * single-use: it clears target first, and a second call throws IllegalStateException.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.galnotix.xyapp.R;
import com.sunfusheng.GlideImageView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class UserCardRenzhenActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  public UserCardRenzhenActivity target;

  /**
   * Kept only to detach its listener during unbind. The same holds for the three view fields
   * below.
   */
  public View ivTopBackView;

  public View tvTopRightView;

  public View btnUpdatePicView;

  public View btnSubmitView;

  public UserCardRenzhenActivity_ViewBinding(final UserCardRenzhenActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the handler that this lookup serves.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTopRightIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_top_right_icon, "field 'ivTopRightIcon'", ImageView.class);
    target.etUserName = ViewFinder.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserCardNum = ViewFinder.findRequiredViewAsType(source, R.id.et_user_card_num, "field 'etUserCardNum'", EditText.class);
    // The photo view is found and cast like the text fields. The activity passes each uploaded URL
    // to it.
    target.givUserCardPic = ViewFinder.findRequiredViewAsType(source, R.id.giv_user_card_pic, "field 'givUserCardPic'", GlideImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_update_pic, "field 'btnUpdatePic' and method 'onViewClicked'");
    target.btnUpdatePic = ViewFinder.castView(view, R.id.btn_update_pic, "field 'btnUpdatePic'", RoundTextView.class);
    btnUpdatePicView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = ViewFinder.castView(view, R.id.btn_submit, "field 'btnSubmit'", RoundTextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserCardRenzhenActivity target = this.target;
    // The check comes before any clearing, so a second call fails without changing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRightIcon = null;
    target.etUserName = null;
    target.etUserCardNum = null;
    target.givUserCardPic = null;
    target.btnUpdatePic = null;
    target.btnSubmit = null;

    // Listeners are removed only after the activity fields are nulled. Each stored view is
    // non-null here once the constructor has completed.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    btnUpdatePicView.setOnClickListener(null);
    btnUpdatePicView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
