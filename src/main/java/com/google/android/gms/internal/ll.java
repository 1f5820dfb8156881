/*
 * Stores a JSON object and, when a receives a zzai, calls its b with "AFMA_updateActiveView" and
 * that object.
 */
package com.google.android.gms.internal;

import com.google.android.gms.ads.internal.js.zzai;

import org.json.JSONObject;

final class ll implements zzajs {
    private JSONObject a;

    ll(zzfu zzfu, JSONObject jSONObject) {
        this.a = jSONObject;
    }

    @Override
    public final void a(Object obj) {
        ((zzai) obj).b("AFMA_updateActiveView", this.a);
    }
}
