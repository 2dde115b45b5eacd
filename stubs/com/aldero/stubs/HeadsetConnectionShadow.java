/*
 * Unlike Android's UsbDeviceConnection, a successful claimInterface here also hands the connection
 * and its outgoing stream to the attached HeadsetStandIn, which then answers what the host writes.
 */
package com.aldero.stubs;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import java.io.IOException;
import java.io.PipedOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.util.ReflectionHelpers;

/**
 * Part of the headset stand-in: Robolectric's USB connection, handing each connection whose
 * interface the host claims to the attached HeadsetStandIn, which then reads what the host sends.
 */
@Implements(UsbDeviceConnection.class)
public class HeadsetConnectionShadow extends ShadowUsbDeviceConnection {
    @RealObject
    private UsbDeviceConnection realConnection;

    @Implementation
    @Override
    protected boolean claimInterface(UsbInterface intf, boolean force) {
        boolean claimed = super.claimInterface(intf, force);
        HeadsetStandIn headset = HeadsetStandIn.attached;
        if (claimed && headset != null) {
            headset.claimed(realConnection, getOutgoingDataStream());
        }
        return claimed;
    }

    /**
     * Writes a report into the host's request and wakes its reader, which Robolectric's pipe
     * would otherwise let see the report only at its next one-second poll.
     */
    void deliver(byte[] report) throws IOException {
        writeIncomingData(report);
        Object listener = ReflectionHelpers.getField(this, "dataListener");
        UsbRequest request = ReflectionHelpers.callInstanceMethod(listener, "getUsbRequest");
        PipedOutputStream pipe = ReflectionHelpers.getField(Shadow.extract(request), "incomingDataPipedOutputStream");
        pipe.flush();
    }
}
