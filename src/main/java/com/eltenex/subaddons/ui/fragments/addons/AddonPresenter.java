/*
 * Loads the add-on list from the data manager when started and passes it to the view; resume and
 * stop do nothing.
 */
package com.eltenex.subaddons.ui.fragments.addons;

import com.eltenex.subaddons.addons.AddonsContract;
import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.model.AddonInfo;
import com.eltenex.subaddons.base.BasePresenter;
import com.eltenex.subaddons.base.MvpView;

import java.util.ArrayList;

public class AddonPresenter extends BasePresenter<AddonContract.View> implements
        AddonContract.Presenter {

    AddonPresenter(MvpView view, AddonsPresenter dataManager) {
        super(view, dataManager);
    }

    @Override
    public void start() {
        // The view is used here without a null check, so it must be set by the time the callback
        // runs; the list is passed on unchanged.
        dataManager.loadAddons(new AddonsContract.FavoritesCallback() {
            @Override public void onFavorites(ArrayList<AddonInfo> addons) {
                view.showAddons(addons);
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }
}
