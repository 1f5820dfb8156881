package com.eltenex.subaddons.model;

/**
 * One world folder of the game, as found by WorldLoader.
 */
public class AddonImage {

    public AddonImage(String levelName, String levelDate, String folderName) {
        this.levelName = levelName;
        this.levelDate = levelDate;
        this.folderName = folderName;
    }

    /**
     * Text of levelname.txt.
     */
    private String levelName;

    /**
     * Last-modified date of levelname.txt, as dd-MM-yyyy.
     */
    private String levelDate;

    private String folderName;
}
