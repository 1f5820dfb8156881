/*
 * Base presenter that holds its view and a data source. attachView registers the presenter with
 * its view, which is how views receive their presenter.
 */
package com.eltenex.subaddons.base;

import com.eltenex.subaddons.addons.AddonsContract;
import com.eltenex.subaddons.addons.AddonsPresenter;

public abstract class BasePresenter<V extends MvpView> implements Presenter {
    protected AddonsContract dataManager;

    protected V view;

    public BasePresenter(MvpView view, AddonsPresenter presenter) {
        this.view = (V) view;
        this.dataManager = presenter;
    }

    void attachView() {
        this.view.setPresenter(this);
    }
}
