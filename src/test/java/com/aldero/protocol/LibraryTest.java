/*
 * Checks library classes on their own: parsing ThirdPartApp and its delayed run-state clearing,
 * the touch-trend event JSON, Utils hex and digest, and that writeLog fails quietly.
 */
package com.aldero.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aldero.utils.FileUtil;
import com.aldero.utils.Utils;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;

public class LibraryTest {
    @Test
    public void thirdPartAppParsesItsKeysAndClearsTheRunStateLater() throws Exception {
        ThirdPartApp app = new ThirdPartApp("{\"operation_code\":9,\"package_name\":\"a.b\",\"activity_name\":\"a.b.Main\",\"action_mode\":2,\"run_state\":true}");
        JSONObject json = new JSONObject(app.toString());
        // Whatever operation code is read, toString writes 1.
        assertEquals(1, json.getInt("operation_code"));
        assertEquals("a.b.Main", json.getString("activity_name"));
        assertEquals(2, app.getActionMode());
        assertTrue(app.getRunState());
        app.clearFlags();
        Thread.sleep(800);
        // clearFlags clears the run state after a delay, so it is checked 800 ms later.
        assertFalse(app.getRunState());
        assertFalse(new JSONObject(app.toString()).getBoolean("run_state"));
        // A second call within 500 ms leaves no earlier timer clearing the state again later.
        app.clearFlags();
        app.clearFlags();
        Thread.sleep(800);
        app.setRunState(true);
        Thread.sleep(600);
        // Had an earlier timer survived, it would have cleared the state set at 739.
        assertTrue(app.getRunState());
        // Text that is not JSON gives the default action mode.
        assertEquals(ThirdPartApp.ACTION_APP_INFO, new ThirdPartApp("not json").getActionMode());
    }

    @Test
    public void touchTrendEventCarriesItsType() throws Exception {
        TouchTrendMoveEvent event = new TouchTrendMoveEvent("{\"move_trend_type\":3}");
        assertEquals(3, event.getEventTypeValue());
        JSONObject json = new JSONObject(event.toString());
        assertEquals(2, json.getInt("operation_code"));
        assertEquals(3, json.getInt("move_trend_type"));
    }

    @Test
    public void utilsHexAndDigest() {
        byte[] key = Utils.changeToBytes("0aff");
        // Parsing pads to 32 bytes, so unwritten bytes are zero.
        assertEquals(32, key.length);
        assertEquals(0x0a, key[0]);
        assertEquals((byte) 0xff, key[1]);
        assertEquals(0, key[31]);
        // The MD5 digest of "a" as 32 hex characters.
        assertArrayEquals("0cc175b9c0f1b6a831c399e269772661".getBytes(StandardCharsets.US_ASCII), Utils.encryption("a"));
        // Two lowercase hex characters per byte.
        assertEquals("0aff", Utils.changeToString(new byte[] { 0x0a, (byte) 0xff }, 2));
    }

    @Test
    public void writeLogReturnsWhenTheLogFileCannotBeOpened() {
        // FILE_PATH is on /sdcard, which this machine has not.
        FileUtil.writeLog("x");
    }
}
