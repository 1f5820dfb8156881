/*
 * Null-tolerant JSON accessors shared by the parsing tasks. Each returns a fallback instead of
 * throwing when the parent is null or the key or index is absent, so parsers can chain lookups
 * down a missing branch.
 */
package com.eltenex.subaddons.network2;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Класс парсинка json файла
 */
abstract class JsonTask<Params,Progress,T> extends AsyncTask<Params,Progress,T>{

    String getString(JSONObject root, String key) {
        return root != null ? root.optString(key) : "";
    }

    JSONObject getJsonObject(JSONObject root, String objectName) {
        return root != null ? root.optJSONObject(objectName) : null;
    }

    JSONArray getJsonArray(JSONObject root, String arrayName) {
        return root != null ? root.optJSONArray(arrayName) : null;
    }

    JSONObject getJsonObject(JSONArray parent, int id) {
        return parent != null && id < parent.length() ? parent.optJSONObject(id) : null;
    }

    /**
     * Past the end or on a null array this gives null, unlike the keyed getString, which gives an
     * empty string.
     */
    String getString(JSONArray parent, int id){
        return parent != null && id < parent.length() ? parent.optString(id) : null;
    }

}
