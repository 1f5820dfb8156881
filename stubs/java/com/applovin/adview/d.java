/*
 * Stand-in for the AppLovin ad SDK: the interstitial dialog.
 */
package com.applovin.adview;

public interface d {
    /** Shows the ad. */
    void a(com.applovin.c.a_2 ad);
}
