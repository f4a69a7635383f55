/*
 * Connects the say-hello screen's layout views to the activity's public view fields. Clicks on the
 * back icon and the say-hello button are forwarded to onViewClicked. unbind reverses this: it sets
 * every bound field to null, removes both click listeners, and refuses to run a second time.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class SayHelloActivity_ViewBinding implements Unbinder {
  /**
   * Set while bindings are live; unbind clears it, and the next unbind uses that to detect a
   * repeat call.
   */
  public SayHelloActivity target;

  /**
   * The raw clicked views are kept so unbind can remove their listeners later.
   */
  public View topBackView;

  public View sayHelloView;

  public SayHelloActivity_ViewBinding(final SayHelloActivity target, View source) {
    this.target = target;

    View view;
    // The looked-up view is stored both as the typed field and as the raw view that gets the
    // listener.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    topBackView = view;
    // The clicked view itself is forwarded, so onViewClicked can switch on its id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_sayhello, "field 'tvSayhello' and method 'onViewClicked'");
    target.tvSayhello = ViewFinder.castView(view, R.id.tv_sayhello, "field 'tvSayhello'", Button.class);
    sayHelloView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SayHelloActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call already cleared target.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later call fails the check above.
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.recyclerView = null;
    target.tvSayhello = null;

    // Listeners are removed so the views no longer call into the released activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    sayHelloView.setOnClickListener(null);
    sayHelloView = null;
  }
}
