/*
 * Stand-in for the AppLovin ad SDK: the ad.
 */
package com.applovin.c;

public interface a_2 {
    /** The ad id number. */
    long a();

    /** The ad size. */
    f b();

    /** The ad type. */
    g d();
}
