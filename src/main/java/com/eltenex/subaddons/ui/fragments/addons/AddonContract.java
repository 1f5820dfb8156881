/*
 * Pairs the add-on list screen's presenter with a view that receives the loaded list through
 * showAddons.
 */
package com.eltenex.subaddons.ui.fragments.addons;

import com.eltenex.subaddons.model.AddonInfo;
import com.eltenex.subaddons.base.MvpView;

import java.util.ArrayList;

public interface AddonContract {

    interface Presenter extends com.eltenex.subaddons.base.Presenter {

    }

    public interface View extends MvpView<Presenter>{
        void showAddons(ArrayList<AddonInfo> list);
    }

}
