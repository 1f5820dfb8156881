/*
 * ButterKnife view binding for AddonDetailFragment. It finds each annotated view in the source
 * layout, stores it in the fragment's field, and routes the clicks of five views to the fragment's
 * single onClick. Each lookup is required, so a layout lacking one of these ids fails at bind time
 * with a message naming the field.
 */
package com.eltenex.subaddons.ui.fragments.addondetail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenex.subaddons.base.BaseFragment_ViewBinding;
import com.eltenex.subaddons.ui.widgets.DetectableScrollView;
import com.modpe.horror.R;

public class AddonDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The bound fragment, captured by every click listener below.
   */
  private AddonDetailFragment target;

  /**
   * The clickable views are held here as well as in the fragment, one field per listener.
   */
  private View viewInstallBehavior;

  private View viewInstallResource;

  private View viewLeft;

  private View viewRight;

  private View viewSettings;

  public AddonDetailFragment_ViewBinding(final AddonDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", ViewPager.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonInstallBehavior, "field 'btnBehavior' and method 'onClick'");
    target.btnBehavior = Utils.castView(view, R.id.buttonInstallBehavior, "field 'btnBehavior'", Button.class);
    viewInstallBehavior = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap on
    // an install button does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonInstallResource, "field 'btnResource' and method 'onClick'");
    target.btnResource = Utils.castView(view, R.id.buttonInstallResource, "field 'btnResource'", Button.class);
    viewInstallResource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.imageViewGif, "field 'ivGif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageViewLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.imageViewLeft, "field 'ivLeft'", ImageView.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.imageViewRight, "field 'ivRight'", ImageView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.svDescription = Utils.findRequiredViewAsType(source, R.id.scrollViewDescription, "field 'svDescription'", DetectableScrollView.class);
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.frameLayoutHeader, "field 'flHeader'", FrameLayout.class);
    target.flFooter = Utils.findRequiredViewAsType(source, R.id.frameLayoutFooter, "field 'flFooter'", FrameLayout.class);
    // The settings icon gets only a click listener and no fragment field; its clicks reach
    // onClick, which toggles the favorite.
    view = Utils.findRequiredView(source, R.id.imageViewSettings, "method 'onClick'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
