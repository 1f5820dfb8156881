package com.eltenex.subaddons.model;

/**
 * Contents of the offer dialog. Each field stays null until it is set.
 */
public class AddonFileInfo {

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

    public String getButtonText() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public String getGifUrl() {
        return gifLink;
    }

    public void setGifLink(String gifLink) {
        this.gifLink = gifLink;
    }

    private String title;

    private String message;

    /**
     * Label of the buy button.
     */
    private String buttonTitle;

    /**
     * An empty value hides the GIF in the dialog.
     */
    private String gifLink;
}
