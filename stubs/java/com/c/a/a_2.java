/*
 * Stand-in for the app's string cipher. By the owner's rule it decodes nothing: it hands the text
 * (the second argument) back unchanged; the key (the first argument) is not used.
 */
package com.c.a;

import java.security.GeneralSecurityException;

public class a_2 {
    public static String a(String key, String text) throws GeneralSecurityException {
        return text;
    }
}
