/*
 * Stand-in for the Google Mobile Ads internals that ll.java references: a callback (a type only).
 */
package com.google.android.gms.internal;

public interface zzajs {
    void a(Object obj);
}
