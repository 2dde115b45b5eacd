/*
 * Keeps the headset's IC number and its platform and firmware versions as plain fields, which hold
 * only what was last set on this object. The screen diagonal is written to the app's shared
 * preferences, so it outlasts the object. getConfig joins all of these values into one JSON
 * string.
 */
package com.aldero.config;

import android.content.Context;

import com.aldero.handshake.SharedPrefsUtil;
import com.aldero.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The headset's identity and versions as last read, and the screen diagonal kept in the app's
 * preferences.
 */
public class DloConfig {
	private static final String SCREEN_DIAGONAL = "screen_diagonal";

	private final Context context;
	private String icNumber = "";
	private int platformSerial = 0;
	private int platformBatch = 0;
	private int softVersion = 0;
	private int mcuSoftVersion = 0;

	public DloConfig(Context context) {
		this.context = context;
	}

	public String getIcNumber() {
		return icNumber;
	}

	public void setIcNumber(String icNumber) {
		this.icNumber = icNumber;
	}

	public int getPlatformSerial() {
		return platformSerial;
	}

	public int getPlatformBatch() {
		return platformBatch;
	}

	public int getSoftVersion() {
		return softVersion;
	}

	/**
	 * The serial is the high 16 bits of the hardware word, the batch its low 16 bits.
	 */
	public void setPlatformInfo(int hardwareVersion, int softwareVersion) {
		// The unsigned shift keeps the serial non-negative when the top bit is set: 0x80010005
		// gives serial 0x8001 (32769) and batch 5.
		platformSerial = hardwareVersion >>> 16;
		platformBatch = hardwareVersion & 0xffff;
		softVersion = softwareVersion;
	}

	public void setMcuSoftVersion(int mcuSoftVersion) {
		this.mcuSoftVersion = mcuSoftVersion;
	}

	public void setScreenDiagonal(float diagonal) {
		// commit writes synchronously, so a getConfig right after this already sees the new
		// diagonal.
		SharedPrefsUtil.getPrefs(context).edit().putFloat(SCREEN_DIAGONAL, diagonal).commit();
	}

	public String getConfig() {
		JSONObject config = new JSONObject();
		try {
			config.put("ic_number", icNumber);
			config.put("platform_serial", platformSerial);
			config.put("platform_batch", platformBatch);
			config.put("software_version", softVersion);
			config.put("mcu_software_version", mcuSoftVersion);
			// The diagonal is read from preferences on every call, and is 0 when it was never set.
			config.put(SCREEN_DIAGONAL, SharedPrefsUtil.getPrefs(context).getFloat(SCREEN_DIAGONAL, 0));
		} catch (JSONException e) {
			// put throws only for a NaN or infinite number, such as a stored NaN diagonal; the
			// fields added before that point are still returned.
			LogUtil.logError("Bad config: " + e);
		}
		return config.toString();
	}
}
