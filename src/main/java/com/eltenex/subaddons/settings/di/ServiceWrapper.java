package com.eltenex.subaddons.settings.di;

import com.eltenex.subaddons.base.MvpView;

public class ServiceWrapper {
    private MvpView service;
    public ServiceWrapper(MvpView view) {
        this.service = view;
    }

    MvpView getService() {
        return service;
    }
}
