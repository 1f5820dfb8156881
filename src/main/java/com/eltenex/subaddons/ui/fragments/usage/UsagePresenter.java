/*
 * Loads usage entries from the AddonsPresenter data source, keeps them, and drives the usage view.
 * Image paths go to the pager, and each selected page index is looked up to show that entry's
 * description.
 */
package com.eltenex.subaddons.ui.fragments.usage;

import com.eltenex.subaddons.addons.AddonsContract;
import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.model.AddonCatalogEntry;
import com.eltenex.subaddons.base.BasePresenter;
import com.eltenex.subaddons.base.MvpView;

import java.util.ArrayList;

/**
 * Supplies pager images and, per selected page, the matching description.
 */
public class UsagePresenter extends BasePresenter<UsageContract.View> implements UsageContract.Presenter {

    /**
     * Null until the loadUsage callback runs. onPageSelected reads it by page index.
     */
    private ArrayList<AddonCatalogEntry> items;

    UsagePresenter(MvpView view, AddonsPresenter dataManager) {
        super(view, dataManager);
    }

    @Override
    public void start() {
        dataManager.loadUsage(new AddonsContract.ItemsCallback() {
            @Override
            public void onItems(ArrayList<AddonCatalogEntry> items) {
                // Stored before showPages because the view calls back into onPageSelected from
                // showPages, which needs the list already set.
                UsagePresenter.this.items = items;
                view.showPages(toImages(items));
            }
        });
    }

    /**
     * Pager pages are item images in the same order, so page index equals item index.
     */
    private ArrayList<String> toImages(ArrayList<AddonCatalogEntry> items) {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            result.add(items.get(i).getImage());
        }
        return result;
    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void onPageSelected(final int position) {
        // Before the data arrives, or when it is empty, selection does nothing and the previous
        // description stays.
        if (items != null && items.size() > 0) {
            view.showDescription(items.get(position).getDescription());
        }
    }
}
