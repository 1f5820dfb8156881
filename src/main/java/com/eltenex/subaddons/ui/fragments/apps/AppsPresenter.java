/*
 * Loads app summaries through the data manager's loadBanners when started and hands them to the
 * view's showApps; resume and stop do nothing.
 */
package com.eltenex.subaddons.ui.fragments.apps;

import com.eltenex.subaddons.addons.AddonsContract;
import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.model.AddonSummary;
import com.eltenex.subaddons.base.BasePresenter;
import com.eltenex.subaddons.base.MvpView;

import java.util.ArrayList;

class AppsPresenter extends BasePresenter<AppsContract.View> implements AppsContract.Presenter {

    AppsPresenter(MvpView view, AddonsPresenter dataManager) {
        super(view, dataManager);
    }

    @Override
    public void start() {
        // With no view set, start skips the load entirely, so nothing is requested and showApps is
        // never reached.
        if (view != null) {
            dataManager.loadBanners(new AddonsContract.AddonsCallback() {
                @Override public void onAddons(ArrayList<AddonSummary> addonSummaries) {
                    view.showApps(addonSummaries);
                }
            });
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }
}
