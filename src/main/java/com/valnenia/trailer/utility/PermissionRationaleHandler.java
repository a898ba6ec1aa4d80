/*
 * Supplies the rationale text and the prompt that the PermissionManager library shows before
 * asking for a permission. Each Android permission maps to a string resource, and the message
 * appears in a Snackbar whose OK button continues through the given confirm action.
 */
package com.valnenia.trailer.utility;

import android.Manifest;
import android.view.View;

import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;
import com.valnenia.trailer.R;
import com.valnenia.trailer.WebViewAppApplication;

import org.alfonz.utility.PermissionManager;

public class PermissionRationaleHandler implements PermissionManager.RationaleHandler {

    @Override
    public String getRationaleMessage(String permission) {
        @StringRes int resId;
        // Fine and coarse location share one message; any permission not listed falls back to a
        // generic text.
        switch (permission) {
            case Manifest.permission.CAMERA:
                resId = R.string.permission_camera;
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                resId = R.string.permission_access_location;
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                resId = R.string.permission_write_external_storage;
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                resId = R.string.permission_read_external_storage;
                break;
            default:
                resId = R.string.permission_unknown;
        }
        return WebViewAppApplication.getContext().getString(resId);
    }

    @Override
    public void showRationale(View view, String message, PermissionManager.ConfirmAction confirmAction) {
        // LENGTH_INDEFINITE keeps the Snackbar up rather than letting it time out, so the confirm
        // action runs only when OK is tapped.
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(android.R.string.ok, v -> confirmAction.run())
                .show();
    }
}
