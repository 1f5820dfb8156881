/*
 * Stand-in for the AppLovin ad SDK: a listener for an event of an ad.
 */
package com.applovin.c;

public interface b {
    void a(a_2 ad);
}
