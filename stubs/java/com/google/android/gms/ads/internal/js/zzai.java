/*
 * Stand-in for the Google Mobile Ads internals that ll.java references: a JavaScript engine that
 * takes named JSON messages (a type only).
 */
package com.google.android.gms.ads.internal.js;

import org.json.JSONObject;

public interface zzai {
    void b(String name, JSONObject message);
}
