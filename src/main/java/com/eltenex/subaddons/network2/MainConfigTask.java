/*
 * Parses a JSON catalog string into an AddonsCatalog on a background thread and hands it to the
 * listener on the UI thread. doInBackground calls parse, which builds the root object and passes
 * it to parseCatalog. parseCatalog reads the "main" object and fills four sections, each through
 * its own helper. Missing keys fall back through the JsonTask accessors, so a missing branch gives
 * empty values instead of an exception.
 */
package com.eltenex.subaddons.network2;

import com.eltenex.subaddons.model.AddonCatalogEntry;
import com.eltenex.subaddons.model.AddonFileInfo;
import com.eltenex.subaddons.model.AddonInfo;
import com.eltenex.subaddons.model.AddonSummary;
import com.eltenex.subaddons.model.AddonsCatalog;
import com.eltenex.subaddons.storage.AddonStorage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Класс для парсинка главного json файла настроек в пользу всего приложения
 */
public class MainConfigTask extends JsonTask<String,Void,AddonsCatalog>{

    /**
     * Слушатель окончания
     */
    private AddonStorage.AddonsListener listener;

    /**
     * Конструктор
     */
    public MainConfigTask(AddonStorage.AddonsListener listener){
        this.listener = listener;
    }

    /**
     * Парсим весь каталог аддонов
     */
    protected AddonsCatalog parse(String... strings) {

        // Stays null when the text is not valid JSON, and the listener then receives null.
        AddonsCatalog catalog = null;

        try {

            JSONObject root = new JSONObject(strings[0]);

            catalog = parseCatalog(root);

        } catch (JSONException e) {

            // The error is only printed, so the caller sees it only as a null result.
            e.printStackTrace();

        }

        return catalog;

    }

    /**
     * Парсим весь каталог аддонов
     */
    private AddonsCatalog parseCatalog(JSONObject root){

        AddonsCatalog catalog = new AddonsCatalog();

        // If "main" is absent, main is null and each section below still gets built: empty lists
        // for the arrays and a dialog with empty strings, because the accessors accept a null
        // parent.
        JSONObject main = getJsonObject(root,"main");

        catalog.setAddons(parseAddons(getJsonArray(main,"content")));
        catalog.setBanners(parseMoreApps(getJsonArray(main,"more_apps")));
        catalog.setUsage(parseUsage(getJsonArray(main,"usage")));
        catalog.setSettings(parseDialog(getJsonObject(main,"dialog_prices")));

        return catalog;

    }

    /**
     * Парсим аддоны из каталог аддонов
     */
    private ArrayList<AddonInfo> parseAddons(JSONArray array){

        AddonInfo addon;
        ArrayList<AddonInfo> addons = new ArrayList<>();

        // Like the usage and banners parsers, a missing "content" array yields an empty list.
        if(array == null) return addons;

        for(int i = 0; i < array.length(); i++){

            // A non-object entry gives null here; each getString below then returns an empty
            // string, so the addon keeps an empty title and icon and matches no type.
            JSONObject object = getJsonObject(array, i);

            addon = new AddonInfo();
            addon.setTitle(getString(object,"title"));
            addon.setIconUrl(getString(object,"image"));

            String type = getString(object,"type");

            // type cannot be null here, because getString returns an empty string both for a null
            // object and, through optString, for a missing key.
            if(type.equals("download")) {

                addon.setType(AddonInfo.AddonType.TYPE_DOWNLOAD);
                addon.setDownloadUrl(getString(object, "behavior_url"));
                addon.setPackageName(getString(object,"resource_url"));
                addon.setDescription(getString(object, "description"));
                addon.setScreenshots(parseScreenshots(getJsonArray(object, "preview")));

            }else if(type.equals("more_apps")) {

                addon.setType(AddonInfo.AddonType.TYPE_MORE_APPS);

            }

            // Entries with any other type are still added, with only title and icon URL set.
            addons.add(addon);

        }

        return addons;

    }

    /**
     * Парсим скриншоты
     */
    private ArrayList<String> parseScreenshots(JSONArray array){

        // A missing "preview" array yields an empty list. A null entry reads as "" through optString.
        ArrayList<String> screenshots = new ArrayList<>();

        if(array == null) return screenshots;

        // getString on an array returns null only past the end, which this loop bound never
        // reaches.
        for(int i = 0; i < array.length(); i++)
            screenshots.add(getString(array,i));

        return screenshots;

    }

    /**
     * Парсим страницы инструкции
     */
    private ArrayList<AddonCatalogEntry> parseUsage(JSONArray array){

        ArrayList<AddonCatalogEntry> pages = new ArrayList<>();

        if(array != null)
            for(int i = 0; i < array.length(); i++)
                pages.add(parseUsagePage(getJsonObject(array,i)));

        return pages;

    }

    /**
     * Парсим страницу инструкции
     */
    private AddonCatalogEntry parseUsagePage(JSONObject object) {
        // A null page object gives an entry with empty image and description, not a skipped page.
        String image = getString(object,"image");
        String description = getString(object,"description");
        return new AddonCatalogEntry(image,description);
    }

    /**
     * Парсим баннера других приложений
     */
    private ArrayList<AddonSummary> parseMoreApps(JSONArray array){

        ArrayList<AddonSummary> addons = new ArrayList<>();

        if(array != null)
            for(int i = 0; i < array.length(); i++)
                addons.add(parseSummary(getJsonObject(array,i)));

        return addons;

    }

    /**
     * Парсим баннера других приложений
     */
    private AddonSummary parseSummary(JSONObject object) {
        String title = getString(object,"title");
        String icon = getString(object,"icon");
        // The store identifier in "market_id" becomes the summary's package name.
        String packageName = getString(object,"market_id");
        return new AddonSummary(title, icon, packageName);
    }

    /**
     * Берем настройки диалога
     */
    private AddonFileInfo parseDialog(JSONObject object){

        // Also reached when "dialog_prices" is missing; every field then holds an empty string
        // rather than null.
        AddonFileInfo addon = new AddonFileInfo();
        addon.setTitle(getString(object,"title"));
        addon.setMessage(getString(object,"message"));
        addon.setButtonTitle(getString(object,"button_title"));
        addon.setGifLink(getString(object,"gif_link"));

        return addon;

    }

    /**
     * Далее данные доставляются слушателю
     */
    protected void deliverResult(AddonsCatalog data) {
        super.onPostExecute(data);
        // Runs on the UI thread because it is reached from onPostExecute; data is null after a
        // JSON parse error.
        listener.onLoaded(data);
    }

    @Override
    protected AddonsCatalog doInBackground(String[] params) {
        // At least one string must be passed, since parse reads params[0] only.
        return parse(params);
    }

    @Override
    protected void onPostExecute(AddonsCatalog addonsCatalog) {
        deliverResult(addonsCatalog);
    }
}
