/*
 * Stand-in for the AppLovin ad SDK: the SDK object. It connects to nothing; its ad service never
 * has an ad.
 */
package com.applovin.c;

import android.content.Context;

public class m {
    private static m instance;

    private final e adService = new e();
    private final l logger = new l();

    /** Returns the SDK. */
    public static synchronized m b(Context context) {
        if (instance == null) {
            instance = new m();
        }
        return instance;
    }

    /** Returns the ad service. */
    public e e() {
        return adService;
    }

    /** Returns the logger. */
    public l h() {
        return logger;
    }
}
