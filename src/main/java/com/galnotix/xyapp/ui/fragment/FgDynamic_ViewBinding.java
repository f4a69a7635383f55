/*
 * Binds views from an inflated layout to fields of an FgDynamic fragment and sends clicks from
 * twenty of those views to the fragment's one onViewClicked method. All the work happens in the
 * constructor, in a single pass over layout ids. Each id is looked up under source and cast to the
 * type of the target field it fills. Clickable views are also kept as raw Views in this binding's
 * public fields. Each of those gets a ViewClickListener whose doClick passes the clicked view to
 * target.onViewClicked, so the fragment tells clicks apart by the view's id. unbind has an empty
 * body.
 */
package com.galnotix.xyapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundLinearLayout;
import com.galnotix.xyapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Implements Butterknife's Unbinder; one instance binds one FgDynamic target to one view hierarchy
 * passed in as source.
 */
public class FgDynamic_ViewBinding implements Unbinder {
  /**
   * Each of these twenty public fields holds the raw View that got a click listener in the
   * constructor, one per clickable id. The view is stored here even when the same object is also
   * written, cast, into a target field.
   */
  public View activityType1Layout;
  public View activityType2Layout;
  public View activityType3Layout;
  public View saixuan1Item1View;
  public View saixuan1Item2View;
  public View saixuan1Item3View;
  public View saixuan2Item1View;
  public View saixuan2Item2View;
  public View saixuan2Item3View;
  public View saixuan3Item1View;
  public View saixuan3Item2View;
  public View saixuan3Item3View;
  public View addFabuBgView;
  public View addDynamicView;
  public View selectSexView;
  public View refreshButtonView;
  public View adressBgView;
  /**
   * This field and the next two are the only place their views are kept, because layout_card,
   * layout_dynamic and layout_close are bound to the method alone and have no field on the target.
   */
  public View cardLayoutView;
  public View dynamicLayoutView;
  public View closeLayoutView;

