package com.eltenex.subaddons.base;

public final class BaseActivity_MembersInjector<P extends Presenter, PI extends BasePresenter>
        implements a.a_2<BaseActivity<P, PI>> {
    @Override
    public void a(BaseActivity<P, PI> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection pulls a fresh value from the provider.
        instance.injectedPresenter = presenterProvider.b();
    }

    public static <P extends Presenter, PI extends BasePresenter> void injectPresenter(
            BaseActivity<P, PI> instance, javax.a.a_2<PI> presenterProvider) {
        instance.injectedPresenter = presenterProvider.b();
    }

    private javax.a.a_2<PI> presenterProvider;
}
