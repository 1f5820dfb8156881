/*
 * Injection here only calls attachView, so the presenter is set on its view as a side effect of
 * member injection. injectMembers rejects null instances; injectView does not.
 */
package com.eltenex.subaddons.base;

import dagger.MembersInjector;

public final class BasePresenter_MembersInjector<V extends MvpView>
        implements MembersInjector<BasePresenter<V>> {
    @Override
    public void injectMembers(BasePresenter<V> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.attachView();
    }

    public static <V extends MvpView> void injectView(
            BasePresenter<V> instance) {
        instance.attachView();
    }
}
