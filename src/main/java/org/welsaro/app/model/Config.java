/*
 * Holds app-wide constants: server endpoints built from one base URL, network timeouts,
 * notification keys and ids, and a few shared names.
 */
package org.welsaro.app.model;

public class Config {

    /**
     * The URLs below are concatenated once when the class loads, so reassigning BASE_URL or
     * API_URL afterwards does not change them.
     */
    public static String BASE_URL = "https://sampleorg.example/";
    public static String SLIDER_IMAGE_URL = BASE_URL + "slider/";
    public static String API_URL = BASE_URL + "android_app/";
    public static String START_SLIDER_IMAGE_URL = BASE_URL + "starting/";
    public static String DOWNLOAD_FOLDER_NAME = "Sampleorg ";
    public static String GET_HOME_NEWS = API_URL + "get/News.php";
    public static String GET_START_SLIDER = API_URL + "get/StartingSlider.php";
    public static String GET_POST_LIST = API_URL + "Post.php";
    public static String GET_AUDIO_LIST = API_URL + "Audio.php";
    public static String GET_GATHERING_LIST = API_URL + "Gathering.php";
    public static String GET_MAIN_CATEGORY = API_URL + "Category.php";
    public static String GET_POST_CATEGORY = API_URL + "PostCategory.php";
    /**
     * Points to the same endpoint as GET_POST_LIST.
     */
    public static String GET_HOME_SLIDER = API_URL + "Post.php";

    /**
     * These endpoint constants are final, unlike the ones above, so they cannot be reassigned at
     * runtime.
     */
    public static final String SAVE_REGISTER_DEVICE = API_URL + "RegisterDevice.php";
    public static final String SAVE_SEND_SINGLE_PUSH = API_URL + "sendSinglePush.php";
    public static final String SAVE_SEND_MULTIPLE_PUSH = API_URL + "sendMultiplePush.php";
    public static final String SAVE_FETCH_DEVICES = API_URL + "GetRegisteredDevices.php";

    /**
     * Each timeout defaults to 60 and, being non-final, can be changed at runtime.
     */
    public static int CONNECT_TIME_OUT = 60;
    public static int WRITE_TIME_OUT = 60;
    public static int READ_TIME_OUT = 60;

    public static final String PUSH_NOTIFICATION = "pushNotification";
    public static final String SHARED_PREF = "ah_firebase";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String TOPIC_GLOBAL = "global";

    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static String CHANNEL = "158";

}
