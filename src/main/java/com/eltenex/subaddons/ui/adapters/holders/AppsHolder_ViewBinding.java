package com.eltenex.subaddons.ui.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.modpe.horror.R;

public class AppsHolder_ViewBinding implements Unbinder {
    private AppsHolder target;

    private View clickView;

    public AppsHolder_ViewBinding(final AppsHolder target, View source) {
        this.target = target;

        View view;
        // The icon view doubles as the click target, so tapping the image calls onAppClick.
        view = butterknife.a.b.a(source, R.id.imageViewApp, "field 'ivIcon' and method 'onAppClick'");
        target.ivIcon = butterknife.a.b.b(view, R.id.imageViewApp, "field 'ivIcon'", ImageView.class);
        // The clicked view is kept so its listener can be detached later.
        clickView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onAppClick(v);
            }
        });

        target.tvName = butterknife.a.b.a(source, R.id.textViewName, "field 'tvName'", TextView.class);
    }

}
