/*
 * Binds the membership screen's views to fields of a RegisterVipInfoActivity and wires its
 * tappable views to one click handler. The constructor finds each view by id in the source view
 * and stores it on the target. For the eight tappable views it also keeps the view locally and
 * attaches a listener that calls target.onViewClicked, which switches on the view id. unbind can
 * succeed only once. It clears the target fields and detaches those listeners, after which the
 * activity's null checks on tv0, tvTopTitle and tvDay2 treat the screen as unbound.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class RegisterVipInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value is how a repeated unbind is detected.
   */
  public RegisterVipInfoActivity target;

  /**
   * Kept so unbind can remove the listener. The seven view fields after it do the same for the
   * other tappable views.
   */
  public View viewIvTopBack;

  public View viewTvTopRight;

  public View viewTvOpenSuperVip;

  public View viewTvPrice2;

  public View viewTvPrice30;

  public View viewTvPrice90;

  public View viewTv1;

  public View viewTvLookVipTequan;

  /**
   * Every field the activity marks with BindView is filled here, each from its own id lookup in
   * source.
   */
  public RegisterVipInfoActivity_ViewBinding(final RegisterVipInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // A tappable view is found once and then cast to the field type. The object stored on the
    // target is therefore the same one that unbind unhooks.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // The listener captures target, so it keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // tvTopRight is both stored and clickable, and tapping it opens the pay help route in
    // onViewClicked.
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTvTopRight = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSuperVipPrice = ViewFinder.findRequiredViewAsType(source, R.id.tv_super_vip_price, "field 'tvSuperVipPrice'", TextView.class);
    target.tvSuperVipDanjia = ViewFinder.findRequiredViewAsType(source, R.id.tv_super_vip_danjia, "field 'tvSuperVipDanjia'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_open_super_vip, "field 'tvOpenSuperVip' and method 'onViewClicked'");
    target.tvOpenSuperVip = ViewFinder.castView(view, R.id.tv_open_super_vip, "field 'tvOpenSuperVip'", TextView.class);
    viewTvOpenSuperVip = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_day2, "field 'ivDay2'", ImageView.class);
    target.tv2dayTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_2day_tag, "field 'tv2dayTag'", TextView.class);
    target.tvDay2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
    // The three price views also act as buttons: a tap opens the pay dialog for that tier, which
    // reads priceBean.
    view = ViewFinder.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2' and method 'onViewClicked'");
    target.tvPrice2 = ViewFinder.castView(view, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    viewTvPrice2 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay30 = ViewFinder.findRequiredViewAsType(source, R.id.iv_day30, "field 'ivDay30'", ImageView.class);
    target.tvDay30 = ViewFinder.findRequiredViewAsType(source, R.id.tv_day30, "field 'tvDay30'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_price30, "field 'tvPrice30' and method 'onViewClicked'");
    target.tvPrice30 = ViewFinder.castView(view, R.id.tv_price30, "field 'tvPrice30'", TextView.class);
    viewTvPrice30 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay90 = ViewFinder.findRequiredViewAsType(source, R.id.iv_day90, "field 'ivDay90'", ImageView.class);
    target.tvMonth3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_month_3, "field 'tvMonth3'", TextView.class);
    target.tvDay90 = ViewFinder.findRequiredViewAsType(source, R.id.tv_day90, "field 'tvDay90'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_price90, "field 'tvPrice90' and method 'onViewClicked'");
    target.tvPrice90 = ViewFinder.castView(view, R.id.tv_price90, "field 'tvPrice90'", TextView.class);
    viewTvPrice90 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv0 has no click handler, and the activity uses it only in null checks that test whether
    // views are bound.
    target.tv0 = ViewFinder.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    // tv_1 opens the membership agreement page and tv_look_vip_tequan opens the privilege page,
    // both through onViewClicked.
    view = ViewFinder.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = ViewFinder.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    viewTv1 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVipTequanImg = ViewFinder.findRequiredViewAsType(source, R.id.iv_vip_tequan_img, "field 'ivVipTequanImg'", GlideImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_look_vip_tequan, "field 'tvLookVipTequan' and method 'onViewClicked'");
    target.tvLookVipTequan = ViewFinder.castView(view, R.id.tv_look_vip_tequan, "field 'tvLookVipTequan'", TextView.class);
    viewTvLookVipTequan = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNomorVipLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_nomor_vip_layout, "field 'llNomorVipLayout'", LinearLayout.class);
    // refreshLayout has no click handler. initView uses it without a null check, while
    // hideLoading checks it for null.
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RegisterVipInfoActivity target = this.target;
    // A second call finds null here and throws before touching views that were already released.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's views read null, and its checks rely on that to skip late
    // presenter replies and events.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvSuperVipPrice = null;
    target.tvSuperVipDanjia = null;
    target.tvOpenSuperVip = null;
    target.ivDay2 = null;
    target.tv2dayTag = null;
    target.tvDay2 = null;
    target.tvPrice2 = null;
    target.ivDay30 = null;
    target.tvDay30 = null;
    target.tvPrice30 = null;
    target.ivDay90 = null;
    target.tvMonth3 = null;
    target.tvDay90 = null;
    target.tvPrice90 = null;
    target.tv0 = null;
    target.tv1 = null;
    target.ivVipTequanImg = null;
    target.tvLookVipTequan = null;
    target.llNomorVipLayout = null;
    target.refreshLayout = null;

    // Each listener set in the constructor is removed here, and then the held view is dropped.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvTopRight.setOnClickListener(null);
    viewTvTopRight = null;
    viewTvOpenSuperVip.setOnClickListener(null);
    viewTvOpenSuperVip = null;
    viewTvPrice2.setOnClickListener(null);
    viewTvPrice2 = null;
    viewTvPrice30.setOnClickListener(null);
    viewTvPrice30 = null;
    viewTvPrice90.setOnClickListener(null);
    viewTvPrice90 = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTvLookVipTequan.setOnClickListener(null);
    viewTvLookVipTequan = null;
  }
}
