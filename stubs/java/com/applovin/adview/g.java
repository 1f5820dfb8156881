/*
 * Stand-in for the AppLovin ad SDK: the interstitial dialog creator.
 */
package com.applovin.adview;

import android.app.Activity;

public interface g {
    d a(com.applovin.c.m sdk, Activity activity);
}
