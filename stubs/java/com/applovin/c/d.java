/*
 * Stand-in for the AppLovin ad SDK: the ad load listener.
 */
package com.applovin.c;

public interface d {
    /** An ad was received. */
    void a(a_2 ad);

    /** No ad was received, with the error code. */
    void a(int errorCode);
}
