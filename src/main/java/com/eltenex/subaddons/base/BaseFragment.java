/*
 * Base for screens shown as fragments. After the view is created it binds the header views, lets
 * the subclass set up views and injection, styles the title, prepares ad objects and starts the
 * presenter. Screens nest: a fragment shows child screens in its fragmentContainer through
 * replaceFragment, and handleBackPress, popBackStack and notifyDetailChanged walk that parent and
 * child chain. The presenter is set only by setPresenter, so injectComponent has to lead to that
 * call before start runs.
 */
package com.eltenex.subaddons.base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltenex.subaddons.AddonsApplication;
import com.eltenex.subaddons.di.component.FragmentComponent;
import com.eltenex.subaddons.di.component.FragmentInjectorImpl;
import com.eltenex.subaddons.settings.di.ServiceWrapper;
import com.eltenex.subaddons.ui.adapters.AddonsAdapter;
import com.eltenex.subaddons.ui.fragments.addondetail.AddonDetailContract;
import com.eltenex.subaddons.ui.fragments.addondetail.AddonDetailFragment;
import com.eltenex.subaddons.ui.fragments.addons.AddonFragment;
import com.eltenex.subaddons.ui.fragments.favorites.FavoritesFragment;
import com.modpe.horror.R;
import com.revmob.b_2;

public abstract class BaseFragment<P extends Presenter, PI extends BasePresenter> extends Fragment implements MvpView<P> {
    /**
     * Every subclass layout must contain this view and the back and settings images, because the
     * binding fails when any of the three ids is missing.
     */
    @BindView(R.id.textViewTitle) TextView tvTitle;
    @BindView(R.id.imageViewBack) protected ImageView ivBack;
    @BindView(R.id.imageViewSettings) protected ImageView ivSettings;
    PI injectedPresenter;
    protected P presenter;
    protected Typeface typeface;
    com.revmob.a_2 revMobAd;
    com.revmob.b.b.a_2 bannerAd;
    /**
     * Null when the subclass layout has no fragmentContainer view; replaceFragment needs it to be
     * present.
     */
    FrameLayout fragmentContainer;
    Animation enterAnimation;
    private com.applovin.adview.d appLovinAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // initViews runs before injection, so it must not use the presenter yet; the header fields
        // are already bound.
        initViews();

        FragmentComponent component = FragmentInjectorImpl.newBuilder()
                .coreComponent(((AddonsApplication) getActivity().getApplication()).getComponent())
                .fragmentModule(new ServiceWrapper(this))
                .build();
        injectComponent(component);

        // The font is loaded again each time a view is created, so each fragment instance holds
        // its own Typeface.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/small_pixel.ttf");
        tvTitle.setText(getTitleText());
        tvTitle.setTypeface(typeface);

        // Initialize AppLovin ad
        appLovinAdView = com.applovin.adview.c.a(com.applovin.c.m.b(getActivity().getApplicationContext()), getActivity());

