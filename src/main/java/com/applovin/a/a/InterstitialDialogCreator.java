/*
 * Hands out interstitial dialogs and reuses the last one while it still exists, its g() check
 * passes and it was made for the same activity. Static weak references hold that dialog and
 * activity without keeping them alive. The lock makes the check and the replacement one step
 * across threads.
 */
package com.applovin.a.a;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * This class is responsible for dispatching new dialogs.
 */
public class InterstitialDialogCreator implements com.applovin.adview.g
{

    /**
     * 当前对话框的弱引用
     */
    private static WeakReference dialogRef = new WeakReference<>(null);

    /**
     * 当前活动的弱引用
     */
    private static WeakReference activityRef = new WeakReference<>(null);

    private static final Object lock = new Object();

    /**
     * {@inheritDoc}
     */
    @Override
    public com.applovin.adview.d a(com.applovin.c.m sdk, Activity activity)
    {
        if (sdk == null)
        {
            // A null sdk is replaced by the one that m.b returns for the activity.
            sdk = com.applovin.c.m.b(activity);
        }

        synchronized (lock)
        {
            // 使用伪单例确保不会有多个同时显示的对话框
            final l existingDialog = (l) dialogRef.get();

            // Activities are compared by identity, so a call from any other activity gets a new
            // dialog.
            if ((existingDialog != null) && existingDialog.g() && (activityRef.get() == activity))
            {
                sdk.h().c("InterstitialAdDialogCreator", "An interstitial dialog is already showing, returning it");

                return existingDialog;
            }
            else
            {
                // Both references are replaced before the return, so a later call from this
                // activity gets this dialog back while its g() check holds.
                final l dialog = new l(sdk, activity);

                dialogRef = new WeakReference(dialog);
                activityRef = new WeakReference(activity);

                return dialog;
            }
        }
    }
}
