/*
 * Checks that stored keys and auth updates are sent to a local key server and that the server's
 * refusals leave keys and headset unchanged.
 */
package com.aldero.dataprovider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.aldero.stubs.HeadsetConnectionShadow;
import com.aldero.stubs.KeyServerStandIn;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadsetConnectionShadow.class)
public class KeyRenewalTest {
    private static final String KEY = "00112233445566778899aabbccddeeff00112233445566778899aabbccddeeff";

    private final Application app = RuntimeEnvironment.getApplication();
    private KeyServerStandIn keyServer;

    @Before
    public void startKeyServer() throws Exception {
        // A new key server for each test, stopped again after it; its handler ignores the
        // requests.
        keyServer = new KeyServerStandIn(request -> { });
    }

    @After
    public void stopKeyServer() {
        keyServer.stop();
    }

    private static long refusals() {
        // Counts the logged 403 answers under tag DloLog, which the tests wait on to know the
        // requests have finished.
        return ShadowLog.getLogsForTag("DloLog").stream().filter(log -> log.msg.contains("answered 403")).count();
    }

    @Test
    public void modeBroadcastAsksForEachStoredKeyAndKeepsThemOnRefusal() throws Exception {
        Host host = new Host();
        host.service.saveCfgFile("abc", KEY);
        host.service.saveCfgFile("def", KEY);
        // A mode broadcast asks the server for every file in cfg, named by its file name.
        app.sendBroadcast(new Intent("com.aldero.usb.mode.action").putExtra("usb_detect_mode", 2));
        Host.await(() -> 2 == refusals());
        assertTrue(keyServer.requests().contains("GET /key?app=abc"));
        assertTrue(keyServer.requests().contains("GET /key?app=def"));
        assertArrayEquals(new String[] { "abc", "def" }, host.service.getAllAIDs());
        // A refusal leaves the file's text exactly as it was saved.
        assertEquals(KEY, new String(Files.readAllBytes(new File(app.getDir("cfg", Context.MODE_PRIVATE), "abc").toPath())));
    }

    @Test
    public void refusedAuthUpdateReachesNoHeadset() throws Exception {
        Host host = new Host().attach();
        assertTrue(host.service.isUsbConnected());
        // The broadcast value is posted to /auth; after a refusal no AUTH command reaches the
        // headset.
        app.sendBroadcast(new Intent("dlo.dependencies.update.action").putExtra("dlo.dependencies.update.key", "hello"));
        Host.await(() -> 1 == refusals());
        assertEquals("POST /auth hello", keyServer.requests().get(0));
        assertFalse(host.headset.commands().stream().anyMatch(command -> command.startsWith("AUTH")));
    }

    @Test
    public void modeBroadcastStoresTheModeGivenWhileConnected() throws Exception {
        Host host = new Host();
        host.headset.setMode(2);
        host.attach();
        app.sendBroadcast(new Intent("com.aldero.usb.mode.action").putExtra("usb_detect_mode", 2));
        // A mode broadcast while attached makes the service query the headset's MCU.
        Host.await(() -> host.headset.commands().contains("MCU?"));
        // The mode is stored only once capture has started.
        assertEquals("", host.service.getData("usb_connect_mode"));
        host.capture();
        assertEquals("2", host.service.getData("usb_connect_mode"));
    }
}
