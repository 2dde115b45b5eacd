/*
 * Creates one DataConnect on first request and returns that same object afterwards. The method is
 * synchronized, so concurrent first calls still make only one, built from the application context;
 * contexts passed later are ignored.
 */
package com.aldero.connect;

import android.content.Context;

/**
 * Holds the process's one DataConnect.
 */
public class SingleDataConnect {
	private static final SingleDataConnect instance = new SingleDataConnect();

	private DataConnect dataConnect = null;

	public static SingleDataConnect getInstance() {
		return instance;
	}

	public synchronized DataConnect getDataConnect(Context context) {
		if (dataConnect == null) {
			dataConnect = new DataConnect(context.getApplicationContext());
		}
		return dataConnect;
	}
}
