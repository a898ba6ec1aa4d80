// Stand-in for org.alfonz.utility.PermissionManager (Alfonz library, not served by Maven Central): a small working
// replacement written from its callers. It asks a fragment's runtime permission, first showing the rationale
// through a RationaleHandler when the system says one is due, and runs the granted action once it is allowed.
package org.alfonz.utility;

import android.content.pm.PackageManager;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionManager {
    public interface RationaleHandler {
        String getRationaleMessage(String permission);

        void showRationale(View view, String message, ConfirmAction confirmAction);
    }

    public interface ConfirmAction {
        void run();
    }

    private final Fragment fragment;
    private final RationaleHandler rationaleHandler;
    private final SparseArray<Runnable> grantedActions = new SparseArray<>();

    public PermissionManager(Fragment fragment, RationaleHandler rationaleHandler) {
        this.fragment = fragment;
        this.rationaleHandler = rationaleHandler;
    }

    /**
     * Runs onGranted now when the permission is held; else asks for it (after the rationale, when one is due)
     * and runs onGranted from onPermissionsResult if the user allows it.
     */
    @SuppressWarnings("deprecation")
    public void request(String permission, int requestCode, Runnable onGranted) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            return;
        }
        grantedActions.put(requestCode, onGranted);
        String[] permissions = {permission};
        if (fragment.shouldShowRequestPermissionRationale(permission)) {
            rationaleHandler.showRationale(fragment.requireView(), rationaleHandler.getRationaleMessage(permission),
                    () -> fragment.requestPermissions(permissions, requestCode));
        } else {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    /** Called from the fragment's onRequestPermissionsResult. */
    public void onPermissionsResult(int requestCode, int[] grantResults) {
        Runnable onGranted = grantedActions.get(requestCode);
        grantedActions.remove(requestCode);
        if (onGranted != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
        }
    }
}
