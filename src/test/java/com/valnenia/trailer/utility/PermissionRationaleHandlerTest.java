/*
 * Checks under Robolectric that PermissionRationaleHandler gives each permission its rationale
 * text: camera, one shared message for both location permissions, separate messages for writing
 * and reading storage, and the unknown-permission text for RECORD_AUDIO.
 */
package com.valnenia.trailer.utility;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.valnenia.trailer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionRationaleHandlerTest {
    @Test
    public void rationaleTextPerPermission() {
        // The expected values are strings resolved from the application's resources, so the
        // handler must return the same text and not a resource id.
        Context context = RuntimeEnvironment.getApplication();
        PermissionRationaleHandler handler = new PermissionRationaleHandler();
        assertEquals(context.getString(R.string.permission_camera), handler.getRationaleMessage(Manifest.permission.CAMERA));
        // Fine and coarse location expect the same message.
        assertEquals(context.getString(R.string.permission_access_location),
                handler.getRationaleMessage(Manifest.permission.ACCESS_FINE_LOCATION));
        assertEquals(context.getString(R.string.permission_access_location),
                handler.getRationaleMessage(Manifest.permission.ACCESS_COARSE_LOCATION));
        assertEquals(context.getString(R.string.permission_write_external_storage),
                handler.getRationaleMessage(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertEquals(context.getString(R.string.permission_read_external_storage),
                handler.getRationaleMessage(Manifest.permission.READ_EXTERNAL_STORAGE));
        // RECORD_AUDIO has no message of its own and expects the fallback text.
        assertEquals(context.getString(R.string.permission_unknown),
                handler.getRationaleMessage(Manifest.permission.RECORD_AUDIO));
    }
}
