/*
 * Declares the injection methods for MainActivity and SplashActivity, which ActivityInjectorImpl
 * implements with its presenter providers.
 */
package com.eltenex.subaddons.di.component;

import com.eltenex.subaddons.ui.activities.main.MainActivity;
import com.eltenex.subaddons.ui.activities.splash.SplashActivity;

public interface ActivityComponent {
    void injectMainActivity(MainActivity mainActivity);

    void injectSplashActivity(SplashActivity splashActivity);
}
