/*
 * Finds the RecyclerView in the inflated layout and assigns it to the fragment's rvItems; this
 * binding has no click handlers.
 */
package com.eltenex.subaddons.ui.fragments.apps;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.eltenex.subaddons.base.BaseFragment_ViewBinding;
import com.modpe.horror.R;

public class AppsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AppsFragment target;

  public AppsFragment_ViewBinding(AppsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if recyclerView is absent from the layout or has another type.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvItems'", RecyclerView.class);
  }
}
