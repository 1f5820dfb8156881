/*
 * Looks up AddonFragment's views in the inflated layout. It assigns rvItems and wires the back
 * image's click to AddonFragment.onClick through a debouncing listener.
 */
package com.eltenex.subaddons.ui.fragments.addons;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenex.subaddons.base.BaseFragment_ViewBinding;
import com.modpe.horror.R;

public class AddonFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AddonFragment target;

  private View viewImageViewBack;

  public AddonFragment_ViewBinding(final AddonFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, and
    // names the field in its message.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClick'");
    viewImageViewBack = view;
    // Debouncing drops rapid repeat taps, so a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
}
