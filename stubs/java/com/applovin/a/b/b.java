/*
 * Stand-in for the AppLovin ad SDK: a type that AdImpl holds (a type only).
 */
package com.applovin.a.b;

public class b {
}
