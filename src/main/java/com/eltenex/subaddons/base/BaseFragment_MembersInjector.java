package com.eltenex.subaddons.base;

public final class BaseFragment_MembersInjector<P extends Presenter, PI extends BasePresenter>
        implements a.a_2<BaseFragment<P, PI>> {
    @Override
    public void a(BaseFragment<P, PI> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection pulls a fresh value from the provider.
        instance.injectedPresenter = presenterProvider.b();
    }

    public static <P extends Presenter, PI extends BasePresenter> void injectPresenter(
            BaseFragment<P, PI> instance, javax.a.a_2<PI> presenterProvider) {
        instance.injectedPresenter = presenterProvider.b();
    }

    private javax.a.a_2<PI> presenterProvider;
}
