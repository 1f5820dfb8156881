/*
 * Data holder for one catalog addon, with plain getters and setters. It is Serializable, so
 * instances can be put in a Bundle or Intent extras.
 */
package com.eltenex.subaddons.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AddonInfo implements Serializable {

    /**
     * Two kinds of entry; an addon whose type was never set reads as null.
     */
    public static enum AddonType {
        TYPE_MORE_APPS, TYPE_DOWNLOAD
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<String> getScreenshots() {
        return screenshots;
    }

    /**
     * The list is stored as given, not copied, so later changes made by the caller show through
     * getScreenshots.
     */
    public void setScreenshots(ArrayList<String> screenshots) {
        this.screenshots = screenshots;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public AddonType getType() {
        return type;
    }

    public void setType(AddonType type) {
        this.type = type;
    }

    /**
     * Fields default to 0 and null. Every field type is Serializable, which the class's
     * Serializable contract needs.
     */
    private int id;

    private String title;

    private String description;

    private ArrayList<String> screenshots;

    private String iconUrl;

    private String downloadUrl;

    private String packageName;

    private AddonType type;
}
