package com.eltenex.subaddons.ui.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.modpe.horror.R;

/**
 * Builds the update dialog: title, message and GIF, with a store button and a cancel button. The
 * buttons and the GIF come from util.DialogBuilder.
 */
public class DialogBuilder {

    private Context context;
    private DialogCallback callback;

    private String title;
    private String message;
    private String gifUrl;

    /**
     * Held in a field so the button listener can dismiss the dialog it belongs to.
     */
    private AlertDialog dialog;

    public DialogBuilder(Context context, DialogCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * A null or empty gifUrl leaves the dialog without a GIF.
     */
    public DialogBuilder setContent(String title, String message, String gifUrl) {
        this.title = title;
        this.message = message;
        this.gifUrl = gifUrl;
        return this;
    }

    public Dialog build() {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(new com.eltenex.subaddons.util.DialogBuilder(context)
                        .setGifUrl(gifUrl)
                        .setListener(new com.eltenex.subaddons.util.DialogBuilder.OnBuyListener() {
                            @Override
                            public void onBuy(String button) {
                                dialog.dismiss();

                                // "0" is the store button added below; "1", cancel, only closes.
                                if (button.equals("0")) {
                                    callback.onConfirm();
                                }
                            }
                        })
                        .addButton(context.getString(R.string.play_store), "0")
                        .addButton(context.getString(R.string.cancel), "1")
                        .getView())
                .create();
        return dialog;
    }

}
