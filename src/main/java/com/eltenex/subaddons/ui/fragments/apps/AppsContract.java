/*
 * Pairs the more-apps screen's presenter with a view that receives the app summaries through
 * showApps.
 */
package com.eltenex.subaddons.ui.fragments.apps;

import com.eltenex.subaddons.model.AddonSummary;
import com.eltenex.subaddons.base.MvpView;

import java.util.ArrayList;

public interface AppsContract {

    interface Presenter extends com.eltenex.subaddons.base.Presenter {

    }

    public interface View extends MvpView<Presenter>{
        void showApps(ArrayList<AddonSummary> apps);
    }

}
