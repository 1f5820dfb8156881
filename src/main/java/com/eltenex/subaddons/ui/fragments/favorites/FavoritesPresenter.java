/*
 * Connects the favorites view to the AddonsPresenter data source. start loads the favorites and
 * hands them to the view. Removal requests pass straight through, returning whether the data
 * source removed the entry.
 */
package com.eltenex.subaddons.ui.fragments.favorites;

import com.eltenex.subaddons.addons.AddonsContract;
import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.model.AddonInfo;
import com.eltenex.subaddons.base.BasePresenter;
import com.eltenex.subaddons.base.MvpView;

import java.util.ArrayList;

public class FavoritesPresenter extends BasePresenter<FavoritesContract.View> implements FavoritesContract.Presenter {

    FavoritesPresenter(MvpView view, AddonsPresenter dataManager) {
        super(view, dataManager);
    }

    @Override
    public void start() {
        dataManager.loadFavorites(new AddonsContract.FavoritesCallback() {
            @Override
            public void onFavorites(ArrayList<AddonInfo> items) {
                view.showFavorites(items);
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {
    }

    /**
     * The fragment drops the matching row only when this returns true.
     */
    @Override
    public boolean removeFavorite(int id) {
        return dataManager.removeFavorite(id);
    }
}
