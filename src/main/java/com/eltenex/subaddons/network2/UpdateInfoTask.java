/*
 * Parses a version-info JSON string into a VersionInfo off the UI thread and delivers it to a
 * VersionListener on the UI thread. doInBackground runs parse, and onPostExecute forwards the
 * result through deliverResult.
 */
package com.eltenex.subaddons.network2;

import com.eltenex.subaddons.model.VersionInfo;
import com.eltenex.subaddons.storage.AddonStorage;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateInfoTask extends JsonTask<String,Void,VersionInfo>{

    /**
     * Слушатель окончания считывания
     */
    private AddonStorage.VersionListener listener;

    /**
     * Конструктор
     */
    public UpdateInfoTask(AddonStorage.VersionListener listener){
        this.listener = listener;
    }

    /**
     * Парсим информацию об обновлении в json строке
     */
    protected VersionInfo parse(String... strings) {

        VersionInfo data = null;

        try {

            JSONObject root = new JSONObject(strings[0]);
            // The object is created only after the text parses, so invalid JSON leaves data null,
            // while valid JSON with missing keys gives empty strings.
            data = new VersionInfo();
            data.setVersion(getString(root, "version"));
            data.setTitle(getString(root,"update_title"));
            data.setMessage(getString(root, "update_message"));
            data.setMarketPackage(getString(root, "market_id"));
            data.setGifLink(getString(root,"gif_link"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;

    }

    /**
     * Информация доставляется слушателю
     */
    protected void deliverResult(VersionInfo data) {
        super.onPostExecute(data);
        // Called on the UI thread; versionInfo may be null.
        listener.onVersionLoaded(data);
    }

    @Override
    protected VersionInfo doInBackground(String[] params) {
        return parse(params);
    }

    @Override
    protected void onPostExecute(VersionInfo versionInfo) {
        deliverResult(versionInfo);
    }
}
