/*
 * Binds MainActivity's views for ButterKnife. The constructor fills the four view fields from
 * source by id and wires the two card views' clicks to the tab handlers, and unbind undoes both.
 * findRequiredViewAsType and findRequiredView throw when an id is missing from the layout, so
 * every listed view must exist.
 */
package com.eltenex.subaddons.ui.activities.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.modpe.horror.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The card views are kept only so unbind can detach their click listeners.
   */
  private View viewAddons;

  private View viewFavorites;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.ivBorderAddons = Utils.findRequiredViewAsType(source, R.id.imageViewBorderAddons, "field 'ivBorderAddons'", ImageView.class);
    target.ivBorderFavorites = Utils.findRequiredViewAsType(source, R.id.imageViewBorderFavorites, "field 'ivBorderFavorites'", ImageView.class);
    target.tvAddons = Utils.findRequiredViewAsType(source, R.id.textViewAddons, "field 'tvAddons'", TextView.class);
    target.tvFavorites = Utils.findRequiredViewAsType(source, R.id.textViewFavorites, "field 'tvFavorites'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardViewAddons, "method 'onAddonsClick'");
    viewAddons = view;
    // DebouncingOnClickListener drops further clicks until its re-enable has been posted to the
    // main thread, so a quick double tap reaches onAddonsClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onAddonsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewFavorites, "method 'onFavoritesClick'");
    viewFavorites = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onFavoritesClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing twice;
    // afterwards the activity's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBorderAddons = null;
    target.ivBorderFavorites = null;
    target.tvAddons = null;
    target.tvFavorites = null;

    viewAddons.setOnClickListener(null);
    viewAddons = null;
    viewFavorites.setOnClickListener(null);
    viewFavorites = null;
  }
}
