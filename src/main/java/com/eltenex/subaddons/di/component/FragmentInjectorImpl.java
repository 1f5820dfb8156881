/*
 * Wires five fragments to their presenters: addon detail, addon list, apps, favorites and usage.
 * The Builder needs a ServiceWrapper and a CoreComponent. For each screen, initialize then builds
 * three things: a presenter members injector, a presenter factory fed by the shared cached MvpView
 * and the core component's AddonsPresenter, and a fragment members injector that takes that
 * factory. Each inject method delegates to its fragment's injector.
 */
package com.eltenex.subaddons.di.component;

import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.base.MvpView;
import com.eltenex.subaddons.settings.di.ServiceWrapper;
import com.eltenex.subaddons.settings.di.ServiceWrapperFactory;
import com.eltenex.subaddons.ui.fragments.addondetail.AddonDetailFragment;
import com.eltenex.subaddons.ui.fragments.addondetail.AddonDetailFragment_MembersInjector;
import com.eltenex.subaddons.ui.fragments.addondetail.AddonDetailPresenter;
import com.eltenex.subaddons.ui.fragments.addondetail.AddonDetailPresenter_Factory;
import com.eltenex.subaddons.ui.fragments.addondetail.AddonDetailPresenter_MembersInjector;
import com.eltenex.subaddons.ui.fragments.addons.AddonFragment;
import com.eltenex.subaddons.ui.fragments.addons.AddonFragment_MembersInjector;
import com.eltenex.subaddons.ui.fragments.addons.AddonPresenter;
import com.eltenex.subaddons.ui.fragments.addons.AddonPresenter_Factory;
import com.eltenex.subaddons.ui.fragments.addons.AddonPresenter_MembersInjector;
import com.eltenex.subaddons.ui.fragments.apps.AppsFragment;
import com.eltenex.subaddons.ui.fragments.apps.AppsFragment_MembersInjector;
import com.eltenex.subaddons.ui.fragments.apps.AppsPresenter_Factory;
import com.eltenex.subaddons.ui.fragments.apps.AppsPresenter_MembersInjector;
import com.eltenex.subaddons.ui.fragments.favorites.FavoritesFragment;
import com.eltenex.subaddons.ui.fragments.favorites.FavoritesFragment_MembersInjector;
import com.eltenex.subaddons.ui.fragments.favorites.FavoritesPresenter;
import com.eltenex.subaddons.ui.fragments.favorites.FavoritesPresenter_Factory;
import com.eltenex.subaddons.ui.fragments.favorites.FavoritesPresenter_MembersInjector;
import com.eltenex.subaddons.ui.fragments.usage.UsageFragment;
import com.eltenex.subaddons.ui.fragments.usage.UsageFragment_MembersInjector;
import com.eltenex.subaddons.ui.fragments.usage.UsagePresenter;
import com.eltenex.subaddons.ui.fragments.usage.UsagePresenter_Factory;
import com.eltenex.subaddons.ui.fragments.usage.UsagePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FragmentInjectorImpl implements FragmentComponent {
  /**
   * Reads the AddonsPresenter from the CoreComponent on each get; no caching at this level.
   */
  private Provider<AddonsPresenter> graphProvider;

  /**
   * Cached MvpView built from the ServiceWrapper, shared by all five presenter factories of this
   * component.
   */
  private Provider<MvpView> viewProvider;

  private MembersInjector<AddonDetailPresenter> addonDetailPresenterInjector;

  private Provider<AddonDetailPresenter> addonDetailPresenterProvider;

  private MembersInjector<AddonDetailFragment> addonDetailInjector;

  private MembersInjector<AddonPresenter> addonsPresenterInjector;

  private Provider<AddonPresenter> addonsPresenterProvider;

  private MembersInjector<AddonFragment> addonInjector;

  /**
   * Held without type arguments because the apps presenter type is never named here; the
   * assignment in initialize relies on the unchecked suppression.
   */
  private MembersInjector appsPresenterInjector;

  private Provider appsPresenterProvider;

  private MembersInjector<AppsFragment> appsInjector;

  private MembersInjector<FavoritesPresenter> favoritesPresenterInjector;

  private Provider<FavoritesPresenter> favoritesPresenterProvider;

  private MembersInjector<FavoritesFragment> favoritesInjector;

  private MembersInjector<UsagePresenter> usagePresenterInjector;

  private Provider<UsagePresenter> usagePresenterProvider;

  private MembersInjector<UsageFragment> usageInjector;

  private FragmentInjectorImpl(Builder builder) {
    // Only enforced with assertions enabled; build is the only caller and passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each screen follows the same three-step chain, and the steps must stay in this order. A
   * factory captures the provider fields as they are when create is called, so viewProvider
   * and graphProvider come first, then each presenter provider, then the fragment injector that
   * receives it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.addonDetailPresenterInjector = AddonDetailPresenter_MembersInjector.create();

    // DoubleCheck keeps the first MvpView for the life of this component; a second
    // FragmentInjectorImpl built from the same ServiceWrapper wraps a fresh factory and has its
    // own cache.
    this.viewProvider =
        DoubleCheck.provider((Provider) ServiceWrapperFactory.create(builder.fragmentModule));

    // Captures builder.coreComponent once at construction, so later changes to the Builder do not
    // affect this component; a null getGraph result throws NullPointerException.
    this.graphProvider =
        new Factory() {
          private final CoreComponent coreComponent = builder.coreComponent;

          @Override
          public AddonsPresenter get() {
            return Preconditions.checkNotNull(
                coreComponent.getGraph(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter provider is not wrapped in DoubleCheck, so this component adds no caching; how
    // often a presenter is created depends on the factory.
    this.addonDetailPresenterProvider =
        AddonDetailPresenter_Factory.create(addonDetailPresenterInjector, viewProvider, graphProvider);

    this.addonDetailInjector =
        AddonDetailFragment_MembersInjector.create(addonDetailPresenterProvider);

    this.addonsPresenterInjector = AddonPresenter_MembersInjector.create();

    this.addonsPresenterProvider =
        AddonPresenter_Factory.create(addonsPresenterInjector, viewProvider, graphProvider);

    this.addonInjector = AddonFragment_MembersInjector.create(addonsPresenterProvider);

    this.appsPresenterInjector = AppsPresenter_MembersInjector.create();

    this.appsPresenterProvider =
        AppsPresenter_Factory.create(appsPresenterInjector, viewProvider, graphProvider);

    this.appsInjector = AppsFragment_MembersInjector.create(appsPresenterProvider);

    this.favoritesPresenterInjector = FavoritesPresenter_MembersInjector.create();

    this.favoritesPresenterProvider =
        FavoritesPresenter_Factory.create(favoritesPresenterInjector, viewProvider, graphProvider);

    this.favoritesInjector = FavoritesFragment_MembersInjector.create(favoritesPresenterProvider);

    this.usagePresenterInjector = UsagePresenter_MembersInjector.create();

    this.usagePresenterProvider =
        UsagePresenter_Factory.create(usagePresenterInjector, viewProvider, graphProvider);

    this.usageInjector = UsageFragment_MembersInjector.create(usagePresenterProvider);
  }

  /**
   * Fills the fragment's injected fields using the presenter provider wired in initialize; the
   * other four inject methods work the same way.
   */
  @Override
  public void injectAddonDetailFragment(AddonDetailFragment addonDetailFragment) {
    addonDetailInjector.injectMembers(addonDetailFragment);
  }

  @Override
  public void injectAddonFragment(AddonFragment addonFragment) {
    addonInjector.injectMembers(addonFragment);
  }

  @Override
  public void injectAppsFragment(AppsFragment appsFragment) {
    appsInjector.injectMembers(appsFragment);
  }

  @Override
  public void injectFavoritesFragment(FavoritesFragment favoritesFragment) {
    favoritesInjector.injectMembers(favoritesFragment);
  }

  @Override
  public void injectUsageFragment(UsageFragment usageFragment) {
    usageInjector.injectMembers(usageFragment);
  }

  public static final class Builder {
    private ServiceWrapper fragmentModule;

    private CoreComponent coreComponent;

    private Builder() {}

    /**
     * Checks both modules before constructing: a missing ServiceWrapper or CoreComponent fails
     * with IllegalStateException naming the class, and a null passed to a setter fails earlier in
     * checkNotNull. The Builder can be built again, giving a separate component with its own
     * MvpView cache.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(ServiceWrapper.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new FragmentInjectorImpl(this);
    }

    public Builder fragmentModule(ServiceWrapper fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
