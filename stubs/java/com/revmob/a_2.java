/*
 * Stand-in for the RevMob ad SDK: the session object. It starts no network session; it reports the
 * session started and hands out a local banner view.
 */
package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class a_2 {

    /** Starts a session and reports it started through the listener's a(). */
    public static a_2 a(Activity activity, b_2 listener, String appId) {
        a_2 session = new a_2();
        listener.a();
        return session;
    }

    /**
     * Returns the banner and reports it received (listener b()) once the caller holds it: the
     * report is posted to the main thread, since the caller keeps the returned banner in a field
     * that the callback reads.
     */
    public com.revmob.b.b.a_2 a(Activity activity, final b_2 listener) {
        com.revmob.b.b.a_2 banner = new com.revmob.b.b.a_2(activity);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.b();
            }
        });
        return banner;
    }
}
