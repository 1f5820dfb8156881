/*
 * Base for screens that pair an activity with a presenter. onCreate sets the layout, binds views,
 * loads the pixel font, builds a per-activity injection component and hands it to the subclass,
 * then starts the presenter. The presenter field is filled only through setPresenter, which
 * BasePresenter.attachView calls, so injectComponent must lead to that call before start runs.
 * Resume and stop are forwarded from the matching lifecycle callbacks.
 */
package com.eltenex.subaddons.base;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.eltenex.subaddons.AddonsApplication;
import com.eltenex.subaddons.di.component.ActivityComponent;
import com.eltenex.subaddons.di.component.ActivityInjectorImpl;
import com.eltenex.subaddons.settings.di.ServiceHolder;

public abstract class BaseActivity<P extends Presenter, PI extends BasePresenter>
        extends android.support.v7.app.AppCompatActivity implements MvpView<P> {
    /**
     * Written by BaseActivity_MembersInjector, which is in the same package, so package access
     * lets it assign the field directly.
     */
    PI injectedPresenter;

    protected P presenter;

    protected Typeface typeface;

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before binding, or the view lookups have nothing to find.
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        loadTypeface();

        ActivityComponent component = ActivityInjectorImpl.newBuilder()
                .coreComponent(((AddonsApplication) getApplication()).getComponent())
                .activityModule(new ServiceHolder(this))
                .build();
        injectComponent(component);

        initViews();

        // Let the presenter do its things
        presenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    private void loadTypeface() {
        typeface = Typeface.createFromAsset(getAssets(), "font/small_pixel.ttf");
    }

    protected abstract void injectComponent(ActivityComponent component);

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onStop() {
        presenter.stop();
        super.onStop();
    }

    // Public methods

    @TargetApi(23)
    public boolean checkPermissions(String... permissions) {
        // Below API 23 permissions are granted at install time, so true is returned without
        // checking. With no arguments the loop is skipped and the answer is also true. With two
        // permissions where only the second is denied, false is returned on the second check.
        if (Build.VERSION.SDK_INT >= 23) {
            for (int i = 0; i < permissions.length; i++) {
                if (checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }
}
