/*
 * Reads and writes int settings in the app's single private preferences file.
 */
package com.aldero.handshake;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file.
 */
public class SharedPrefsUtil {
	public static final String PREFS_NAME = "dlo_prefs";

	public static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static int getValue(Context context, String key, int defValue) {
		return getPrefs(context).getInt(key, defValue);
	}

	public static void putValue(Context context, String key, int value) {
		// commit writes before returning, so a getValue call right after it sees the value; its
		// success result is dropped.
		getPrefs(context).edit().putInt(key, value).commit();
	}
}
