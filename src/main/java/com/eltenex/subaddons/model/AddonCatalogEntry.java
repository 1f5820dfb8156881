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
     * Returns the image URL, which the usage pager loads.
     */
    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    private String image;

    private String description;
}
