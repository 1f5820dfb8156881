/*
 * Declares the usage screen's contract. The presenter reacts to the selected page index, and the
 * view shows page images and one description.
 */
package com.eltenex.subaddons.ui.fragments.usage;

import com.eltenex.subaddons.base.MvpView;

import java.util.ArrayList;

public interface UsageContract {
    interface Presenter extends com.eltenex.subaddons.base.Presenter {
        void onPageSelected(int position);
    }

    interface View extends MvpView<Presenter> {
        void showPages(ArrayList<String> pages);
        void showDescription(String description);
    }
}
