/*
 * View lists what the presenter calls on the screen, including the permission check and request,
 * and Presenter adds the permission result and purchase check the activity forwards.
 */
package com.eltenex.subaddons.ui.activities.main;

import android.os.Bundle;

import com.eltenex.subaddons.base.MvpView;

public interface MainContract {
    interface View extends MvpView<Presenter> {
        void showDialog(String title, String message, String gifUrl, String marketPackage);
        boolean checkPermissions(String... permissions);
        void requestPermissions(String[] permissions, int requestCode);
    }

    interface Presenter extends com.eltenex.subaddons.base.Presenter {
        void onPermissionResult(int requestCode, int[] grantResults);

        boolean isPurchased(Bundle ownerItems);
    }
}
