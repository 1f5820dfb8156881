/*
 * Holds the Context and the fixed preference-file name that the factories in this package supply.
 */
package com.eltenex.subaddons.settings.di;

import android.content.Context;

public class ContextHolder {
    private Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    String getPrefsName() {
        return "addonsPrefs";
    }
}
