/*
 * Checks the bound service without a headset: binding, storing third-party app JSON, the notice
 * driven by broadcasts, and that a destroyed service gets no more pushed data.
 */
package com.aldero.dataprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.aldero.example.Console;
import com.aldero.stubs.HeadsetConnectionShadow;
import com.aldero.utils.OutDataInterface;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadsetConnectionShadow.class)
public class ServiceTest {
    @Test
    public void bindingGivesTheServiceWithItsNoticeHidden() throws Exception {
        Host host = new Host();
        assertNotNull(host.service);
        assertFalse(host.noticeVisible());
        assertFalse(host.service.hasPermission());
    }

    @Test
    public void thirdPartyAppJsonIsStoredWhileUnconnected() throws Exception {
        Host host = new Host();
        // Only operation code 1 is stored, and it is read back with version_code 1 added.
        host.service.transferData("{\"operation_code\":1,\"package_name\":\"a.b\"}");
        JSONObject app = new JSONObject(host.service.getData("{\"operation_code\":1}"));
        assertEquals("a.b", app.getString("package_name"));
        assertEquals(1, app.getInt("version_code"));
        // Other operation codes are neither stored nor answered.
        assertEquals("", host.service.getData("{\"operation_code\":2}"));
        host.service.transferData("{\"operation_code\":2,\"package_name\":\"c.d\"}");
        // The operation-code-2 message left the stored app unchanged.
        assertEquals("a.b", new JSONObject(host.service.getData("{\"operation_code\":1}")).getString("package_name"));
    }

    @Test
    public void uiBroadcastShowsTheNoticeAndItsButtonHidesIt() throws Exception {
        Host host = new Host();
        // Key 1 shows the notice, the sure button hides it, and key 0 hides it as well.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("dlo.update.ui.action").putExtra("dlo.update.ui.key", 1));
        Host.await(host::noticeVisible);
        Console.notice().findViewById(R.id.sure_button).performClick();
        assertFalse(host.noticeVisible());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("dlo.update.ui.action").putExtra("dlo.update.ui.key", 1));
        Host.await(host::noticeVisible);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("dlo.update.ui.action").putExtra("dlo.update.ui.key", 0));
        Host.await(() -> !host.noticeVisible());
    }

    @Test
    public void aDestroyedServiceGetsNoMoreDeviceData() throws Exception {
        Host host = new Host();
        // A second service built through Robolectric, so the test can destroy it.
        ServiceController<OtgService> other = Robolectric.buildService(OtgService.class).create();
        IService.Stub.asInterface(other.get().onBind(new Intent())).registerCallback(host.callback);
        OutDataInterface.pushProblem(1);
        other.destroy();
        OutDataInterface.pushProblem(2);
        // calls must hold "problem 1" once and nothing pushed after destroy.
        assertEquals(Collections.singletonList("problem 1"), host.calls);
    }
}
