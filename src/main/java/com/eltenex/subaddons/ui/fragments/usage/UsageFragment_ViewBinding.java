/*
 * Binds the usage layout to a UsageFragment with ButterKnife. It fills the pager, description,
 * arrow, scroll view, header and footer fields, and sends taps on both arrows to the fragment's
 * onClick.
 */
package com.eltenex.subaddons.ui.fragments.usage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenex.subaddons.base.BaseFragment_ViewBinding;
import com.eltenex.subaddons.ui.widgets.DetectableScrollView;
import com.modpe.horror.R;

public class UsageFragment_ViewBinding extends BaseFragment_ViewBinding {
    private UsageFragment fragment;

    private View leftButtonView;
    private View rightButtonView;

    public UsageFragment_ViewBinding(final UsageFragment target, View source) {
        super(target, source);

        fragment = target;

        // Each findRequiredViewAsType lookup throws if the id is absent or the view has another
        // type, naming the field in the message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'tvDescription'", TextView.class);
        View view;
        // Each arrow is found once and serves as both the field and the click target, so the
        // description string names both uses.
        view = Utils.findRequiredView(source, R.id.imageViewLeft, "field 'ivLeft' and method 'onClick'");
        // castView checks the view already found against ImageView and throws on a mismatch.
        target.ivLeft = Utils.castView(view, R.id.imageViewLeft, "field 'ivLeft'", ImageView.class);
        leftButtonView = view;
        // DebouncingOnClickListener drops rapid repeat taps. Both arrows forward to the same
        // onClick, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewRight, "field 'ivRight' and method 'onClick'");
        target.ivRight = Utils.castView(view, R.id.imageViewRight, "field 'ivRight'", ImageView.class);
        rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.svDescription = Utils.findRequiredViewAsType(source, R.id.scrollViewDescription, "field 'svDescription'", DetectableScrollView.class);
        target.flHeader = Utils.findRequiredViewAsType(source, R.id.frameLayoutHeader, "field 'flHeader'", FrameLayout.class);
        target.flFooter = Utils.findRequiredViewAsType(source, R.id.frameLayoutFooter, "field 'flFooter'", FrameLayout.class);
    }
}
