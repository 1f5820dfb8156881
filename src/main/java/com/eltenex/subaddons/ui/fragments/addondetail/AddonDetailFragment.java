/*
 * Shows one addon's screenshots, description, favorite icon and two install buttons, and forwards
 * clicks and permission results to its presenter. The presenter answers through the View
 * callbacks, which set button labels, run the shared progress dialog, and show the loading gif,
 * the purchase offer dialog or toasts. A button's current label also serves as its state: onClick
 * compares it with the install strings to choose between opening a stored file and starting a
 * download. The host activity must be a MainActivity, because isDownloadAllowed and the buy button
 * cast to it.
 */
package com.eltenex.subaddons.ui.fragments.addondetail;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.eltenex.subaddons.model.AddonFileInfo;
import com.eltenex.subaddons.model.AddonInfo;
import com.eltenex.subaddons.base.BaseFragment;
import com.eltenex.subaddons.di.component.FragmentComponent;
import com.eltenex.subaddons.ui.activities.main.MainActivity;
import com.eltenex.subaddons.ui.adapters.ImagePagerAdapter;
import com.eltenex.subaddons.ui.fragments.favorites.FavoritesFragment;
import com.eltenex.subaddons.ui.status.Status;
import com.eltenex.subaddons.ui.widgets.DetectableScrollView;
import com.eltenex.subaddons.util.AppUtils;
import com.eltenex.subaddons.util.DialogBuilder;
import com.modpe.horror.R;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Detail screen for one addon. Arguments must hold "title" and a serializable "addon"; the
 * presenter drives all state through the View callbacks.
 */
