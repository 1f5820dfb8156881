/*
 * Drives the main screen's startup. start checks both storage permissions, and once they are
 * granted, either already or later through onPermissionResult, asks the AddonsPresenter data
 * manager to sync its database with this presenter as the details callback. onDetails then
 * forwards each detail to the view's dialog, reordering the arguments to match showDialog.
 * isPurchased reads a billing purchases bundle for the activity.
 */
package com.eltenex.subaddons.ui.activities.main;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.eltenex.subaddons.addons.AddonsContract;
import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.base.BasePresenter;
import com.eltenex.subaddons.base.MvpView;
import com.eltenex.subaddons.ui.StoragePermissions;

import java.util.ArrayList;

public class MainPresenter extends BasePresenter<MainContract.View>
        implements AddonsContract.DetailsCallback, MainContract.Presenter {

    /**
     * Same two names in the same order as StoragePermissions.PERMISSIONS, so the result indices
     * checked in onPermissionResult line up with those checked in start.
     */
    private final String[] permissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    MainPresenter(MvpView view, AddonsPresenter dataManager) {
        super(view, dataManager);
    }

    @Override
    public void start() {
        // Request code 350 ties this request to the check in onPermissionResult.
        if (view.checkPermissions(StoragePermissions.PERMISSIONS[0],
                StoragePermissions.PERMISSIONS[1])) {
            dataManager.syncDatabase(this);
        } else
            view.requestPermissions(permissions, 350);
    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    /**
     * Both entries must be granted, so [GRANTED, DENIED] skips the sync; a length above 1 guards
     * both indices.
     */
    @Override
    public void onPermissionResult(int requestCode, int[] grantResults) {
        // An interrupted request delivers an empty array, which counts as not granted.
        if (requestCode == 350)
            if (grantResults.length > 1 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED)
                dataManager.syncDatabase(this);
    }

    @Override
    public boolean isPurchased(Bundle ownerItems) {
        // A missing RESPONSE_CODE also reads as 0, since Bundle.getInt defaults to 0, and only 0
        // leads to the scan. For example, a list of [x, com.horror] returns true at index 1, and a
        // null list returns false.
        int response = ownerItems.getInt("RESPONSE_CODE");
        if (response == 0) {
            ArrayList<String> ownedSkus = ownerItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            if (ownedSkus != null)
                for (int i = 0; i < ownedSkus.size(); ++i) {
                    String sku = ownedSkus.get(i);
                    if (sku.equals("com.horror")) {
                        return true;
                    }
                }
        }
        return false;
    }

    @Override
    public void onDetails(String title, String message,
                          String marketPackage, String gifUrl) {
        view.showDialog(title, message, gifUrl, marketPackage);
    }
}