  /**
   * source must contain every id looked up below. The anonymous listeners capture target, so it
   * must stay effectively final; assigning to the parameter anywhere in this body would stop those
   * inner classes from compiling.
   */
  public FgDynamic_ViewBinding(FgDynamic target, View source) {

    // Views that take no clicks are fetched and cast in one findRequiredViewAsType call; the
    // string names the target field the view is meant for.
    target.tvActivityType1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_activity_type1, "field 'tvActivityType1'", TextView.class);
    target.banner = ViewFinder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivActivitySanxuan1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_activity_sanxuan1, "field 'ivActivitySanxuan1'", ImageView.class);
    // Clickable views with a typed field take two steps: findRequiredView returns a plain View,
    // and castView converts it to LinearLayout for the field. The description names both the field
    // and onViewClicked because this one view serves both bindings.
    View llActivityType1View = ViewFinder.findRequiredView(source, R.id.ll_activity_type1, "field 'llActivityType1' and method 'onViewClicked'");
    target.llActivityType1 = ViewFinder.castView(llActivityType1View, R.id.ll_activity_type1, "field 'llActivityType1'", LinearLayout.class);
    this.activityType1Layout = llActivityType1View;
    // The listener passes its own view argument on, so onViewClicked receives the same object as
    // target.llActivityType1. Example: tapping ll_activity_type1 calls target.onViewClicked(view)
    // with view.getId() equal to R.id.ll_activity_type1.
    llActivityType1View.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvActivityType2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_activity_type2, "field 'tvActivityType2'", TextView.class);
    target.ivActivitySanxuan2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_activity_sanxuan2, "field 'ivActivitySanxuan2'", ImageView.class);
    View llActivityType2View = ViewFinder.findRequiredView(source, R.id.ll_activity_type2, "field 'llActivityType2' and method 'onViewClicked'");
    target.llActivityType2 = ViewFinder.castView(llActivityType2View, R.id.ll_activity_type2, "field 'llActivityType2'", LinearLayout.class);
    this.activityType2Layout = llActivityType2View;
    llActivityType2View.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvActivityType3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_activity_type3, "field 'tvActivityType3'", TextView.class);
    target.ivActivitySanxuan3 = ViewFinder.findRequiredViewAsType(source, R.id.iv_activity_sanxuan3, "field 'ivActivitySanxuan3'", ImageView.class);
    View llActivityType3View = ViewFinder.findRequiredView(source, R.id.ll_activity_type3, "field 'llActivityType3' and method 'onViewClicked'");
    target.llActivityType3 = ViewFinder.castView(llActivityType3View, R.id.ll_activity_type3, "field 'llActivityType3'", LinearLayout.class);
    this.activityType3Layout = llActivityType3View;
    llActivityType3View.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The field is recyclerView but the layout id is recycleview; renaming either side means
    // keeping this lookup in step with the layout.
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    // Three groups of three items follow, tv_saixuanN_item1 to item3 for N from 1 to 3. Each item
    // is a clickable TextView, and after its three items each group's ll_activity_saixuanN
    // container is bound as a plain, non-clickable LinearLayout. Every lookup runs against source,
    // so the order of these steps does not change which view a field gets.
    View tvSaixuan1Item1View = ViewFinder.findRequiredView(source, R.id.tv_saixuan1_item1, "field 'tvSaixuan1Item1' and method 'onViewClicked'");
    target.tvSaixuan1Item1 = ViewFinder.castView(tvSaixuan1Item1View, R.id.tv_saixuan1_item1, "field 'tvSaixuan1Item1'", TextView.class);
    this.saixuan1Item1View = tvSaixuan1Item1View;
    tvSaixuan1Item1View.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View tvSaixuan1Item2View = ViewFinder.findRequiredView(source, R.id.tv_saixuan1_item2, "field 'tvSaixuan1Item2' and method 'onViewClicked'");
    target.tvSaixuan1Item2 = ViewFinder.castView(tvSaixuan1Item2View, R.id.tv_saixuan1_item2, "field 'tvSaixuan1Item2'", TextView.class);
    this.saixuan1Item2View = tvSaixuan1Item2View;
    tvSaixuan1Item2View.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View tvSaixuan1Item3View = ViewFinder.findRequiredView(source, R.id.tv_saixuan1_item3, "field 'tvSaixuan1Item3' and method 'onViewClicked'");
    target.tvSaixuan1Item3 = ViewFinder.castView(tvSaixuan1Item3View, R.id.tv_saixuan1_item3, "field 'tvSaixuan1Item3'", TextView.class);
    this.saixuan1Item3View = tvSaixuan1Item3View;
    tvSaixuan1Item3View.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llActivitySaixuan1 = ViewFinder.findRequiredViewAsType(source, R.id.ll_activity_saixuan1, "field 'llActivitySaixuan1'", LinearLayout.class);
    View tvSaixuan2Item1View = ViewFinder.findRequiredView(source, R.id.tv_saixuan2_item1, "field 'tvSaixuan2Item1' and method 'onViewClicked'");
    target.tvSaixuan2Item1 = ViewFinder.castView(tvSaixuan2Item1View, R.id.tv_saixuan2_item1, "field 'tvSaixuan2Item1'", TextView.class);
    this.saixuan2Item1View = tvSaixuan2Item1View;
    tvSaixuan2Item1View.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View tvSaixuan2Item2View = ViewFinder.findRequiredView(source, R.id.tv_saixuan2_item2, "field 'tvSaixuan2Item2' and method 'onViewClicked'");
    target.tvSaixuan2Item2 = ViewFinder.castView(tvSaixuan2Item2View, R.id.tv_saixuan2_item2, "field 'tvSaixuan2Item2'", TextView.class);
    this.saixuan2Item2View = tvSaixuan2Item2View;
    tvSaixuan2Item2View.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View tvSaixuan2Item3View = ViewFinder.findRequiredView(source, R.id.tv_saixuan2_item3, "field 'tvSaixuan2Item3' and method 'onViewClicked'");
    target.tvSaixuan2Item3 = ViewFinder.castView(tvSaixuan2Item3View, R.id.tv_saixuan2_item3, "field 'tvSaixuan2Item3'", TextView.class);
    this.saixuan2Item3View = tvSaixuan2Item3View;
    tvSaixuan2Item3View.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llActivitySaixuan2 = ViewFinder.findRequiredViewAsType(source, R.id.ll_activity_saixuan2, "field 'llActivitySaixuan2'", LinearLayout.class);
    View tvSaixuan3Item1View = ViewFinder.findRequiredView(source, R.id.tv_saixuan3_item1, "field 'tvSaixuan3Item1' and method 'onViewClicked'");
    target.tvSaixuan3Item1 = ViewFinder.castView(tvSaixuan3Item1View, R.id.tv_saixuan3_item1, "field 'tvSaixuan3Item1'", TextView.class);
    this.saixuan3Item1View = tvSaixuan3Item1View;
    tvSaixuan3Item1View.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View tvSaixuan3Item2View = ViewFinder.findRequiredView(source, R.id.tv_saixuan3_item2, "field 'tvSaixuan3Item2' and method 'onViewClicked'");
    target.tvSaixuan3Item2 = ViewFinder.castView(tvSaixuan3Item2View, R.id.tv_saixuan3_item2, "field 'tvSaixuan3Item2'", TextView.class);
    this.saixuan3Item2View = tvSaixuan3Item2View;
    tvSaixuan3Item2View.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View tvSaixuan3Item3View = ViewFinder.findRequiredView(source, R.id.tv_saixuan3_item3, "field 'tvSaixuan3Item3' and method 'onViewClicked'");
    target.tvSaixuan3Item3 = ViewFinder.castView(tvSaixuan3Item3View, R.id.tv_saixuan3_item3, "field 'tvSaixuan3Item3'", TextView.class);
    this.saixuan3Item3View = tvSaixuan3Item3View;
    tvSaixuan3Item3View.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llActivitySaixuan3 = ViewFinder.findRequiredViewAsType(source, R.id.ll_activity_saixuan3, "field 'llActivitySaixuan3'", LinearLayout.class);
    // rlDynamicChoiceLayout is bound without a listener even though it sits next to the clickable
    // filter items, so taps on its own area do not reach onViewClicked.
    target.rlDynamicChoiceLayout = ViewFinder.findRequiredViewAsType(source, R.id.rl_dynamic_choice_layout, "field 'rlDynamicChoiceLayout'", RelativeLayout.class);
    // The refresh container is the SmartRefreshLayout class from the scwang library; a layout that
    // uses another class under this id fails the cast in the lookup.
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // vAddFabBg is stored with no castView, so the target field receives the plain View. Its
    // description names vAddFabBg while the id is v_add_fabu_bg.
    View vAddFabBgView = ViewFinder.findRequiredView(source, R.id.v_add_fabu_bg, "field 'vAddFabBg' and method 'onViewClicked'");
    target.vAddFabBg = vAddFabBgView;
    this.addFabuBgView = vAddFabBgView;
    vAddFabBgView.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // rrlAddLayout must be a RoundLinearLayout from the flyco roundview library; a plain
    // LinearLayout under rrl_add_layout would not satisfy this typed lookup.
    target.rrlAddLayout = ViewFinder.findRequiredViewAsType(source, R.id.rrl_add_layout, "field 'rrlAddLayout'", RoundLinearLayout.class);
    View ivAddDynamicView = ViewFinder.findRequiredView(source, R.id.iv_add_dynamic, "field 'ivAddDynamic' and method 'onViewClicked'");
    target.ivAddDynamic = ViewFinder.castView(ivAddDynamicView, R.id.iv_add_dynamic, "field 'ivAddDynamic'", ImageView.class);
    this.addDynamicView = ivAddDynamicView;
    ivAddDynamicView.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // ivSelectSex is a clickable ImageView; like the others, it forwards to the shared handler
    // rather than a method of its own.
    View ivSelectSexView = ViewFinder.findRequiredView(source, R.id.iv_select_sex, "field 'ivSelectSex' and method 'onViewClicked'");
    target.ivSelectSex = ViewFinder.castView(ivSelectSexView, R.id.iv_select_sex, "field 'ivSelectSex'", ImageView.class);
    this.selectSexView = ivSelectSexView;
    ivSelectSexView.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rlBanner = ViewFinder.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    // Two lists are bound here beside the main one: recycler_privnce_view and recycler_city_view,
    // both as RecyclerView with no listener in this class.
    target.recyclerPrivnceView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_privnce_view, "field 'recyclerPrivnceView'", RecyclerView.class);
    target.recyclerCityView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_city_view, "field 'recyclerCityView'", RecyclerView.class);
    // llAdressLayout uses id ll_address_layout, but llAdressLayoutPop uses ll_adress_layout_pop.
    // The two ids are spelled differently and must match the layout exactly as written.
    target.llAdressLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_address_layout, "field 'llAdressLayout'", LinearLayout.class);
    target.llAdressLayoutPop = ViewFinder.findRequiredViewAsType(source, R.id.ll_adress_layout_pop, "field 'llAdressLayoutPop'", LinearLayout.class);
    target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    // btnRefresh is cast to Button, the only Button in this binding, and is clickable like the
    // other views stored in this binding's fields.
    View btnRefreshView = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = ViewFinder.castView(btnRefreshView, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    this.refreshButtonView = btnRefreshView;
    btnRefreshView.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // vAdressBgC, like vAddFabBg, is kept as a plain View on the target and gets the same
    // forwarding listener.
    View vAdressBgCView = ViewFinder.findRequiredView(source, R.id.v_adress_bg_c, "field 'vAdressBgC' and method 'onViewClicked'");
    target.vAdressBgC = vAdressBgCView;
    this.adressBgView = vAdressBgCView;
    vAdressBgCView.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // This lookup's description names only onViewClicked because the target has no field for
    // layout_card. The raw view goes into cardLayoutView and nowhere else.
    View layoutCardView = ViewFinder.findRequiredView(source, R.id.layout_card, "method 'onViewClicked'");
    this.cardLayoutView = layoutCardView;
    layoutCardView.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // layout_dynamic is bound the same way as layout_card: method only, with the view kept in
    // dynamicLayoutView.
    View layoutDynamicView = ViewFinder.findRequiredView(source, R.id.layout_dynamic, "method 'onViewClicked'");
    this.dynamicLayoutView = layoutDynamicView;
    layoutDynamicView.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // layout_close is the last of the three method-only views; after this listener is set, all
    // twenty fields of this binding are filled.
    View layoutCloseView = ViewFinder.findRequiredView(source, R.id.layout_close, "method 'onViewClicked'");
    this.closeLayoutView = layoutCloseView;
    layoutCloseView.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * This is the one method of the Unbinder interface. Its body is empty, so after a call the
   * target's fields, this binding's fields and every listener set in the constructor stay as they
   * were.
   */
  @Override
  public void unbind() {
  }
}
