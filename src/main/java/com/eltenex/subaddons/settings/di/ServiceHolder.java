/*
 * Holds one MvpView for ServiceHolderFactory to provide.
 */
package com.eltenex.subaddons.settings.di;

import com.eltenex.subaddons.base.MvpView;

public class ServiceHolder {
    private MvpView view;
    public ServiceHolder(MvpView view) {
        this.view = view;
    }

    MvpView getView() {
        return view;
    }
}
