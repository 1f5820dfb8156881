package com.eltenex.subaddons.settings.di;

import com.eltenex.subaddons.base.MvpView;

public class ServiceHolder {
    private MvpView service;
    public ServiceHolder(MvpView view) {
        this.service = view;
    }

    MvpView getService() {
        return service;
    }
}
