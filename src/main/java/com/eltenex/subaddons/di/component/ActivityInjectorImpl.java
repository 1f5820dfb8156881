/*
 * Wires MainActivity and SplashActivity to their presenters. The Builder must receive a
 * ServiceHolder and a CoreComponent, and build then runs initialize once. initialize chains
 * providers: a cached MvpView from the ServiceHolder and the AddonsPresenter pulled from the
 * CoreComponent feed each presenter factory. Each presenter provider then feeds that activity's
 * members injector, and the inject methods only delegate to those injectors.
 */
package com.eltenex.subaddons.di.component;

import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.base.MvpView;
import com.eltenex.subaddons.settings.di.ServiceHolder;
import com.eltenex.subaddons.settings.di.ServiceHolderFactory;
import com.eltenex.subaddons.ui.activities.main.MainActivity;
import com.eltenex.subaddons.ui.activities.main.MainActivity_MembersInjector;
import com.eltenex.subaddons.ui.activities.main.MainPresenter;
import com.eltenex.subaddons.ui.activities.main.MainPresenter_Factory;
import com.eltenex.subaddons.ui.activities.main.MainPresenter_MembersInjector;
import com.eltenex.subaddons.ui.activities.splash.SplashActivity;
import com.eltenex.subaddons.ui.activities.splash.SplashActivity_MembersInjector;
import com.eltenex.subaddons.ui.activities.splash.SplashPresenter;
import com.eltenex.subaddons.ui.activities.splash.SplashPresenter_Factory;
import com.eltenex.subaddons.ui.activities.splash.SplashPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityInjectorImpl implements ActivityComponent {
  private Provider<AddonsPresenter> graphProvider;

  private Provider<MvpView> viewProvider;

  private MembersInjector<MainPresenter> mainPresenterInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainInjector;

  private MembersInjector<SplashPresenter> splashPresenterInjector;

  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashInjector;

  private ActivityInjectorImpl(Builder builder) {
    // Only checked when assertions are enabled; the private constructor is reached only through
    // build, which never passes null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory captures the provider fields as they are at call time.
   * So viewProvider and graphProvider must be set before the presenter factories, and those
   * before the activity injectors; reordering would pass null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.mainPresenterInjector = MainPresenter_MembersInjector.create();

    // DoubleCheck caches the first MvpView, so every presenter created by this component shares
    // one instance; a new ActivityInjectorImpl gets its own.
    this.viewProvider =
        DoubleCheck.provider((Provider) ServiceHolderFactory.create(builder.activityModule));

    // Asks the core component on every get rather than caching; a null graph becomes a
    // NullPointerException with the message below.
    this.graphProvider =
        new Factory() {
          private final CoreComponent coreComponent = builder.coreComponent;

          @Override
          public AddonsPresenter get() {
            return Preconditions.checkNotNull(
                coreComponent.getGraph(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.mainPresenterProvider =
        MainPresenter_Factory.create(mainPresenterInjector, viewProvider, graphProvider);

    this.mainInjector = MainActivity_MembersInjector.create(mainPresenterProvider);

    this.splashPresenterInjector = SplashPresenter_MembersInjector.create();

    this.splashPresenterProvider =
        SplashPresenter_Factory.create(splashPresenterInjector, viewProvider, graphProvider);

    this.splashInjector = SplashActivity_MembersInjector.create(splashPresenterProvider);
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    mainInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectSplashActivity(SplashActivity splashActivity) {
    splashInjector.injectMembers(splashActivity);
  }

  public static final class Builder {
    private ServiceHolder activityModule;

    private CoreComponent coreComponent;

    private Builder() {}

    /**
     * Both modules are required: a missing one fails here with IllegalStateException, while
     * passing null to a setter fails earlier in checkNotNull. Each call builds an independent
     * component.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ServiceHolder.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new ActivityInjectorImpl(this);
    }

    public Builder activityModule(ServiceHolder activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
