/*
 * Holds one MvpView for ServiceWrapperFactory to provide.
 */
package com.eltenex.subaddons.settings.di;

import com.eltenex.subaddons.base.MvpView;

public class ServiceWrapper {
    private MvpView view;
    public ServiceWrapper(MvpView view) {
        this.view = view;
    }

    MvpView getView() {
        return view;
    }
}
