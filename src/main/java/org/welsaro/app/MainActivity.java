/*
 * Shows a form for the user's email and mobile number. The form is prefilled from Device and
 * written back to it on save, next to a line naming the app and device. At creation it has Access
 * check the storage permission. When the system reports a grant for request code 1, Access creates
 * the folder.
 */
package org.welsaro.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import org.welsaro.app.model.Access;
import org.welsaro.app.model.Device;
import org.welsaro.app.model.Til;

public class MainActivity extends Activity {

    /**
     * Created with the activity, so onCreate and the permission callback work on the same Access
     * instance.
     */
    private final Access access = new Access();
    private Device device;
    private TextInputLayout email;
    private TextInputLayout mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        device = new Device(this);
        access.isStoragePermissionGranted(this);

        email = findViewById(R.id.email);
        mobile = findViewById(R.id.mobile);
        Til.set(email, device.getEmail());
        // The mobile number is the name the user is known by.
        Til.set(mobile, device.getUserName());
        ((TextView) findViewById(R.id.device)).setText(Device.getUserAgentString(this));
        findViewById(R.id.save).setOnClickListener(v -> save());
    }

    private void save() {
        // Using &= rather than && means the mobile check still runs, and shows its own error, even
        // when the email check has failed.
        boolean valid = Til.required(email, getString(R.string.error_email));
        valid &= Til.mobile(mobile, getString(R.string.error_mobile));
        // Nothing is stored unless both fields pass, so an empty email with a nine-digit mobile
        // leaves both saved values as they were.
        if (valid) {
            device.setEmail(Til.get(email));
            device.setUserName(Til.get(mobile));
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with a granted first result creates the folder. A denial, or an
        // empty results array, leaves it absent.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            access.createFolder();
        }
    }
}
