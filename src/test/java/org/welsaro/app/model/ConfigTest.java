/*
 * Checks that the two endpoint constants are built by appending a script name to API_URL.
 */
package org.welsaro.app.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConfigTest {

    @Test
    public void serverAddressesDeriveFromTheBaseUrl() {
        assertEquals("https://sampleorg.example/android_app/", Config.API_URL);
        assertEquals("https://sampleorg.example/android_app/Post.php", Config.GET_POST_LIST);
        assertEquals("https://sampleorg.example/android_app/RegisterDevice.php", Config.SAVE_REGISTER_DEVICE);
    }
}
