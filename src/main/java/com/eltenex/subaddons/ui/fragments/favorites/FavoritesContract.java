/*
 * Pairs the favorites screen's presenter with its view. The presenter removes a favorite by id and
 * reports whether that worked, and the view displays the favorites list.
 */
package com.eltenex.subaddons.ui.fragments.favorites;

import com.eltenex.subaddons.model.AddonInfo;
import com.eltenex.subaddons.base.MvpView;

import java.util.ArrayList;

public interface FavoritesContract {

    interface Presenter extends com.eltenex.subaddons.base.Presenter {
        boolean removeFavorite(int id);
    }

    interface View extends MvpView<Presenter> {
        void showFavorites(ArrayList<AddonInfo> favorites);
    }
}
