/*
 * Stand-in for the AppLovin ad SDK: the ad service. It loads nothing and reports that no ad is
 * available.
 */
package com.applovin.c;

public class e {
    /** The error code for "no ad available". */
    static final int NO_FILL = 204;

    /** Loads an ad of the given size; reports no ad to the listener. */
    public void a(f size, d listener) {
        listener.a(NO_FILL);
    }
}
