/*
 * Stand-in for the AppLovin ad SDK: the ad size.
 */
package com.applovin.c;

public class f {
    /** The interstitial size. */
    public static final f c = new f();
}
