/*
 * Hosts the addons and favorites tabs in one fragment container and connects that screen to in-app
 * billing and to MainPresenter. initViews binds the billing service, installs a gesture detector
 * built on TapListener and shows the addons tab. The tab clicks then swap fragments through
 * showFragment, with the border images recording which tab is selected. Permission results are
 * handed to the presenter, and its details callback comes back here as showDialog. A purchase
 * started by launchPurchaseFlow returns through onActivityResult under request code 1001, and a
 * matching productId refreshes whichever fragment is in the container.
 */
package com.eltenex.subaddons.ui.activities.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.vending.billing.IInAppBillingService;
import com.eltenex.subaddons.base.BaseActivity;
import com.eltenex.subaddons.base.BaseFragment;
import com.eltenex.subaddons.di.component.ActivityComponent;
import com.eltenex.subaddons.ui.fragments.addons.AddonFragment;
import com.eltenex.subaddons.ui.fragments.favorites.FavoritesFragment;
import com.eltenex.subaddons.ui.widgets.DialogBuilder;
import com.eltenex.subaddons.ui.widgets.DialogCallback;
import com.eltenex.subaddons.util.TapListener;
import com.modpe.horror.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity<MainContract.Presenter, MainPresenter> implements
        ServiceConnection, TapListener.OnTapListener, MainContract.View {

    /**
     * Set from the binder in onServiceConnected and reset to null in onServiceDisconnected.
     * bindService connects asynchronously, and isBillingSupported and launchPurchaseFlow call this
     * field directly, so they need the connection to have come up first.
     */
    IInAppBillingService billingService;

    /**
     * The visible border marks the selected tab: the click handlers compare it with View.INVISIBLE
     * to decide whether a switch is needed, and they flip both borders together.
     */
    @BindView(R.id.imageViewBorderAddons)
    ImageView ivBorderAddons;
    @BindView(R.id.imageViewBorderFavorites)
    ImageView ivBorderFavorites;
    @BindView(R.id.textViewAddons)
    TextView tvAddons;
    @BindView(R.id.textViewFavorites)
    TextView tvFavorites;

    /**
     * Fed every touch from dispatchTouchEvent; its TapListener reports back through onTap.
     */
    GestureDetector gestureDetector;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void injectComponent(ActivityComponent component) {
        component.injectMainActivity(this);
    }

    @Override
    protected void initViews() {
        // The action alone is implicit; the package set next pins the bind to the store app, which
        // bindService requires of its intent on newer Android versions.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        bindService(intent, this, BIND_AUTO_CREATE);
        gestureDetector = new GestureDetector(this, new TapListener(this,
                getResources().getInteger(R.integer.first_counter),
                getResources().getInteger(R.integer.second_counter)));

        tvAddons.setTypeface(typeface);
        tvFavorites.setTypeface(typeface);

        // The addons fragment is the starting tab, so the addons string is also the first fragment
        // tag registered.
        showFragment(getString(R.string.addons));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector's return value is ignored and the event always goes on to super, so
        // watching taps never consumes touches meant for the views.
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void showDialog(final String title, final String message, final String gifUrl,
                           final String marketPackage) {
        DialogBuilder dialogBuilder = new DialogBuilder(this, new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        try {
                            // Tries the market: scheme first; when no installed app handles it,
                            // ActivityNotFoundException falls back to the https store page with
                            // the same package id.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    "market://details?id=" + marketPackage)));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    "https://play.google.com/store/apps/details?id=" + marketPackage)));
                        }
                    }
                })
                .setContent(title, message, gifUrl);

        dialogBuilder.build().show();
    }

    /**
     * Asks the billing service for this package's owned subscriptions and lets the presenter scan
     * the bundle for the subscription id. A RemoteException is printed and the method returns
     * false, the same answer as not purchased.
     */
    public boolean isBillingSupported() {
        boolean isPurchased = false;
        try {
            Bundle ownedItems = billingService.getPurchases(
                    3, getPackageName(), "subs", null);
            isPurchased = presenter.isPurchased(ownedItems);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isPurchased;
    }

    @Override
    public void onTap() {
    }

    @OnClick
    void onAddonsClick(View view) {
        // Acts only when the addons tab is not already selected, so tapping the current tab
        // neither flips the borders nor replaces the fragment again.
        if (ivBorderAddons.getVisibility() == View.INVISIBLE) {
            ivBorderAddons.setVisibility(View.VISIBLE);
            ivBorderFavorites.setVisibility(View.INVISIBLE);
            showFragment(getString(R.string.addons));
        }
    }

    @OnClick
    void onFavoritesClick(View view) {
        // Mirror of onAddonsClick for the favorites tab.
        if (ivBorderFavorites.getVisibility() == View.INVISIBLE) {
            ivBorderFavorites.setVisibility(View.VISIBLE);
            ivBorderAddons.setVisibility(View.INVISIBLE);
            showFragment(getString(R.string.favorites));
        }
    }

    /**
     * The tab name doubles as fragment tag and back stack name. With no fragment under that tag, a
     * new one is made: AddonFragment when the name equals the addons string and FavoritesFragment
     * otherwise. For example, the first favorites click creates FavoritesFragment tagged with the
     * favorites string and pushes a back stack entry. When the tag already exists, that same
     * instance is put back into the container without a new back stack entry.
     */
    private void showFragment(String fragmentName) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentName);
        if (fragment == null) {
            fragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragmentName.equals(getString(R.string.addons))
                    ? AddonFragment.newInstance() : FavoritesFragment.newInstance(), fragmentName)
                    .addToBackStack(fragmentName).commit();
        } else {
            fragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Wraps the raw binder in the billing interface proxy so getPurchases and getBuyIntent can
        // be called on it.
        this.billingService = IInAppBillingService.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clearing the reference makes onDestroy skip unbindService once the connection is gone.
        this.billingService = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The presenter compares requestCode against the code it used in start, so results for
        // other requests are ignored there.
        presenter.onPermissionResult(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Unbinds only while a connection is held, judged by billingService being non-null.
        if (billingService != null)
            unbindService(this);
        super.onDestroy();
    }

    /**
     * Requests a buy intent for the subscription id com.horror and launches its PendingIntent
     * under request code 1001, the code onActivityResult checks. A missing BUY_INTENT skips the
     * launch, and remote or send failures are printed and swallowed.
     */
    public void launchPurchaseFlow() {
        Bundle buyIntentBundle = null;
        try {
            buyIntentBundle = billingService.getBuyIntent(3, getPackageName(),
                    "com.horror", "subs", "app_buy");
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            if (pendingIntent != null)
                startIntentSenderForResult(pendingIntent.getIntentSender(), 1001,
                        new Intent(), 0, 0, 0);
        } catch (RemoteException | IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        // Only the purchase result is handled. Its JSON is parsed just on RESULT_OK, and the
        // fragment is refreshed only when productId equals the id requested in launchPurchaseFlow;
        // malformed JSON is printed and ignored.
        if (requestCode == 1001) {
            String purchaseData = returnIntent.getStringExtra("INAPP_PURCHASE_DATA");
            if (resultCode == Activity.RESULT_OK) {
                try {
                    JSONObject jo = new JSONObject(purchaseData);
                    String sku = jo.getString("productId");
                    if (sku.equals("com.horror"))
                        refreshCurrentFragment();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Calls notifyDetailChanged on whatever BaseFragment occupies the container; an empty
     * container does nothing.
     */
    private void refreshCurrentFragment() {
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        if (fragment != null) {
            fragment.notifyDetailChanged();
        }
    }

    @Override
    public void onBackPressed() {
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        if (fragment != null) {
            // The visible fragment decides first: only when handleBackPress returns true is the
            // exit confirmation shown, and choosing yes ends the process with System.exit(0);
            // otherwise nothing more happens here.
            if (fragment.handleBackPress()) {
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.exit))
                        .setMessage(getString(R.string.are_you_sure))
                        .setNegativeButton(getString(R.string.no), null)
                        .setPositiveButton(getString(R.string.yes),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        System.exit(0);
                                    }
                                }).create().show();
            }
        }
    }

}
