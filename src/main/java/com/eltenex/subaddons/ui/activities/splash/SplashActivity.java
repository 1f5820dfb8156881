/*
 * Splash screen activity that hands itself to the activity component for injection and, when its
 * presenter calls openActivity, starts the given activity class.
 */
package com.eltenex.subaddons.ui.activities.splash;

import android.content.Intent;

import com.eltenex.subaddons.base.BaseActivity;
import com.eltenex.subaddons.di.component.ActivityComponent;
import com.modpe.horror.R;

public class SplashActivity extends BaseActivity<SplashContract.Presenter, SplashPresenter> implements SplashContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        activityComponent.injectSplashActivity(this);
    }

    @Override
    protected void initViews() {}

    @Override
    public void openActivity(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the next screen leaves
        // the app instead of returning here.
        finish();
    }
}
