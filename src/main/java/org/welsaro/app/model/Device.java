/*
 * Wraps device facts and stored user settings. Each getter and setter pair goes through the
 * YourPreference singleton for the held context, with one string key per value, so nothing is
 * cached in this object and values survive between instances. The other methods read hardware and
 * build data directly: a display name, a serial number found by trying several system properties
 * in turn, the SDK level, an Android ID and a user-agent string.
 */
package org.welsaro.app.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;
import java.util.UUID;

public class Device {

   /**
    * Every preference accessor and getAndroidID read this field, and the no-argument constructor
    * leaves it null, so only the build-based methods fit that case.
    */
   Context context;

    public Device() {

    }
    public Device(Context context) {
        this.context=context;
    }

    public String getOrderNo() {
        return YourPreference.getInstance(context).getData("orderNo");
    }

    public void setOrderNo(String value) {
        YourPreference.getInstance(context).saveData("orderNo", value);
    }

    public String getEmail() {
        return YourPreference.getInstance(context).getData("email");
    }

    public void setEmail(String value) {
        YourPreference.getInstance(context).saveData("email", value);
    }

    public String getRegitered() {
        return YourPreference.getInstance(context).getData("reg");
    }

    public void setRegitered(String value) {
        YourPreference.getInstance(context).saveData("reg", value);
    }

    public String getAddress() {
        return YourPreference.getInstance(context).getData("address");
    }

    public void setAddress(String value) {
        YourPreference.getInstance(context).saveData("address", value);
    }

    public String getLoggedIn() {
        return YourPreference.getInstance(context).getData("loggedin");
    }

    public void setLoggedIn(String value) {
        YourPreference.getInstance(context).saveData("loggedin", value);
    }
    
    public String getViewType() {
        return YourPreference.getInstance(context).getData("vtype");
    }

    public void setViewType(String value) {
        YourPreference.getInstance(context).saveData("vtype", value);
    }
    
    public String getUid() {
        return YourPreference.getInstance(context).getData("uid");
    }

    public void setUid(String value) {
        YourPreference.getInstance(context).saveData("uid", value);
    }
    
    public String getStudentFirstName() {
        return YourPreference.getInstance(context).getData("student_first_name");
    }

    public void setStudentFirstName(String value) {
        YourPreference.getInstance(context).saveData("student_first_name", value);
    }
    
    public String getStudentFullName() {
        return YourPreference.getInstance(context).getData("student_full_name");
    }

    public void setStudentFullName(String value) {
        YourPreference.getInstance(context).saveData("student_full_name", value);
    }
    
    public String getUserType() {
        return YourPreference.getInstance(context).getData("user_type");
    }

    public void setUserType(String value) {
        YourPreference.getInstance(context).saveData("user_type", value);
    }
    
    public String getUserName() {
        return YourPreference.getInstance(context).getData("username");
    }

    public void setUserName(String value) {
        YourPreference.getInstance(context).saveData("username", value);
    }
    
    public String getClassID() {
        return YourPreference.getInstance(context).getData("class_id");
    }

    public void setClassID(String value) {
        YourPreference.getInstance(context).saveData("class_id", value);
    }
    
    /**
     * Reads and writes the same "uid" key as getUid and setUid, so setting a student id replaces
     * the uid, and the reverse.
     */
    public String getStudentID() {
        return YourPreference.getInstance(context).getData("uid");
    }

    public void setStudentID(String value) {
        YourPreference.getInstance(context).saveData("uid", value);
    }

    /**
     * Gives a fresh random UUID on every call and stores nothing, so it is not a stable device id.
     */
    public String getUniqueID(){
        return  UUID.randomUUID().toString();
    }

    public String getAndroidID(){
        return  Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix test is case-sensitive: manufacturer "acme" with model "acme X1" gives "Acme
        // X1", while model "X1" gives "Acme X1" by joining the two.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public String getSerialNumber() {
        String serialNumber = null;
        // Reads hidden system properties by reflection because SystemProperties is not public API;
        // any failure, such as a missing method or a null value, is caught and yields null.
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String value = (String) get.invoke(c, "gsm.sn1");
            // Each property is tried only while the result so far is the empty string; the first
            // non-empty one wins, with Build.SERIAL as the last fallback.
            if (value.equals(""))
                value = (String) get.invoke(c, "ril.serialnumber");
            if (value.equals(""))
                value = (String) get.invoke(c, "ro.serialno");
            if (value.equals(""))
                value = (String) get.invoke(c, "sys.serialnumber");
            if (value.equals(""))
                value = Build.SERIAL;
            // An empty result stays null rather than being returned as "".
            if (!value.equals(""))
                serialNumber = value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serialNumber;
    }

    public Integer getSDKLevel(){
        // Returns the running platform's API level, boxed as an Integer.
        return Build.VERSION.SDK_INT;
    }

    public String capitalize(String str) {
        // Null or empty input returns "" instead of failing.
        if(str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        // Only the first character changes: "pixel 7" becomes "Pixel 7", and text that already
        // starts upper-case, like "Pixel", comes back unchanged.
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    /**
     * Example: "org.welsaro.app (acme, X1, acme, Android 13/33 Version 1.2)". The version reads
     * "unknown" if the package lookup fails.
     */
    public static String getUserAgentString(Context context) {
        // Uses the calling app's own package name, both as the string's prefix and to look up its
        // version name.
        String packageName = context.getPackageName();

        String versionName;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println("Unable to get packageInfo: " + e.getMessage());
            versionName = "unknown";
        }

        // packageName (manufacturer, model, brand, Android release/SDK level Version versionName)
        return packageName + " (" + Build.MANUFACTURER + ", " + Build.MODEL + ", " + Build.BRAND + ", Android "
                + Build.VERSION.RELEASE + "/" + Build.VERSION.SDK_INT + " Version " + versionName + ")";
    }

}
