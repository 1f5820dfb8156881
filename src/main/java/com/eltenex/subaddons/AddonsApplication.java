/*
 * Creates the app-wide CoreComponent once in onCreate, feeding it the application context through
 * a ContextHolder, and hands it out through getComponent.
 */
package com.eltenex.subaddons;

import android.app.Application;

import com.eltenex.subaddons.di.component.CoreComponent;
import com.eltenex.subaddons.di.component.CoreComponentImpl;
import com.eltenex.subaddons.settings.di.ContextHolder;

public class AddonsApplication extends Application {

    CoreComponent component;
    private int launchCount;

    @Override
    public void onCreate() {
        super.onCreate();
        // Uses the application context rather than a screen's context, so the long-lived component
        // keeps no reference to any activity.
        component = CoreComponentImpl.builder()
                .coreModule(new ContextHolder(getApplicationContext()))
                .build();
        launchCount = 0;
    }

    public CoreComponent getComponent() {
        return component;
    }
}
