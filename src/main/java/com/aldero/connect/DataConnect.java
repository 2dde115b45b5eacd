/*
 * Owns the USB connection to the headset and the traffic in both directions. tryConnectUsb opens
 * the device and picks its endpoints, initUSBConfig starts a single daemon reader, and init sends
 * STOP and tears everything down. The reader hands command replies (ids below DATA_QUATERNION) to
 * the one request waiting in request. It turns data reports into OutDataInterface calls only while
 * the capture flag set by catchData is on. writeLock keeps sends in order, replyLock guards the
 * reply handover, and connection is volatile so the reader notices a close.
 */
package com.aldero.connect;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;

import com.aldero.protocol.ThirdPartApp;
import com.aldero.utils.HandlerMsgTag;
import com.aldero.utils.OutDataInterface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * The USB link to the headset. Every report is REPORT_SIZE bytes: the report id, then the payload
 * in little-endian order, zero-padded. Replies carry the id of their request; data reports go to
 * OutDataInterface while capturing.
 */
public class DataConnect {
	public static final int REPORT_SIZE = 128;
	public static final int CMD_IC_NUMBER = 0x01;
	public static final int CMD_PLATFORM_INFO = 0x02;
	public static final int CMD_MCU_VERSION = 0x03;
	public static final int CMD_DIGEST = 0x04;
	public static final int CMD_HEARTBEAT = 0x05;
	public static final int CMD_AUTH_INFO = 0x06;
	public static final int CMD_DEBUG_MODE = 0x07;
	public static final int CMD_START = 0x09;
	public static final int CMD_STOP = 0x0A;
	public static final int DATA_QUATERNION = 0x10;
	public static final int DATA_QUATERNION_EXTRA = 0x11;
	public static final int DATA_KEY = 0x12;
	public static final int DATA_TOUCH = 0x13;
	public static final int DATA_TOUCH_TREND = 0x14;
	public static final int DATA_LOGIC_SWITCH = 0x15;
	public static final int DATA_PROBLEM = 0x16;
	public static final int DATA_ORIGIN = 0x17;
	public static final int DATA_END = 0x18;
	private static final int REPLY_TIMEOUT_MS = 1000;

	/**
	 * True while a connection to the headset is open.
	 */
	public static boolean isUsbConnecting = false;

	private final Context context;
	/**
	 * The reader compares its own connection to this field to know when to stop; null whenever no
	 * device is open.
	 */
	private volatile UsbDeviceConnection connection = null;
	private UsbInterface usbInterface = null;
	private UsbEndpoint endpointIn = null;
	private UsbEndpoint endpointOut = null;
	/**
	 * Non-null while a reader is running, which is how initUSBConfig avoids starting a second one.
	 */
	private UsbRequest request = null;
	/**
	 * Set by catchData on the caller's thread and cleared by the reader on an END report, so it is
	 * volatile.
	 */
	private volatile boolean capturing = false;
	private ThirdPartApp thirdAppInfo = null;

	private final Object writeLock = new Object();
	private final Object replyLock = new Object();
	/**
	 * The id whose reply request is waiting for, 0 when none; reply holds that reply's 127-byte
	 * payload.
	 */
	private int replyId = 0;
	private byte[] reply = null;

	DataConnect(Context context) {
		this.context = context;
	}

	/**
	 * The attached headset, or null.
	 */
	public static UsbDevice findHeadset(UsbManager usbManager) {
		for (UsbDevice device : usbManager.getDeviceList().values()) {
			// Matches on both vendor and product id; the first matching device is returned.
			if (HandlerMsgTag.VENDER_ID == device.getVendorId() && HandlerMsgTag.PRODUCT_ID == device.getProductId()) {
				return device;
			}
		}
		return null;
	}

