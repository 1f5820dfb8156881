/*
 * Stand-in for the AppLovin ad SDK: the ad type (a type only).
 */
package com.applovin.c;

public class g {
}
