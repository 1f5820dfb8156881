/*
 * Stand-in for the AppLovin ad SDK: the utilities.
 */
package com.applovin.c;

import android.text.TextUtils;

public class o {
    /** Whether the string is non-empty. */
    public static boolean d(String s) {
        return !TextUtils.isEmpty(s);
    }
}
