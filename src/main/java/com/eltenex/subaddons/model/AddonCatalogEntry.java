package com.eltenex.subaddons.model;

/**
 * One page of the usage guide: an image and the description shown with it.
 */
public class AddonCatalogEntry {

    public AddonCatalogEntry(String image, String description) {
        this.image = image;
        this.description = description;
    }

    /**
     * Returns the image URL; the usage pager uses it as the page's title and loads it.
     */
    public String getTitle() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    private String image;

    private String description;
}
