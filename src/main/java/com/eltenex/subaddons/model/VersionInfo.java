/*
 * Holds update details as five strings. The title, message, market package and gif link match
 * values that PrefStore.saveUpdate persists; version has no slot there. Every field stays null
 * until it is set.
 */
package com.eltenex.subaddons.model;

public class VersionInfo {

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMarketPackage() {
        return marketPackage;
    }

    public void setMarketPackage(String marketPackage) {
        this.marketPackage = marketPackage;
    }

    public String getGifLink() {
        return gifLink;
    }

    public void setGifLink(String gifLink) {
        this.gifLink = gifLink;
    }

    private String version;

    private String title;

    private String message;

    private String marketPackage;

    private String gifLink;
}
