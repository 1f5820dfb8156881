/*
 * Stand-in for the AppLovin ad SDK: the interstitial dialog. It shows nothing (the stand-in ad
 * service never delivers an ad) and so is never showing.
 */
package com.applovin.a.a;

import android.app.Activity;

public class l implements com.applovin.adview.d {
    public l(com.applovin.c.m sdk, Activity activity) {
    }

    /** Whether the dialog is showing. */
    public boolean g() {
        return false;
    }

    /** The ad failed to load. */
    public void a(int errorCode) {
    }

    /** Holds the loaded ad. */
    public void c(com.applovin.c.a_2 ad) {
    }

    /** Shows the loaded ad of the zone. */
    public void a(com.applovin.c.a_2 ad, String zone) {
    }

    @Override
    public void a(com.applovin.c.a_2 ad) {
    }
}
