/*
 * A view contract whose only job is to accept the presenter that drives it.
 */
package com.eltenex.subaddons.base;

public interface MvpView<T extends Presenter> {
    void setPresenter(T presenter);
}
