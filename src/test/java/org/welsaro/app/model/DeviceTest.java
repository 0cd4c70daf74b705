/*
 * Robolectric tests of Device. They cover values persisting across instances, the uid and student
 * ID sharing storage, the device name joining manufacturer and model, the user agent carrying
 * package and version, and the serial number falling back through several sources.
 */
package org.welsaro.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedValuesAreReadThroughAnotherDevice() {
        Device first = new Device(context);
        first.setEmail("a@b.c");
        first.setClassID("7");
        // A second instance reads what the first one wrote, showing the values live in shared
        // storage rather than in fields.
        Device second = new Device(context);
        assertEquals("a@b.c", second.getEmail());
        assertEquals("7", second.getClassID());
        // A field that was never set reads "" rather than null.
        assertEquals("", second.getOrderNo());
    }

    @Test
    public void uidAndStudentIdShareOneKey() {
        new Device(context).setUid("u1");
        new Device(context).setStudentID("s1");
        // The later setStudentID overwrites the uid because both use one key.
        assertEquals("s1", new Device(context).getUid());
    }

    @Test
    public void deviceNameNamesTheManufacturerOnce() {
        Device device = new Device(context);
        ShadowBuild.setManufacturer("acme");
        ShadowBuild.setModel("acme X1");
        // The lowercase manufacturer is capitalized. A model that already starts with the
        // manufacturer does not repeat it, so "acme X1" and "X1" both give "Acme X1".
        assertEquals("Acme X1", device.getDeviceName());
        ShadowBuild.setModel("X1");
        assertEquals("Acme X1", device.getDeviceName());
        // capitalize turns null into "".
        assertEquals("", device.capitalize(null));
    }

    @Test
    public void userAgentReadsTheManifestVersion() {
        String agent = Device.getUserAgentString(context);
        assertTrue(agent, agent.startsWith("org.welsaro.app ("));
        assertTrue(agent, agent.endsWith(" Version 1.0)"));
    }

    @Test
    public void serialNumberTakesTheFirstNonEmptySource() {
        Device device = new Device(context);
        // Empty values count as missing: with gsm.sn1 empty, ril.serialnumber's "R1" wins over
        // ro.serialno's "O1". Clearing it falls through to "O1", and clearing both system
        // properties falls through to Build.SERIAL.
        ShadowSystemProperties.override("gsm.sn1", "");
        ShadowSystemProperties.override("ril.serialnumber", "R1");
        ShadowSystemProperties.override("ro.serialno", "O1");
        assertEquals("R1", device.getSerialNumber());
        ShadowSystemProperties.override("ril.serialnumber", "");
        assertEquals("O1", device.getSerialNumber());
        ShadowSystemProperties.override("ro.serialno", "");
        ShadowSystemProperties.override("sys.serialnumber", "");
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "B1");
        assertEquals("B1", device.getSerialNumber());
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "");
        // When every source is empty the result is null, not "".
        assertNull(device.getSerialNumber());
    }
}