public class AddonDetailFragment extends BaseFragment<AddonDetailContract.Presenter, AddonDetailPresenter>
        implements AddonDetailContract.View {

    private ImagePagerAdapter adapter;
    /**
     * Padding in pixels put on an arrow while the pager sits at that end; read once in initViews.
     */
    int paddingPx;
    /**
     * Single dialog created in initViews and reused by showProgress, setProgress and hideProgress.
     */
    private ProgressDialog progressDialog;
    /**
     * Kept as a field so the buy listener can dismiss the very dialog it sits in.
     */
    AlertDialog installDialog;

    @BindView(R.id.textViewDescription) TextView tvDescription;
    @BindView(R.id.viewPager) ViewPager pager;
    @BindView(R.id.imageViewGif) ImageView ivGif;
    @BindView(R.id.imageViewLeft) ImageView ivLeft;
    @BindView(R.id.imageViewRight) ImageView ivRight;
    @BindView(R.id.buttonInstallBehavior) Button btnBehavior;
    @BindView(R.id.buttonInstallResource) Button btnResource;
    @BindView(R.id.scrollViewDescription) DetectableScrollView svDescription;
    @BindView(R.id.frameLayoutHeader) FrameLayout flHeader;
    @BindView(R.id.frameLayoutFooter) FrameLayout flFooter;


    public static AddonDetailFragment newInstance(AddonInfo addon, String title) {
        AddonDetailFragment fragment = new AddonDetailFragment();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putSerializable("addon", addon);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addon_detail;
    }

    @Override
    protected void injectComponent(FragmentComponent component) {
        component.injectAddonDetailFragment(this);
    }

    @Override
    protected void initViews() {
        // getDimension returns pixels as a float; the cast drops the fraction.
        paddingPx = (int) getResources().getDimension(R.dimen.padding_3dp);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "font/small_pixel.ttf");
        btnBehavior.setTypeface(font);
        btnResource.setTypeface(font);

        tvDescription.setTypeface(Typeface.createFromAsset(
                getActivity().getAssets(), "font/pixel_font.ttf"));

        // Not cancelable, so the user can't dismiss it while a download or install runs.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        // Only page selection matters here; it keeps the end arrows in step with the current
        // screenshot.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateNavigationArrows(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The scroll listener is attached from a posted Runnable, so it is set on a later pass of
        // the UI queue rather than during initViews.
        svDescription.post(new Runnable() {
            @Override
            public void run() {
                svDescription.setScrollListener(new DetectableScrollView.ScrollListener() {
                    @Override
                    public void onTopChanged(boolean isTop) {
                        // INVISIBLE rather than GONE keeps the header's space, so the layout does
                        // not jump while scrolling.
                        flHeader.setVisibility(isTop ? View.VISIBLE : View.INVISIBLE);
                    }

                    @Override
                    public void onBottomChanged(boolean isBottom) {
                        flFooter.setVisibility(isBottom ? View.VISIBLE : View.INVISIBLE);

                    }
                });
            }
        });
    }

    @Override
    protected String getTitleText() {
        return getArguments().getString("title");
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    /**
     * Shared click handler for the settings icon, both arrows and both install buttons, told apart
     * by view id.
     */
    @OnClick
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewSettings:
                presenter.toggleFavorite();
                break;

            case R.id.imageViewLeft:
                // Guards the ends: left does nothing on page 0, right does nothing on the last
                // page, which is adapter.getCount() - 1.
                if (pager.getCurrentItem() > 0) {
                    pager.setCurrentItem(pager.getCurrentItem() - 1);
                }
                break;

            case R.id.imageViewRight:
                if (pager.getCurrentItem() < adapter.getCount() - 1) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
                break;

            case R.id.buttonInstallBehavior:
                // When setBehaviorButtonState has marked the file as stored, the label equals
                // install_behavior, and a tap opens that file (openOnly true). Any other label
                // starts a download.
                if (btnBehavior.getText().equals(getString(R.string.install_behavior))) {
                    // Opening only makes sense with the game installed, so the package named by
                    // R.string.minecraft_id is checked first; otherwise the status dialog offers
                    // the store page.
                    if (AppUtils.isPackageInstalled(getString(R.string.minecraft_id), getActivity())) {
                        presenter.onInstallRequested(true, true);
                        showToast(getString(R.string.installing));
                    } else {
                        showStatusDialog(Status.GAME_NOT_FOUND);
                    }
                } else {
                    presenter.onInstallRequested(true, false);
                }
                break;

            case R.id.buttonInstallResource:
                if (btnResource.getText().equals(getString(R.string.install_resource))) {
                    if (AppUtils.isPackageInstalled(getString(R.string.minecraft_id), getActivity())) {
                        presenter.onInstallRequested(false, true);
                        showToast(getString(R.string.installing));
                    } else {
                        showStatusDialog(Status.GAME_NOT_FOUND);
                    }
                } else {
                    presenter.onInstallRequested(false, false);
                }
                break;
        }
    }

    @Override
    public void loadAddon() {
        // Called by the presenter's start; the "addon" argument must hold an AddonInfo, or the
        // cast fails.
        presenter.showAddon((AddonInfo) getArguments().getSerializable("addon"));
    }

    @Override
    public void setBehaviorButtonState(boolean visible, boolean installed) {
        if (!visible) btnBehavior.setVisibility(View.GONE);
        // The installed flag picks both the background and the label, and onClick later reads that
        // label back.
        btnBehavior.setBackgroundResource(installed ? getInstallDrawable() : getDownloadDrawable());
        btnBehavior.setText(getString(installed ? R.string.install_behavior : R.string.download_behavior));
    }

    @Override
    public void setResourceButtonState(boolean visible, boolean installed) {
        if (!visible) btnResource.setVisibility(View.GONE);
        btnResource.setBackgroundResource(installed ? getInstallDrawable() : getDownloadDrawable());
        btnResource.setText(getString(installed ? R.string.install_resource : R.string.download_resource));
    }

    /**
     * The integer resource resource_value selects the drawable: 1 and 2 each map to their own
     * drawable, and any other value falls back to the mipmap.
     */
    private int getInstallDrawable() {
        int res = getResources().getInteger(R.integer.resource_value);

        if (res == 1) {
            return R.drawable.bt_install_tablet_7;
        } else if (res == 2) {
            return R.drawable.bt_install_button;
        } else {
            return R.mipmap.bt_install;
        }
    }

    /**
     * Same three-way choice as getInstallDrawable, for the download look.
     */
    private int getDownloadDrawable() {
        int res = getResources().getInteger(R.integer.resource_value);

        if (res == 1) {
            return R.drawable.bt_download_tablet_7;
        } else if (res == 2) {
            return R.drawable.bt_download_tablet;
        } else {
            return R.mipmap.bt_download;
        }
    }

    @Override
    public void setImages(ArrayList<String> images) {
        // A new adapter is built on every call, replacing the pager's content.
        adapter = new ImagePagerAdapter(images, getActivity());
        pager.setAdapter(adapter);
        // The page listener only reacts to later selections, so the arrows are set here for the
        // page shown now.
        updateNavigationArrows(pager.getCurrentItem());
    }

    @Override
    public void setDescription(String description) {
        tvDescription.setText(description);
    }

    @Override
    public void setFavorite(boolean favorite) {
        ivSettings.setImageResource(favorite ? R.mipmap.ic_favorite : R.mipmap.ic_unfavorite);
    }

    @Override
    public void showLoadingGif(String url) {
        ivGif.setVisibility(View.VISIBLE);
        GlideDrawableImageViewTarget target = new GlideDrawableImageViewTarget(ivGif);
        // Glide loads the gif from the given address into the ImageView target.
        Glide.with(this).load(url).into(target);
        // While the gif shows, the two activity cards stop taking clicks; hideLoadingGif turns
        // them back on.
        getActivity().findViewById(R.id.cardViewAddons).setClickable(false);
        getActivity().findViewById(R.id.cardViewFavorites).setClickable(false);
    }

    @Override
    public void hideLoadingGif() {
        // This runs from the presenter's delayed Runnable, so the fragment may already be
        // detached. The work is posted to the UI thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ivGif.setVisibility(View.GONE);
                    getActivity().findViewById(R.id.cardViewAddons).setClickable(true);
                    getActivity().findViewById(R.id.cardViewFavorites).setClickable(true);
                }
            });

        }
    }

    @Override
    public void showCheckInternetMessage() {
        showToast(getString(R.string.check_internet));
    }

    @Override
    public void showProgress(boolean download) {
        // With download true the bar is determinate and shows counts and a percentage, for example
        // 40/100 and 40%. With false it is indeterminate, labelled installing, and both formats
        // are cleared.
        progressDialog.setIndeterminate(!download);
        progressDialog.setMessage(getString(download ? R.string.downloading : R.string.installing));
        progressDialog.setProgressNumberFormat(download ? "%1d/%2d" : null);
        progressDialog.setProgressPercentFormat(download ? NumberFormat.getPercentInstance() : null);
        progressDialog.show();
    }

    @Override
    public void setProgress(int value) {
        progressDialog.setProgress(value);
    }

    @Override
    public void hideProgress() {
        // The bar is reset to zero and only hidden, not dismissed, so the next showProgress reuses
        // the dialog starting from empty.
        progressDialog.setProgress(0);
        progressDialog.hide();
    }

    /**
     * GAME_NOT_FOUND gives an attention dialog whose positive button opens the store page for the
     * game. Any other status gives a success dialog whose positive button launches the game.
     */
    public void showStatusDialog(final Status status) {
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(status == Status.GAME_NOT_FOUND ?
                        R.string.game_not_found : R.string.installed))
                .setTitle(getString(status == Status.GAME_NOT_FOUND ?
                        R.string.attention : R.string.success))
                .setNegativeButton(getString(R.string.close), null)
                .setPositiveButton(getString(status == Status.GAME_NOT_FOUND ?
                        R.string.play_store : R.string.open_game), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (status == Status.GAME_NOT_FOUND) {
                            AppUtils.openMarket(getActivity(), getString(R.string.minecraft_id));
                        } else {
                            AppUtils.launchApp(getActivity(), getString(R.string.minecraft_id));
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public boolean checkPermissions(String... permissions) {
        // Before API 23 permissions are granted at install time, so the answer is true. From 23
        // on, the first denied permission returns false, and an empty list returns true.
        if (Build.VERSION.SDK_INT >= 23) {
            for (String permission : permissions) {
                if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }

            return true;

        } else {
            return true;
        }
    }

    @Override
    public void showDownloadFailed() {
        showToast(getString(R.string.failed_download));
    }

    @Override
    public void openAddonFile(String path) {
        Intent openIntent = new Intent(Intent.ACTION_VIEW);
        // The file path becomes a file Uri with the addon type, so the handler for that type opens
        // it. FLAG_ACTIVITY_NEW_TASK starts it in its own task.
        openIntent.setDataAndType(Uri.fromFile(new File(path)), "application/mcaddon");
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(openIntent);
    }

    @Override
    public void showNoDownloadedFile() {
        showToast(getString(R.string.no_downloaded_file));
    }

    @Override
    public void onInstallStarted() {
        loadInterstitial();
    }

    @Override
    public void notifyFavoriteRemoved(int id) {
        // getParentFragment() is cast to BaseFragment, and only a FavoritesFragment is updated; any
        // other fragment is ignored.
        BaseFragment fragment = (BaseFragment) getParentFragment();

        if (fragment instanceof FavoritesFragment) {
            ((FavoritesFragment) fragment).removeItem(id);
        }
    }

    @Override
    public void notifyFavoriteAdded(AddonInfo addon) {
        BaseFragment fragment = (BaseFragment) getParentFragment();

        if (fragment instanceof FavoritesFragment) {
            ((FavoritesFragment) fragment).addFavorite(addon);
        }
    }

    @Override
    public boolean isDownloadAllowed() {
        // Decides the presenter's branch: true downloads at once, false shows the loading gif and
        // then the offer dialog.
        return ((MainActivity) getActivity()).isBillingSupported();
    }

    @Override
    public void showAddonDialog(AddonFileInfo info) {
        // Like hideLoadingGif, this comes from the delayed post; a screen left by then shows no offer.
        if (getActivity() == null) return;
        installDialog = new AlertDialog.Builder(getActivity())
                .setTitle(info.getTitle())
                .setMessage(info.getMessage())
                .setView(new DialogBuilder(getActivity())
                        .setGifUrl(info.getGifUrl())
                        .setListener(new DialogBuilder.OnBuyListener() {
                            @Override
                            public void onBuy(String button) {
                                installDialog.dismiss();

                                // Both buttons dismiss the dialog; only tag "0", the offer's own
                                // button, starts the purchase flow, and "1" just closes.
                                if (button.equals("0")) {
                                    ((MainActivity) getActivity()).launchPurchaseFlow();
                                }
                            }
                        })
                        .addButton(info.getButtonText(), "0")
                        .addButton(getString(R.string.cancel), "1")
                        .getView())
                .create();
        installDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The platform result goes to the presenter, which checks request code 350 and the first
        // two grants.
        presenter.onPermissionsResult(requestCode, grantResults);
    }

    /**
     * Each arrow gets one image at its end and another elsewhere. With 3 screenshots, position 0
     * gives bt_left with padding and bt_right_ without, and position 2 gives ic_left_ and bt_right
     * with padding. With a single screenshot, both arrows are at their end. With no adapter,
     * nothing changes.
     */
    private void updateNavigationArrows(int position) {
        if (adapter != null) {
            if (position == 0) {
                ivLeft.setImageResource(R.mipmap.bt_left);
                ivLeft.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            } else {
                ivLeft.setImageResource(R.mipmap.ic_left_);
                ivLeft.setPadding(0, 0, 0, 0);
            }

            if (position == adapter.getCount() - 1) {
                ivRight.setImageResource(R.mipmap.bt_right);
                ivRight.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            } else {
                ivRight.setImageResource(R.mipmap.bt_right_);
                ivRight.setPadding(0, 0, 0, 0);
            }
        }
    }
}
