package com.eltenex.subaddons.ui.fragments.addondetail;

import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.base.MvpView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds the presenter from its two providers, then runs member injection on the new instance.
 */
public final class AddonDetailPresenter_Factory implements Factory<AddonDetailPresenter> {
  private final MembersInjector<AddonDetailPresenter> membersInjector;

  private final Provider<MvpView> baseProvider;

  private final Provider<AddonsPresenter> dataProvider;

  public AddonDetailPresenter_Factory(
      MembersInjector<AddonDetailPresenter> membersInjector,
      Provider<MvpView> baseProvider,
      Provider<AddonsPresenter> dataProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public AddonDetailPresenter get() {
    // Member injection runs after construction, so the constructor cannot rely on injected
    // members.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AddonDetailPresenter(
            baseProvider.get(),
            dataProvider.get()));
  }

  public static Factory<AddonDetailPresenter> create(
      MembersInjector<AddonDetailPresenter> membersInjector,
      Provider<MvpView> baseProvider,
      Provider<AddonsPresenter> dataProvider) {
    return new AddonDetailPresenter_Factory(membersInjector, baseProvider, dataProvider);
  }
}