        // Enter animation
        fragmentContainer = (FrameLayout) view.findViewById(R.id.fragmentContainer);
        enterAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fragment_enter);

        // A screen that can go back shows a back arrow and others show an info icon; for the
        // latter, onBackClick does nothing.
        if (isBackEnabled()) {
            ivBack.setImageResource(R.mipmap.ic_back);
        } else {
            ivBack.setImageResource(R.mipmap.ic_info);
        }
        presenter.start();

        // initRevMob must come first, because initBannerAd calls into the revMobAd object that it
        // creates.
        initRevMob();
        initBannerAd(view);
    }

    protected abstract int getLayoutId();

    protected abstract void injectComponent(FragmentComponent component);

    protected abstract void initViews();

    public abstract boolean isBackEnabled();

    protected abstract String getTitleText();

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onStop() {
        presenter.stop();
        super.onStop();
    }

    @OnClick(R.id.imageViewBack)
    public void onBackClick(View view) {
        if (isBackEnabled()) {
            switch (view.getId()) {
                case R.id.imageViewBack:
                    popBackStack();
                    break;
            }
        }
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    private void initRevMob() {
        // Both callbacks passed here are empty; the key is read from the revMob_key string
        // resource.
        revMobAd = com.revmob.a_2.a(getActivity(), new b_2() {
            @Override
            public void a() {

            }

            @Override
            public void a(String s) {

            }
        }, getString(R.string.revMob_key));

    }

    private void initBannerAd(final View view) {
        // Skipped when the fragment is no longer attached, and bannerAd then stays null.
        if (getActivity() != null) {
            bannerAd = revMobAd.a(getActivity(), new b_2() {
                @Override
                public void b() {
                    // Only this callback acts, by handing the inflated view to showBanner; the
                    // other two are empty.
                    showBanner(view);
                }

                @Override
                public void c() {

                }

                @Override
                public void b(String s) {

                }
            });
        }
    }

    private void showBanner(final View view) {
        // The ad callback may come off the main thread, and views must be touched on the UI
        // thread. A callback that arrives after the screen has gone is dropped.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup parent = (ViewGroup) view.findViewById(R.id.bannerLayout);
                parent.setVisibility(View.VISIBLE);
                // A view that already has a parent cannot be added to another, so the banner is
                // detached from any earlier layout before addView.
                if (bannerAd.getParent() != null) {
                    ((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
                }
                parent.addView(bannerAd);
                bannerAd.e();
            }
        });
    }

    public void showToast(final String message) {
        // Posting to the main looper lets callers on any thread show a toast; getActivity is read
        // only when the runnable runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected void replaceFragment(BaseFragment baseFragment) {
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The four arguments are enter, exit, pop-enter and pop-exit. Only a screen leaving
        // through a pop gets fragment_exit, while entry is animated by starting enterAnimation on
        // the container below.
        transaction.setCustomAnimations(0, 0, 0, R.anim.fragment_exit);
        transaction.replace(R.id.fragmentContainer, baseFragment);
        // This back-stack entry is what handleBackPress and popBackStack later undo.
        transaction.addToBackStack("fragment");
        transaction.commit();

        // Animation
        fragmentContainer.startAnimation(enterAnimation);
    }

    protected void loadInterstitial() {
        // The callback that receives an object passes it to appLovinAdView; the callback with an
        // int argument does nothing.
        com.applovin.c.m.b(getActivity().getApplicationContext()).e().a(com.applovin.c.f.c,
                new com.applovin.c.d() {
                    @Override
                    public void a(com.applovin.c.a_2 ad) {
                        appLovinAdView.a(ad);
                    }

                    @Override
                    public void a(int i) {

                    }
                });
    }

    public void animateAdapterItem(final AddonsAdapter adapter) {
        // Clicks on the adapter are blocked for 150 ms and then re-enabled on the main thread, so
        // a second tap in that window has no effect. Nothing is animated here.
        adapter.setClickable(false);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.setClickable(true);
            }
        }, 150L);
    }

    /**
     * Returns true when this fragment's container is empty, which leaves back handling to the
     * caller. Otherwise it pops one level and returns false. For example, when Favorites shows a
     * detail screen that has no children, the Favorites child stack is popped; if the detail
     * screen had children, its own stack is popped instead. The contained fragment must be a
     * BaseFragment or the cast throws.
     */
    public boolean handleBackPress() {
        FragmentManager fragmentManager = getChildFragmentManager();
        BaseFragment containedFragment = (BaseFragment) fragmentManager.findFragmentById(R.id.fragmentContainer);
        if (containedFragment != null) {
            FragmentManager containedFragmentManager = containedFragment.getChildFragmentManager();
            if (containedFragmentManager.getBackStackEntryCount() > 0) {
                // We have fragments inside this fragment
                containedFragmentManager.popBackStack();
            } else {
                fragmentManager.popBackStack();
            }
            return false;
        } else {
            return true;
        }
    }

    private void popBackStack() {
        // Pops this fragment from its parent's container, so it applies only to fragments placed
        // by a parent's replaceFragment, and getParentFragment must not be null. An empty stack is
        // left alone.
        FragmentManager fragmentManager = getParentFragment().getChildFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        }
    }

    // Forwards the change to the AddonDetailFragment's presenter
    public void notifyDetailChanged() {
        // Any other screen type ignores the call.
        if (this instanceof AddonDetailFragment) {
            ((AddonDetailContract.Presenter) presenter).retryInstall();
        } else if (this instanceof FavoritesFragment ||
                this instanceof AddonFragment) {
            // The child fragment container of these fragments holds the AddonDetailFragment
            AddonDetailFragment detailFragment = (AddonDetailFragment)getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
            // Nothing happens when no detail screen is open. Any fragment in the container other
            // than an AddonDetailFragment fails the cast.
            if (detailFragment != null) {
                detailFragment.notifyDetailChanged();
            }
        }
    }
}
