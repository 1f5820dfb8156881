package com.eltenex.subaddons.model;

/**
 * One "more apps" banner from the catalog: the app's title, its icon URL and its store package.
 */
public class AddonSummary {

    public AddonSummary(String name, String icon, String packageName) {
        this.name = name;
        this.icon = icon;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    private String name;

    /**
     * URL of the icon image, loaded as given.
     */
    private String icon;

    /**
     * Store id of the app, used to build its market page address.
     */
    private String packageName;
}
