/*
 * Connects an AppsHolder to its views: the constructor stores the icon and name views in the
 * holder's fields and routes icon clicks to onAppClick; unbind reverses this.
 */
package com.eltenex.subaddons.ui.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.modpe.horror.R;

public class AppsHolder_ViewBinding implements Unbinder {
    private AppsHolder target;

    private View clickView;

    public AppsHolder_ViewBinding(final AppsHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the icon view is absent, naming the field and method in the
        // message.
        view = Utils.findRequiredView(source, R.id.imageViewApp, "field 'ivIcon' and method 'onAppClick'");
        target.ivIcon = Utils.castView(view, R.id.imageViewApp, "field 'ivIcon'", ImageView.class);
        clickView = view;
        // DebouncingOnClickListener drops clicks that arrive right after another, so a quick
        // double tap calls onAppClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAppClick(v);
            }
        });

        target.tvName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        AppsHolder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
