/*
 * Stand-in for the AppLovin ad SDK: the URL helper that AdImpl calls. It hands the URL back
 * unchanged.
 */
package com.applovin.a.b;

public class bt {
    public static String a(String postUrl, String url) {
        return url;
    }
}
