// Stand-in for the ad-quality SDK's permission check.
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

final class PermissionChecker {
    static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
