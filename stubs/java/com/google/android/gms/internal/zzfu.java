/*
 * Stand-in for the Google Mobile Ads internals that ll.java references (a type only).
 */
package com.google.android.gms.internal;

public class zzfu {
}
