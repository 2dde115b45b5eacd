/*
 * Logging facade where only logError reaches the Android log, tagged DloLog with a prefix; the
 * other levels discard their messages.
 */
package com.aldero.utils;

import android.util.Log;

public class LogUtil {
	public static final String TAG_LOG = "DloLog";

	public static void logDebug(String msg) {
	}

	public static void logError(String msg) {
		Log.e(TAG_LOG, "vrDriver | " + msg);
	}

	public static void logInfo(String msg) {
	}

	public static void logVerbose(String msg) {
	}
	public static void logWarning(String msg) {
	}
}
