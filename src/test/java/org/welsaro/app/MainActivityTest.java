/*
 * Robolectric tests that drive MainActivity through its real lifecycle. They cover form
 * validation, saving, and prefill on a second start, plus the storage permission flow that decides
 * whether the download folder exists. Each test builds a fresh activity with start(). The folder
 * is the external storage root plus Config.DOWNLOAD_FOLDER_NAME.
 */
package org.welsaro.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;
import org.welsaro.app.model.Config;
import org.welsaro.app.model.Device;
import org.welsaro.app.model.Til;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The single permission the activity is expected to request, compared as a whole array against
     * the recorded request.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static MainActivity start() {
        // setup() runs create, start and resume, so the permission check and the field prefill in
        // onCreate are done before a test touches any view.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static File folder() {
        return new File(Environment.getExternalStorageDirectory(), Config.DOWNLOAD_FOLDER_NAME);
    }

    @Test
    public void formChecksSavesAndShowsTheValuesOnTheNextStart() {
        MainActivity activity = start();
        TextInputLayout email = activity.findViewById(R.id.email);
        TextInputLayout mobile = activity.findViewById(R.id.mobile);
        Til.set(mobile, "987654321");
        activity.findViewById(R.id.save).performClick();
        // An empty email and a nine-digit mobile both fail. Both errors appear because save
        // validates every field, and nothing is written, so the user name still reads "".
        assertEquals(activity.getString(R.string.error_email), String.valueOf(email.getError()));
        assertEquals(activity.getString(R.string.error_mobile), String.valueOf(mobile.getError()));
        assertEquals("", new Device(activity).getUserName());

        Til.set(email, " a@b.c ");
        Til.set(mobile, "9876543210");
        activity.findViewById(R.id.save).performClick();
        assertNull(email.getError());
        assertNull(mobile.getError());
        // Reading through a Device on the application context shows the values reached shared
        // storage, not just the activity's own Device.
        Device device = new Device(RuntimeEnvironment.getApplication());
        assertEquals("a@b.c", device.getEmail());
        assertEquals("9876543210", device.getUserName());
        assertEquals(activity.getString(R.string.saved), ShadowToast.getTextOfLatestToast());

        // A second activity prefills from what was stored, which closes the round trip.
        MainActivity again = start();
        assertEquals("a@b.c", Til.get(again.findViewById(R.id.email)));
        assertEquals("9876543210", Til.get(again.findViewById(R.id.mobile)));
        String agent = ((TextView) again.findViewById(R.id.device)).getText().toString();
        // Only the package-name prefix and the version suffix are fixed, so the test checks just
        // those ends.
        assertTrue(agent, agent.startsWith("org.welsaro.app (") && agent.endsWith(" Version 1.0)"));
    }

    @Test
    public void grantedStorageGetsTheDownloadFolderAtStart() {
        // With the grant in place before start, the start-time check alone should create the
        // folder, with no permission callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        start();
        assertTrue(folder().isDirectory());
    }

    @Test
    public void storageIsAskedForAndTheFolderMadeOnlyWhenGranted() {
        MainActivity activity = start();
        // Without the grant, starting leaves the folder absent and records one request with code
        // 1.
        assertFalse(folder().exists());
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);

        // A denial must not create the folder; only the later grant does.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(folder().exists());
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(folder().isDirectory());
    }
}
