/*
 * Top-level holder for loaded catalog data: addon entries, banner summaries, usage entries and one
 * settings object. Unlike AddonInfo it is not Serializable. Each getter returns null until its
 * setter runs, and lists are kept by reference.
 */
package com.eltenex.subaddons.model;

import java.util.ArrayList;

public class AddonsCatalog {

    public ArrayList<AddonInfo> getAddons() {
        return addons;
    }

    public void setAddons(ArrayList<AddonInfo> addons) {
        this.addons = addons;
    }

    public ArrayList<AddonSummary> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<AddonSummary> banners) {
        this.banners = banners;
    }

    public ArrayList<AddonCatalogEntry> getUsage() {
        return usage;
    }

    public void setUsage(ArrayList<AddonCatalogEntry> usage) {
        this.usage = usage;
    }

    public AddonFileInfo getSettings() {
        return settings;
    }

    public void setSettings(AddonFileInfo settings) {
        this.settings = settings;
    }

    private ArrayList<AddonInfo> addons;

    private ArrayList<AddonSummary> banners;

    private ArrayList<AddonCatalogEntry> usage;

    private AddonFileInfo settings;
}
