/*
 * Checks the external-storage write permission for an activity and, once it is held, makes sure
 * the download folder exists under the external storage root. When the permission is missing, it
 * asks the user and returns false so the caller waits for the result.
 */
package org.welsaro.app.model;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.io.File;

public class Access {
    private static final String TAG = "Sampleapp Permission";

    // Checking Write permission
    public boolean isStoragePermissionGranted(Activity activity) {
        // Below API 23 the permission is granted at install time, so only newer releases check it
        // at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG,"Permission is granted");
                createFolder();
                return true;
            } else {
                Log.v(TAG,"Permission is revoked");
                // Request code 1 comes back to the activity's permission-result callback, and the
                // folder is not created on this path.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else {
            Log.v(TAG,"Permission is granted");
            createFolder();
            return true;
        }
    }

    public void createFolder(){
        File folder = new File(Environment.getExternalStorageDirectory() + File.separator + Config.DOWNLOAD_FOLDER_NAME);
        if (!folder.exists()) {
            folder.mkdir();
        }
    }

}
