/*
 * Simulates the headset end of a USB link under Robolectric. attach registers the device with the
 * shadowed UsbManager and publishes the instance in the static field. The package-private claimed
 * then starts a reader thread, which takes only whole reports from the host's stream and passes
 * each to handle. handle records the command and builds a reply whose first byte is normally the
 * same id. write queues replies and data reports on the single writer thread, which hands them to
 * the connection's HeadsetConnectionShadow. A reply holding only its id is never sent. Both detach
 * and a later claimed end the old reader loop, because each changes the connection field.
 */
package com.aldero.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.aldero.connect.DataConnect;
import com.aldero.utils.HandlerMsgTag;
import com.aldero.utils.Utils;

import org.robolectric.shadow.api.Shadow;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Stand-in for the USB headset, a device that is not rebuilt here. It is a Robolectric USB device
 * with the headset's vendor and product id, one interface with an IN and an OUT endpoint, and
 * permission granted. It reads the host's reports (128 bytes: id, little-endian payload) from the
 * claimed connection, answers the queries with the values it was made with, records every
 * command, and holds no vendor secret: every DIGEST is answered with status -2. START in a mode
 * other than 2 reports problem 4; in mode 2 it sends the data reports that a run asks for.
 */
public class HeadsetStandIn {
    /**
     * Writes the reports into the host's request. One thread for the whole run: Robolectric's
     * piped streams break once the last thread that wrote into them has ended.
     */
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "headset-stand-in-writer");
        thread.setDaemon(true);
        return thread;
    });

    static volatile HeadsetStandIn attached = null;

    private final UsbDevice device;
    private final byte[] icNumber;
    private final int hardwareVersion;
    private final int softwareVersion;
    private final int mcuVersion;
    private volatile int mcuMode = 1;
    private volatile UsbDeviceConnection connection = null;
    private volatile boolean capturing = false;
    private final List<String> commands = new CopyOnWriteArrayList<>();
    private final Consumer<String> listener;
    private final Random random = new Random();

    public HeadsetStandIn(byte[] icNumber, int hardwareVersion, int softwareVersion, int mcuVersion, Consumer<String> listener) {
        this.icNumber = icNumber;
        this.hardwareVersion = hardwareVersion;
        this.softwareVersion = softwareVersion;
        this.mcuVersion = mcuVersion;
        this.listener = listener;
        UsbInterface usbInterface = new UsbInterface(0, 0, "headset", UsbConstants.USB_CLASS_HID, 0, 0);
        usbInterface.setEndpoints(new UsbEndpoint[] {
            new UsbEndpoint(UsbConstants.USB_DIR_IN | 1, UsbConstants.USB_ENDPOINT_XFER_BULK, DataConnect.REPORT_SIZE, 0),
            new UsbEndpoint(UsbConstants.USB_DIR_OUT | 2, UsbConstants.USB_ENDPOINT_XFER_BULK, DataConnect.REPORT_SIZE, 0)
        });
        UsbConfiguration configuration = new UsbConfiguration(1, "headset", 0, 0);
        configuration.setInterfaces(new UsbInterface[] { usbInterface });
        device = new UsbDevice.Builder("/dev/bus/usb/001/002", HandlerMsgTag.VENDER_ID, HandlerMsgTag.PRODUCT_ID, 0, 0, 0,
                "stand-in", "headset", "1.0", new UsbConfiguration[] { configuration }, "0001", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "0001";
                    }
                });
    }

    public void attach(Context context) {
        attached = this;
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
    }

    /**
     * Unplugs the headset, as the system tells it: the device is gone and the detach broadcast
     * is sent.
     */
    public void detach(Context context) {
        attached = null;
        connection = null;
        capturing = false;
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).removeUsbDevice(device);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));
    }

    public void setMode(int mode) {
        mcuMode = mode;
    }

    /**
     * The commands the host sent, one line each, e.g. "DIGEST key=…", "AUTH 0a0b", "DEBUG 3".
     */
    public List<String> commands() {
        return commands;
    }

    /**
     * Sends a data report of Float and Integer values; false while not capturing.
     */
    public boolean report(int id, Object... values) {
        if (!capturing) {
            return false;
        }
        ByteBuffer report = ByteBuffer.allocate(DataConnect.REPORT_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        report.put((byte) id);
        for (Object value : values) {
            if (value instanceof Float) {
                report.putFloat((Float) value);
            } else {
                report.putInt((Integer) value);
            }
        }
        write(connection, report.array());
        return true;
    }

    void claimed(UsbDeviceConnection claimedConnection, InputStream fromHost) {
        connection = claimedConnection;
        capturing = false;
        Thread reader = new Thread(() -> read(claimedConnection, fromHost), "headset-stand-in-reader");
        reader.setDaemon(true);
        reader.start();
    }

    /**
     * Polls rather than blocks, so that it never waits on a pipe whose writer has ended, and stops
     * once another connection replaces this one.
     */
    private void read(UsbDeviceConnection readConnection, InputStream fromHost) {
        byte[] report = new byte[DataConnect.REPORT_SIZE];
        try {
            while (readConnection == connection) {
                if (fromHost.available() < DataConnect.REPORT_SIZE) {
                    Thread.sleep(2);
                    continue;
                }
                for (int n = 0; n < DataConnect.REPORT_SIZE; ) {
                    n += fromHost.read(report, n, DataConnect.REPORT_SIZE - n);
                }
                handle(readConnection, ByteBuffer.wrap(report).order(ByteOrder.LITTLE_ENDIAN));
            }
        } catch (IOException | InterruptedException e) {
            record("connection ended: " + e);
        }
    }

    private void handle(UsbDeviceConnection from, ByteBuffer report) {
        int id = report.get();
        ByteBuffer reply = ByteBuffer.allocate(DataConnect.REPORT_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        reply.put((byte) id);
        switch (id) {
            case DataConnect.CMD_IC_NUMBER:
                record("IC?");
                reply.put((byte) icNumber.length).put(icNumber);
                break;
            case DataConnect.CMD_PLATFORM_INFO:
                record("PLATFORM?");
                reply.putInt(hardwareVersion).putInt(softwareVersion);
                break;
            case DataConnect.CMD_MCU_VERSION:
                record("MCU?");
                reply.putInt(mcuVersion).putInt(mcuMode);
                break;
            case DataConnect.CMD_DIGEST:
                byte[] digest = new byte[32];
                byte[] key = new byte[32];
                report.get(digest).get(key);
                record("DIGEST key=" + Utils.changeToString(key, key.length));
                byte[] answer = new byte[8];
                random.nextBytes(answer);
                reply.putInt(-2).put(answer);
                break;
            case DataConnect.CMD_HEARTBEAT:
                record("HEARTBEAT");
                return;
            case DataConnect.CMD_AUTH_INFO:
                byte[] info = new byte[report.get() & 0xff];
                report.get(info);
                record("AUTH " + Utils.changeToString(info, info.length));
                return;
            case DataConnect.CMD_DEBUG_MODE:
                record("DEBUG " + report.getInt());
                return;
            case DataConnect.CMD_START:
                record("START");
                if (2 == mcuMode) {
                    capturing = true;
                } else {
                    reply.put(0, (byte) DataConnect.DATA_PROBLEM).putInt(4);
                }
                break;
            case DataConnect.CMD_STOP:
                record("STOP");
                capturing = false;
                return;
            default:
                record("unknown report " + id);
                return;
        }
        if (1 < reply.position()) {
            write(from, reply.array());
        }
    }

    private void write(UsbDeviceConnection to, byte[] report) {
        WRITER.execute(() -> {
            try {
                ((HeadsetConnectionShadow) Shadow.extract(to)).deliver(report);
            } catch (IOException | IllegalStateException | NullPointerException e) {
                record("nobody reads: " + e.getMessage());
            }
        });
    }

    private void record(String command) {
        commands.add(command);
        listener.accept(command);
    }
}
