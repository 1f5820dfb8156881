package com.eltenex.subaddons.ui.activities.splash;

import com.eltenex.subaddons.base.MvpView;

/**
 * Pairs the splash view, which can open another activity by class, with a presenter that adds
 * nothing to the base presenter.
 */
public interface SplashContract {
    interface View extends MvpView<Presenter> {
        void openActivity(Class<?> activity);
    }

    interface Presenter extends com.eltenex.subaddons.base.Presenter {}
}
