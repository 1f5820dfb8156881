/*
 * Stand-in for the AppLovin ad SDK: the ad view controller (a type only, with the listener field
 * that AdEventForwarder reads).
 */
package com.applovin.a.a;

public class a_2 {
    com.applovin.c.b y;
}
