/*
 * Binds the favorites layout to a FavoritesFragment with ButterKnife. It fills the recycler view
 * field and routes clicks on the back image to the fragment's onClick.
 */
package com.eltenex.subaddons.ui.fragments.favorites;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenex.subaddons.base.BaseFragment_ViewBinding;
import com.modpe.horror.R;

public class FavoritesFragment_ViewBinding extends BaseFragment_ViewBinding {
    private FavoritesFragment fragment;

    private View backButtonView;

    public FavoritesFragment_ViewBinding(final FavoritesFragment target, View source) {
        super(target, source);

        fragment = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // RecyclerView, so a broken layout fails at bind time.
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvItems'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClick'");
        backButtonView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }
}
