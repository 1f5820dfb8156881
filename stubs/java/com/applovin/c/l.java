/*
 * Stand-in for the AppLovin ad SDK: the logger. It writes to the Android log.
 */
package com.applovin.c;

import android.util.Log;

public class l {
    /** Logs a debug message. */
    public void c(String tag, String message) {
        Log.d(tag, message);
    }
}
