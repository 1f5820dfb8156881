/*
 * Stand-in for the AppLovin ad SDK: the interstitial entry point. The dialog is made by the
 * tree's InterstitialDialogCreator.
 */
package com.applovin.adview;

import android.app.Activity;

import com.applovin.a.a.InterstitialDialogCreator;

public class c {
    /** Returns the interstitial dialog for the activity. */
    public static d a(com.applovin.c.m sdk, Activity activity) {
        return new InterstitialDialogCreator().a(sdk, activity);
    }
}
