/*
 * ButterKnife-style binding for BaseFragment. The constructor looks up the three header views by
 * id, failing if any is missing, and routes clicks on the back image to onBackClick. unbind clears
 * those references and the click listener and can run only once.
 */
package com.eltenex.subaddons.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.modpe.horror.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  private View backView;

  public BaseFragment_ViewBinding(final BaseFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.imageViewBack, "field 'ivBack'", ImageView.class);
    this.backView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled
    // on the main thread, so a quick double tap pops at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.ivSettings = Utils.findRequiredViewAsType(source, R.id.imageViewSettings, "field 'ivSettings'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.ivSettings = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