	/**
	 * Opens the headset when no connection is open and the app has permission for it.
	 */
	public synchronized void tryConnectUsb() {
		// Does nothing while a connection is open, so repeated calls are harmless.
		if (connection != null) {
			return;
		}
		UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
		UsbDevice device = findHeadset(usbManager);
		if (device == null || !usbManager.hasPermission(device)) {
			return;
		}
		// Uses interface 0 only; when it has several endpoints per direction, the last IN one and
		// the last other one are kept.
		usbInterface = device.getInterface(0);
		for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
			UsbEndpoint endpoint = usbInterface.getEndpoint(i);
			if (UsbConstants.USB_DIR_IN == endpoint.getDirection()) {
				endpointIn = endpoint;
			} else {
				endpointOut = endpoint;
			}
		}
		UsbDeviceConnection opened = usbManager.openDevice(device);
		if (opened != null && opened.claimInterface(usbInterface, true)) {
			// connection is set only after the interface was claimed, so a half-opened device
			// never counts as connected.
			connection = opened;
			isUsbConnecting = true;
		}
	}

	/**
	 * Starts the one reader of the open connection.
	 */
	public synchronized void initUSBConfig() {
		if (connection == null || request != null) {
			return;
		}
		// The reader keeps this connection and request; once init clears or replaces the field,
		// its loop condition fails.
		final UsbDeviceConnection readConnection = connection;
		final UsbRequest readRequest = new UsbRequest();
		readRequest.initialize(readConnection, endpointIn);
		request = readRequest;
		Thread reader = new Thread(new Runnable() {
			@Override
			public void run() {
				read(readConnection, readRequest);
			}
		}, "headset-reader");
		// A daemon thread does not keep the process alive on its own.
		reader.setDaemon(true);
		reader.start();
	}

	private void read(UsbDeviceConnection readConnection, UsbRequest readRequest) {
		ByteBuffer buffer = ByteBuffer.allocate(REPORT_SIZE);
		while (readConnection == connection) {
			buffer.clear();
			// A failed queue or a wait that returns a different request ends the reader.
			if (!readRequest.queue(buffer, REPORT_SIZE)) {
				return;
			}
			try {
				if (readConnection.requestWait() != readRequest) {
					return;
				}
			} catch (RuntimeException e) {
				// The request was closed while this report came in.
				return;
			}
			// buffer.array() is the whole 128-byte backing array, whatever number of bytes
			// arrived, and handleReport reads fixed offsets from it.
			handleReport(buffer.array());
		}
	}

	private void handleReport(byte[] report) {
		// Masked so ids from 0x80 upward stay positive.
		int id = report[0] & 0xff;
		// Replies are kept only when their id matches the request in flight; all others are
		// dropped.
		if (id < DATA_QUATERNION) {
			synchronized (replyLock) {
				if (id == replyId) {
					// The id byte is dropped, leaving the 127 payload bytes.
					reply = Arrays.copyOfRange(report, 1, REPORT_SIZE);
					replyLock.notifyAll();
				}
			}
			return;
		}
		// Data reports outside a capture are dropped.
		if (!capturing) {
			return;
		}
		// Starts after the id byte in little-endian order, and each get takes the next 4 bytes:
		// for DATA_KEY the first int comes from bytes 1–4 and the second from bytes 5–8.
		ByteBuffer data = ByteBuffer.wrap(report, 1, REPORT_SIZE - 1).order(ByteOrder.LITTLE_ENDIAN);
		switch (id) {
			case DATA_QUATERNION:
				OutDataInterface.pushQuaternion(data.getFloat(), data.getFloat(), data.getFloat(), data.getFloat());
				break;
			case DATA_QUATERNION_EXTRA:
				OutDataInterface.pushQuaternionWithExtra(data.getFloat(), data.getFloat(), data.getFloat(), data.getFloat(), data.getInt(), data.getInt());
				break;
			case DATA_KEY:
				OutDataInterface.pushKeyEvent(data.getInt(), data.getInt());
				break;
			case DATA_TOUCH:
				OutDataInterface.pushTouchEvent(data.getInt(), data.getInt(), data.getInt(), data.getInt());
				break;
			case DATA_TOUCH_TREND:
				OutDataInterface.pushTouchTrendEvent(data.getInt());
				break;
			case DATA_LOGIC_SWITCH:
				OutDataInterface.pushLogicSwitchEvent(data.getInt());
				break;
			case DATA_PROBLEM:
				OutDataInterface.pushProblem(data.getInt());
				break;
			case DATA_ORIGIN:
				OutDataInterface.pushOriginData(data.getFloat(), data.getFloat(), data.getFloat(), data.getFloat(), data.getFloat(),
						data.getFloat(), data.getFloat(), data.getFloat(), data.getFloat());
				break;
			case DATA_END:
				// Capture ends before pushEnd, so later data reports are dropped until catchData
				// runs again.
				capturing = false;
				OutDataInterface.pushEnd();
				break;
			default:
				break;
		}
	}

	/**
	 * Writes one report; false when no connection is open or the write failed.
	 */
	public boolean send(int id, byte[] payload) {
		synchronized (writeLock) {
			// Read once into a local so the null check and the transfer use the same connection
			// even if init clears the field meanwhile.
			UsbDeviceConnection sendConnection = connection;
			if (sendConnection == null) {
				return false;
			}
			byte[] report = new byte[REPORT_SIZE];
			report[0] = (byte) id;
			if (payload != null) {
				// The fresh array zero-pads a short payload; one longer than REPORT_SIZE - 1 bytes
				// makes arraycopy throw.
				System.arraycopy(payload, 0, report, 1, payload.length);
			}
			// True only when all 128 bytes went out within the 1000 ms timeout; bulkTransfer
			// returns a negative count on failure.
			return REPORT_SIZE == sendConnection.bulkTransfer(endpointOut, report, REPORT_SIZE, REPLY_TIMEOUT_MS);
		}
	}

	/**
	 * Writes a command and waits at most a second for its reply; returns the reply's payload, or
	 * null without one.
	 */
	public synchronized byte[] request(int id, byte[] payload) {
		// The method is synchronized, so only one command waits at a time and replyId names
		// exactly one outstanding reply. Since it holds the monitor for up to a second,
		// tryConnectUsb, initUSBConfig and init wait meanwhile.
		synchronized (replyLock) {
			// Set before sending, so a reply that arrives before the wait starts is still kept.
			replyId = id;
			reply = null;
		}
		if (!send(id, payload)) {
			return null;
		}
		synchronized (replyLock) {
			long end = System.currentTimeMillis() + REPLY_TIMEOUT_MS;
			long left = REPLY_TIMEOUT_MS;
			// The loop covers spurious wakeups and recomputes the time left from a fixed deadline:
			// after waking at 400 ms with no reply, it waits the remaining 600 ms.
			while (reply == null && left > 0) {
				try {
					replyLock.wait(left);
				} catch (InterruptedException e) {
					break;
				}
				left = end - System.currentTimeMillis();
			}
			// Cleared so a reply that comes late is dropped instead of stored.
			replyId = 0;
			return reply;
		}
	}

	/**
	 * Starts capture: data reports go to OutDataInterface until an END report.
	 */
	public void catchData() {
		// The flag is set before START so the first data reports are not dropped.
		capturing = true;
		send(CMD_START, null);
	}

	/**
	 * Stops capture and closes the connection.
	 */
	public synchronized void init() {
		UsbDeviceConnection closing = connection;
		if (closing == null) {
			return;
		}
		// STOP is sent while connection is still set, because send needs it.
		send(CMD_STOP, null);
		capturing = false;
		// Clearing the field ends the reader's loop, and closing the request stops its pending
		// wait.
		connection = null;
		isUsbConnecting = false;
		if (request != null) {
			request.close();
			request = null;
		}
		closing.releaseInterface(usbInterface);
		closing.close();
	}

	public void setThirdAppInfo(ThirdPartApp thirdPartApp) {
		thirdAppInfo = thirdPartApp;
	}

	public ThirdPartApp getThirdAppInfo() {
		return thirdAppInfo;
	}
}
