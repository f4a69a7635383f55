/*
 * Connects the membership activity's fields to its layout and removes those links again. The
 * constructor looks up each view in the source view by id and stores it on the activity. For nine
 * clickable views it also attaches a listener that forwards the click to onViewClicked, and keeps
 * that view in its own field. unbind reverses all of this: it nulls every activity field and
 * detaches each listener. This is why the activity's callbacks check views for null before using
 * them.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.moos.library.HorizontalProgressView;
import com.galnotix.xyapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Implements Unbinder, so the object that does the binding can later release the views through
 * unbind.
 */
public class VipInfoActivity_ViewBinding implements Unbinder {
	/**
	 * This is cleared to null in unbind, and that null later marks the bindings as already
	 * released.
	 */
	public VipInfoActivity target;
	/**
	 * These fields keep a reference to each view that got a click listener, so unbind can detach
	 * exactly those listeners after the activity fields are cleared.
	 */
	public View viewTopBack;
	public View viewTopRight;
	public View viewJifenWhy;
	public View viewOpenSuperVip;
	public View viewPrice2;
	public View viewPrice30;
	public View viewPrice90;
	public View viewTv1;
	public View viewLookVipTequan;

	public VipInfoActivity_ViewBinding(VipInfoActivity target, View source) {
		this.target = target;

		// A single local variable is reused for each clickable view, so that one object can be
		// cast, stored in its field and given a listener.
		View view;
		// Fields
		view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
		target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
		viewTopBack = view;
		// Each listener calls the shared onViewClicked, which switches on the view id. Adding a
		// clickable view needs a listener here and a case in that switch.
		view.setOnClickListener(new ViewClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}});
		// Views without a click handler are fetched and cast in one call. Every @BindView field in
		// the activity needs a matching line here and a matching null line in unbind.
		target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
		view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
		target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
		viewTopRight = view;
		view.setOnClickListener(new ViewClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}});
		target.ivHeader = ViewFinder.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", GlideImageView.class);
		target.cdHeaderLayout = ViewFinder.findRequiredViewAsType(source, R.id.cd_header_layout, "field 'cdHeaderLayout'", CardView.class);
		target.tvUsername = ViewFinder.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
		target.tvVipLv = ViewFinder.findRequiredViewAsType(source, R.id.tv_vip_lv, "field 'tvVipLv'", TextView.class);
		target.tvVipTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
		view = ViewFinder.findRequiredView(source, R.id.tv_jifen_why, "field 'tvJifenWhy' and method 'onViewClicked'");
		target.tvJifenWhy = ViewFinder.castView(view, R.id.tv_jifen_why, "field 'tvJifenWhy'", TextView.class);
		viewJifenWhy = view;
		view.setOnClickListener(new ViewClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}});
		target.tvJifen = ViewFinder.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
		target.progressViewHorizontal = ViewFinder.findRequiredViewAsType(source, R.id.progressView_horizontal, "field 'progressViewHorizontal'", HorizontalProgressView.class);
		target.tvVipStart = ViewFinder.findRequiredViewAsType(source, R.id.tv_vip_start, "field 'tvVipStart'", TextView.class);
		target.tvVipEnd = ViewFinder.findRequiredViewAsType(source, R.id.tv_vip_end, "field 'tvVipEnd'", TextView.class);
		target.tvSuperVipPrice = ViewFinder.findRequiredViewAsType(source, R.id.tv_super_vip_price, "field 'tvSuperVipPrice'", TextView.class);
		target.tvSuperVipDanjia = ViewFinder.findRequiredViewAsType(source, R.id.tv_super_vip_danjia, "field 'tvSuperVipDanjia'", TextView.class);
		view = ViewFinder.findRequiredView(source, R.id.tv_open_super_vip, "field 'tvOpenSuperVip' and method 'onViewClicked'");
		target.tvOpenSuperVip = ViewFinder.castView(view, R.id.tv_open_super_vip, "field 'tvOpenSuperVip'", TextView.class);
		viewOpenSuperVip = view;
		view.setOnClickListener(new ViewClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}});
		target.ivDay2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_day2, "field 'ivDay2'", ImageView.class);
		target.tvDay2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
		view = ViewFinder.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2' and method 'onViewClicked'");
		target.tvPrice2 = ViewFinder.castView(view, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
		viewPrice2 = view;
		view.setOnClickListener(new ViewClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}});
		target.ivDay30 = ViewFinder.findRequiredViewAsType(source, R.id.iv_day30, "field 'ivDay30'", ImageView.class);
		target.tvDay30 = ViewFinder.findRequiredViewAsType(source, R.id.tv_day30, "field 'tvDay30'", TextView.class);
		view = ViewFinder.findRequiredView(source, R.id.tv_price30, "field 'tvPrice30' and method 'onViewClicked'");
		target.tvPrice30 = ViewFinder.castView(view, R.id.tv_price30, "field 'tvPrice30'", TextView.class);
		viewPrice30 = view;
		view.setOnClickListener(new ViewClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}});
		target.ivDay90 = ViewFinder.findRequiredViewAsType(source, R.id.iv_day90, "field 'ivDay90'", ImageView.class);
		target.tvMonth3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_month_3, "field 'tvMonth3'", TextView.class);
		target.tvDay90 = ViewFinder.findRequiredViewAsType(source, R.id.tv_day90, "field 'tvDay90'", TextView.class);
		view = ViewFinder.findRequiredView(source, R.id.tv_price90, "field 'tvPrice90' and method 'onViewClicked'");
		target.tvPrice90 = ViewFinder.castView(view, R.id.tv_price90, "field 'tvPrice90'", TextView.class);
		viewPrice90 = view;
		view.setOnClickListener(new ViewClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}});
		target.tv0 = ViewFinder.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
		view = ViewFinder.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
		target.tv1 = ViewFinder.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
		viewTv1 = view;
		view.setOnClickListener(new ViewClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}});
		view = ViewFinder.findRequiredView(source, R.id.tv_look_vip_tequan, "field 'tvLookVipTequan' and method 'onViewClicked'");
		target.tvLookVipTequan = ViewFinder.castView(view, R.id.tv_look_vip_tequan, "field 'tvLookVipTequan'", TextView.class);
		viewLookVipTequan = view;
		view.setOnClickListener(new ViewClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}});
		target.ivVipTequanImg = ViewFinder.findRequiredViewAsType(source, R.id.iv_vip_tequan_img, "field 'ivVipTequanImg'", GlideImageView.class);
		target.llNomorVipLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_nomor_vip_layout, "field 'llNomorVipLayout'", LinearLayout.class);
		target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.tv2dayTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_2day_tag, "field 'tv2dayTag'", TextView.class);
		target.tv30dayTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_30day_tag, "field 'tv30dayTag'", TextView.class);
	}

	/**
	 * Releases the bindings exactly once. It clears the target first and then each field and
	 * listener.
	 */
	@Override
	public void unbind() {
		VipInfoActivity target = this.target;
		// A second call finds the target already null and throws instead of repeating the work.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// The target is copied to a local and the field cleared up front, so a repeat call fails
		// at the check above.
		this.target = null;

		// Nulling the activity's view fields here is what the activity's null checks in
		// hideLoading, onPricesLoaded, showRemainDays and the handler guard against.
		target.ivTopBack = null;
		target.tvTopTitle = null;
		target.tvTopRight = null;
		target.ivHeader = null;
		target.cdHeaderLayout = null;
		target.tvUsername = null;
		target.tvVipLv = null;
		target.tvVipTime = null;
		target.tvJifenWhy = null;
		target.tvJifen = null;
		target.progressViewHorizontal = null;
		target.tvVipStart = null;
		target.tvVipEnd = null;
		target.tvSuperVipPrice = null;
		target.tvSuperVipDanjia = null;
		target.tvOpenSuperVip = null;
		target.ivDay2 = null;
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
		target.tvLookVipTequan = null;
		target.ivVipTequanImg = null;
		target.llNomorVipLayout = null;
		target.refreshLayout = null;
		target.tv2dayTag = null;
		target.tv30dayTag = null;

		// Each clickable view has its listener removed before its reference is dropped. Without
		// this, the view would keep forwarding clicks to the activity.
		viewTopBack.setOnClickListener(null);
		viewTopBack = null;
		viewTopRight.setOnClickListener(null);
		viewTopRight = null;
		viewJifenWhy.setOnClickListener(null);
		viewJifenWhy = null;
		viewOpenSuperVip.setOnClickListener(null);
		viewOpenSuperVip = null;
		viewPrice2.setOnClickListener(null);
		viewPrice2 = null;
		viewPrice30.setOnClickListener(null);
		viewPrice30 = null;
		viewPrice90.setOnClickListener(null);
		viewPrice90 = null;
		viewTv1.setOnClickListener(null);
		viewTv1 = null;
		viewLookVipTequan.setOnClickListener(null);
		viewLookVipTequan = null;
	}
}
