/*
 * Sends the headset's commands through the DataConnect shared by the service and runs the
 * authorisation challenge for one app at a time. sendRandDigest records the app id, sends its
 * digest, stored key and fresh random bytes, and keeps both random halves as hex for getvS and
 * getvA. A key written by saveCfgFile or updateKey is found by the next challenge only if it was
 * saved under digestName of the same app id.
 */
package com.aldero.handshake;

import android.content.Context;

import com.aldero.connect.DataConnect;
import com.aldero.connect.SingleDataConnect;
import com.aldero.dataprovider.OtgService;
import com.aldero.utils.LogUtil;
import com.aldero.utils.Utils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * The headset's commands and the app-authorisation handshake. Keys are files in the app's private
 * cfg folder, each named by an app's digest and holding the key as 64 hex characters.
 */
public class PermissionObtain {
	/**
	 * Key length in bytes; the digest also takes 32 bytes in the challenge, so its payload is 32 +
	 * 32 + 8 = 72 bytes.
	 */
	private static final int KEY_SIZE = 32;
	private static final int RAND_SIZE = 8;

	private final File cfgDir;
	private final DataConnect dataConnect;
	private String aID = null;
	private String vS = null;
	private String vA = null;

	public PermissionObtain(OtgService service) {
		// getDir creates the private cfg folder when it is absent, so readKey and getAllAIDs find
		// a folder even before any key is saved.
		cfgDir = service.getDir("cfg", Context.MODE_PRIVATE);
		dataConnect = SingleDataConnect.getInstance().getDataConnect(service);
	}

	/**
	 * The digest of an app id as the text that names its key file, or null for an empty id.
	 */
	public static String digestName(String appId) {
		byte[] digest = Utils.encryption(appId);
		return digest == null ? null : hex(digest);
	}

	private static String hex(byte[] bytes) {
		return Utils.changeToString(bytes, bytes.length);
	}

	public byte[] getICNumber() {
		byte[] reply = dataConnect.request(DataConnect.CMD_IC_NUMBER, null);
		// The first reply byte gives the IC number's length; the 0xff mask reads it as 0 to 255,
		// and copyOfRange pads with zeros when the reply is shorter, so {4,0x12,0x34,0x56,0x78}
		// gives those four bytes.
		return reply == null ? null : Arrays.copyOfRange(reply, 1, 1 + (reply[0] & 0xff));
	}

	public byte[] getPlatformInfo() {
		byte[] reply = dataConnect.request(DataConnect.CMD_PLATFORM_INFO, null);
		// A fixed 8 bytes: a longer reply is cut and a shorter one is padded with zeros.
		return reply == null ? null : Arrays.copyOf(reply, 8);
	}

	public byte[] getMcuVersion() {
		byte[] reply = dataConnect.request(DataConnect.CMD_MCU_VERSION, null);
		return reply == null ? null : Arrays.copyOf(reply, 8);
	}

	public void sendHeartBeat() {
		dataConnect.send(DataConnect.CMD_HEARTBEAT, null);
	}

	public void sendAuthInfo(byte[] info) {
		byte[] payload = new byte[info.length + 1];
		// One length byte goes in front, so {0x0a,0x0b,0x0c} is sent as {3,0x0a,0x0b,0x0c}; a
		// length above 255 keeps only its low eight bits.
		payload[0] = (byte) info.length;
		System.arraycopy(info, 0, payload, 1, info.length);
		dataConnect.send(DataConnect.CMD_AUTH_INFO, payload);
	}

	public void changeDebugMode(int mode) {
		// The mode goes out as four little-endian bytes, so 3 becomes {3,0,0,0}.
		dataConnect.send(DataConnect.CMD_DEBUG_MODE, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(mode).array());
	}

	/**
	 * Sends the app's digest, its stored key (zeros without one) and 8 random bytes; returns the
	 * headset's status, or -1 without a reply.
	 */
	public int sendRandDigest(String aID) {
		// Set first, so getaID and getSig name this app even when the headset does not reply.
		setaID(aID);
		byte[] rand = new byte[RAND_SIZE];
		new SecureRandom().nextBytes(rand);
		ByteBuffer payload = ByteBuffer.allocate(KEY_SIZE * 2 + RAND_SIZE);
		// Order is digest, key, random; readKey gives 32 zero bytes when the app has no readable
		// key.
		payload.put(Utils.encryption(aID)).put(readKey(digestName(aID))).put(rand);
		byte[] reply = dataConnect.request(DataConnect.CMD_DIGEST, payload.array());
		// vS is kept whether or not a reply comes, so after a failed request only vA is null.
		vS = hex(rand);
		if (reply == null) {
			vA = null;
			return -1;
		}
		// Bytes 0 to 3 of the reply hold a little-endian status and bytes 4 to 11 hold the
		// headset's random bytes; status bytes {5,0,0,0} give 5.
		vA = hex(Arrays.copyOfRange(reply, 4, 4 + RAND_SIZE));
		return ByteBuffer.wrap(reply).order(ByteOrder.LITTLE_ENDIAN).getInt();
	}

	private byte[] readKey(String name) {
		byte[] key = null;
		File file = new File(cfgDir, name);
		if (file.isFile()) {
			try (FileInputStream stream = new FileInputStream(file)) {
				byte[] text = new byte[(int) file.length()];
				new DataInputStream(stream).readFully(text);
				// trim drops a trailing newline or spaces before the hex is parsed.
				key = Utils.changeToBytes(new String(text, StandardCharsets.UTF_8).trim());
			} catch (IOException | RuntimeException e) {
				// Any read or parse failure is logged and then handled as if there were no key.
				LogUtil.logError("Bad key file " + name + ": " + e);
			}
		}
		return key == null ? new byte[KEY_SIZE] : key;
	}

	public boolean saveCfgFile(String name, String data) {
		// FileOutputStream truncates, so a second save replaces the old key; the text is written
		// exactly as given, with no newline.
		try (FileOutputStream stream = new FileOutputStream(new File(cfgDir, name))) {
			stream.write(data.getBytes(StandardCharsets.UTF_8));
			return true;
		} catch (IOException e) {
			LogUtil.logError("Cannot save " + name + ": " + e);
			return false;
		}
	}

	public String[] getAllAIDs() {
		// The names are key-file names, that is digests, not app ids; a null from list, when the
		// folder cannot be read, is passed on.
		String[] names = cfgDir.list();
		if (names != null) {
			Arrays.sort(names);
		}
		return names;
	}

	public boolean updateKey(String appId, String key) {
		// Saving under the digest is what lets the next sendRandDigest for appId read this key.
		return saveCfgFile(digestName(appId), key);
	}

	public void setaID(String aID) {
		this.aID = aID;
	}

	public String getaID() {
		return aID;
	}

	public String getSig() {
		return digestName(aID);
	}

	public String getpID() {
		// Asks the headset on every call, so without a reply this is null.
		byte[] icNumber = getICNumber();
		return icNumber == null ? null : hex(icNumber);
	}

	public String getvS() {
		return vS;
	}

	public String getvA() {
		return vA;
	}
}
