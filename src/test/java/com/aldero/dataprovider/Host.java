/*
 * Gives the tests a service bound through Console, a callback that turns every push into a text
 * line in calls, and a HeadsetStandIn that the tests attach, set a mode on and feed reports to.
 */
package com.aldero.dataprovider;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import com.aldero.connect.DataConnect;
import com.aldero.example.Console;
import com.aldero.stubs.HeadsetStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.RuntimeEnvironment;

/**
 * The service as a bound client sees it, with a callback that records each call and the headset
 * stand-in (IC number 12345678, serial 2, batch 3, software 0x104, MCU version 0x201).
 */
class Host {
    final IService service = Console.bindService();
    final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * The command listener does nothing; tests read the received commands through commands()
     * instead.
     */
    final HeadsetStandIn headset = new HeadsetStandIn(new byte[] { 0x12, 0x34, 0x56, 0x78 }, 0x00020003, 0x0104, 0x0201, command -> { });

    final IServiceCallback callback = new IServiceCallback.Stub() {
        public void pushKeyEvent(int eventType, int eventValue) { calls.add("key " + eventType + " " + eventValue); }
        public void pushTouchEvent(int code, int type, int arg1, int arg2) { calls.add("touch " + code + " " + type + " " + arg1 + " " + arg2); }
        public void pushPermission(boolean enabled) { calls.add("permission " + enabled); }
        public void pushLogicSwitchEvent(int status) { calls.add("switch " + status); }
        public void pushString(String info) { calls.add("string " + info); }
        public void pushProblem(int problem) { calls.add("problem " + problem); }
    };

    Host() throws RemoteException {
        // Registered in the constructor so events are recorded from the very start.
        service.registerCallback(callback);
    }

    /**
     * Returns this so a test can chain new Host().attach().
     */
    Host attach() {
        headset.attach(RuntimeEnvironment.getApplication());
        return this;
    }

    /**
     * Capture along the MCU-mode-2 branch: permissionObtain, then a first rotation sample.
     */
    Host capture() throws Exception {
        headset.setMode(2);
        attach();
        service.permissionObtain("a.b");
        // Capture begins only after the service has sent START, so the first sample is reported
        // after that.
        await(() -> headset.commands().contains("START"));
        headset.report(DataConnect.DATA_QUATERNION, 1f, 0f, 0f, 0f);
        await(() -> calls.contains("permission true"));
        return this;
    }

    boolean noticeVisible() {
        return View.VISIBLE == Console.notice().getVisibility();
    }

    /**
     * Runs the main looper until the condition holds, for at most five seconds.
     */
    static void await(Condition condition) throws Exception {
        // The condition is checked before each sleep, so one that already holds returns at once;
        // otherwise 250 rounds of 20 ms.
        for (int i = 0; i < 250 && !condition.holds(); i++) {
            Thread.sleep(20);
            // Idling the main looper runs posted work and broadcasts that the condition may depend
            // on.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more, so a timeout fails the test.
        assertTrue(condition.holds());
    }

    interface Condition {
        boolean holds() throws Exception;
    }
}
