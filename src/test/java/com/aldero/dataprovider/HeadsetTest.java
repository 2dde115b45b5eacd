/*
 * Drives the bound service against the USB headset from Host and checks its device info, the
 * permission challenge, stored keys, auth info and the events passed to callbacks.
 */
package com.aldero.dataprovider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Process;

import com.aldero.connect.DataConnect;
import com.aldero.example.Console;
import com.aldero.handshake.PermissionObtain;
import com.aldero.stubs.HeadsetConnectionShadow;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadsetConnectionShadow.class)
public class HeadsetTest {
    /**
     * 64 hex characters, so 32 key bytes, the size the challenge expects.
     */
    private static final String KEY = "00112233445566778899aabbccddeeff00112233445566778899aabbccddeeff";
    /**
     * The key-file name the service uses for app "a.b".
     */
    private static final String DIGEST = PermissionObtain.digestName("a.b");

    /**
     * The receiver may add to this list while await reads it.
     */
    private final List<String> digests = new CopyOnWriteArrayList<>();

    private void recordDigestBroadcasts() {
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each config-update broadcast carries the digest of the app being asked for.
                digests.add(intent.getStringExtra("dlo_update_config_key"));
            }
        }, new IntentFilter("dlo.update.config.action"));
    }

    @Test
    public void deviceInfoComesFromTheAttachedHeadset() throws Exception {
        Host host = new Host();
        // Before a headset is attached the IC number is an empty string, not null.
        assertFalse(host.service.isUsbConnected());
        assertEquals("", host.service.getIcNumber());
        // The mode is set before attaching so the headset reports mode 2 from the start.
        host.headset.setMode(2);
        host.attach();
        assertTrue(host.service.isUsbConnected());
        assertEquals("12345678", host.service.getIcNumber());
        // The versions are given only while capturing.
        assertEquals(-1, host.service.getPlatformSerial());
        assertEquals("", host.service.getDeviceConfig());
        host.capture();
        assertEquals(2, host.service.getPlatformSerial());
        assertEquals(3, host.service.getPlatformBatch());
        assertEquals(0x0104, host.service.getSoftwareVersion());
        // The diagonal given here must come back in the device config JSON.
        host.service.setDiagonalLength(5.5f);
        JSONObject config = new JSONObject(host.service.getDeviceConfig());
        assertEquals(5.5, config.getDouble("screen_diagonal"), 0);
        assertEquals(0x0201, config.getInt("mcu_software_version"));
    }

    @Test
    public void permissionObtainWithoutKeyBroadcastsTheDigestAndShowsTheNotice() throws Exception {
        Host host = new Host().attach();
        recordDigestBroadcasts();
        assertNull(host.service.getvS());
        assertNull(host.service.getvA());
        assertTrue(host.service.permissionObtain("a.b"));
        // The digest broadcast arrives later, so the test waits for it.
        Host.await(() -> digests.contains(DIGEST));
        assertTrue(host.noticeVisible());
        assertFalse(host.service.hasPermission());
        assertEquals(DIGEST, host.service.getSig());
        assertEquals("a.b", host.service.getaID());
        assertEquals("12345678", host.service.getpID());
        // Eight random bytes each side, so 16 hex characters.
        assertTrue(host.service.getvS().matches("[0-9a-f]{16}"));
        assertTrue(host.service.getvA().matches("[0-9a-f]{16}"));
        // With no stored key the challenge carries 32 zero bytes.
        assertTrue(host.headset.commands().contains("DIGEST key=" + "00".repeat(32)));
        // Without mode 2 or status 5 capture does not start.
        assertFalse(host.headset.commands().contains("START"));
    }

    @Test
    public void noNoticeWhileTheStoreIsInFrontOrWithoutHeadset() throws Exception {
        Host host = new Host();
        recordDigestBroadcasts();
        host.service.permissionObtain("a.b");
        assertNull(host.service.getvA());
        // Pending work runs first, so the checks below confirm nothing happened, not merely that
        // nothing has happened yet.
        Console.settle();
        assertFalse(host.noticeVisible());
        assertTrue(digests.isEmpty());
        host.attach();
        // Puts a process named com.aldero.store, using this process's id, in the running-process
        // list.
        ActivityManager.RunningAppProcessInfo store = new ActivityManager.RunningAppProcessInfo("store", Process.myPid(), new String[] { "com.aldero.store" });
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(store));
        host.service.permissionObtain("a.b");
        Host.await(() -> digests.contains(DIGEST));
        assertFalse(host.noticeVisible());
    }

    @Test
    public void savedKeyIsListedAndSentOnTheRetry() throws Exception {
        Host host = new Host().attach();
        host.service.permissionObtain("a.b");
        // Saving a key under the pending app's digest triggers a new challenge without another
        // permissionObtain call.
        assertTrue(host.service.saveCfgFile(DIGEST, KEY));
        assertArrayEquals(new String[] { DIGEST }, host.service.getAllAIDs());
        Host.await(() -> host.headset.commands().contains("DIGEST key=" + KEY));
        // A key saved for another app's digest starts no retry.
        int digestsSent = host.headset.commands().size();
        host.service.saveCfgFile("ff", KEY);
        // Checked right away, since a retry would not have shown up yet.
        assertEquals(digestsSent, host.headset.commands().size());
    }

    @Test
    public void updateKeyStoresUnderTheAppsDigest() throws Exception {
        Host host = new Host();
        // updateKey works with no headset attached; the listing gives the digest, not "c.d".
        assertTrue(host.service.updateKey("c.d", KEY));
        assertArrayEquals(new String[] { PermissionObtain.digestName("c.d") }, host.service.getAllAIDs());
        host.attach().service.permissionObtain("c.d");
        // No await is needed because the challenge goes out during permissionObtain.
        assertTrue(host.headset.commands().contains("DIGEST key=" + KEY));
    }

    @Test
    public void authInfoReachesTheHeadsetAndModeOneEndsInTheNotice() throws Exception {
        Host host = new Host().attach();
        host.service.setAuthInfo(new byte[] { 0x0a, 0x0b, 0x0c });
        Host.await(() -> host.calls.contains("permission false"));
        Host.await(host::noticeVisible);
        // "AUTH 0a0b0c" is how HeadsetStandIn records the bytes it received.
        assertTrue(host.headset.commands().contains("AUTH 0a0b0c"));
        assertFalse(host.calls.contains("problem 4"));
    }

    @Test
    public void capturedRotationGivesPermissionAndThePrediction() throws Exception {
        Host host = new Host().capture();
        assertTrue(host.service.hasPermission());
        // The short pause gives the next sample a later timestamp, so the predictor has a rate.
        Thread.sleep(20);
        host.headset.report(DataConnect.DATA_QUATERNION, 0.99f, 0.1f, 0f, 0f);
        // The prediction carries the turn beyond the latest sample.
        Host.await(() -> host.service.getQuaternion().getValue()[1] > 0.1f);
        assertFalse(host.noticeVisible());
    }

    @Test
    public void headsetEventsReachTheCallbacks() throws Exception {
        Host host = new Host().capture();
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Type 1 with value 24 raises the music volume one step and 25 lowers it, as the waits
        // below show; type 2 leaves it unchanged.
        host.headset.report(DataConnect.DATA_KEY, 1, 24);
        // The callback comes before the volume step, so the test waits for the volume.
        Host.await(() -> volume + 1 == audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(host.calls.contains("key 1 24"));
        host.headset.report(DataConnect.DATA_KEY, 1, 25);
        Host.await(() -> volume == audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(host.calls.contains("key 1 25"));
        host.headset.report(DataConnect.DATA_KEY, 2, 24);
        Host.await(() -> host.calls.contains("key 2 24"));
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        host.headset.report(DataConnect.DATA_TOUCH, 1, 2, 3, 4);
        host.headset.report(DataConnect.DATA_TOUCH_TREND, 2);
        host.headset.report(DataConnect.DATA_LOGIC_SWITCH, 1);
        host.headset.report(DataConnect.DATA_PROBLEM, 4);
        host.headset.report(DataConnect.DATA_PROBLEM, 2);
        // Waiting for the last report before checking the earlier ones relies on the reports being
        // handled in order.
        Host.await(() -> host.calls.contains("problem 2"));
        assertTrue(host.calls.contains("touch 1 2 3 4"));
        assertTrue(host.calls.contains("string {\"version_code\":1,\"operation_code\":2,\"move_trend_type\":2}"));
        assertTrue(host.calls.contains("switch 1"));
        assertFalse(host.calls.contains("problem 4"));
        // Problem 4 in mode 2 gives no permission-lost notice either.
        assertFalse(host.noticeVisible());
        host.service.unregisterCallback(host.callback);
        host.headset.report(DataConnect.DATA_KEY, 1, 24);
        Host.await(() -> volume + 1 == audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // After unregistering, the volume still moves, but the callback records the event only
        // once.
        assertEquals(1, host.calls.stream().filter("key 1 24"::equals).count());
    }

    @Test
    public void extraValueDebugModeEndAndDetach() throws Exception {
        Host host = new Host().capture();
        // The last value of the extra report is read back as calibration_key.
        host.headset.report(DataConnect.DATA_QUATERNION_EXTRA, 1f, 0f, 0f, 0f, 0, 37);
        Host.await(() -> "37".equals(host.service.getData("calibration_key")));
        host.service.transferData("internal_debug_setting");
        Host.await(() -> host.headset.commands().contains("DEBUG 3"));
        // After an END the service starts capture again.
        host.headset.report(DataConnect.DATA_END);
        Host.await(() -> 2 == host.headset.commands().stream().filter("START"::equals).count());
        // Detaching clears permission and the rotation and marks USB as unconnected.
        host.headset.detach(RuntimeEnvironment.getApplication());
        Host.await(() -> !host.service.hasPermission());
        assertArrayEquals(new float[] { 0, 0, 0, 0 }, host.service.getQuaternion().getValue(), 0);
        assertFalse(host.service.isUsbConnected());
    }
}
