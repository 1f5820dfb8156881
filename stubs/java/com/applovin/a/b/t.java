/*
 * Stand-in for the AppLovin ad SDK: an interface that AdImpl implements (a type only).
 */
package com.applovin.a.b;

public interface t {
}
