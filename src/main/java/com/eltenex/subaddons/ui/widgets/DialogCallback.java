package com.eltenex.subaddons.ui.widgets;

/**
 * Called when the confirm button of a dialog made by DialogBuilder is pressed.
 */
public interface DialogCallback {
    void onConfirm();
}
