/*
 * Fetches key and auth data from the key server over HTTP, each call on a new background thread,
 * and passes the results to PermissionObtain. updateKey saves one renewed key under each name
 * PermissionObtain lists. updateAuth posts the given text and forwards the answer through
 * sendAuthInfo. Both go through load, which reads the server base address from domain.properties
 * on every call.
 */
package com.aldero.connect;

import com.aldero.dataprovider.OtgService;
import com.aldero.handshake.PermissionObtain;
import com.aldero.utils.ConfigUtil;
import com.aldero.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Renews keys and auth info from the key server named by KEY_SERVER_URL in domain.properties, off
 * the main thread. Only a 200 answer is applied; anything else is logged and changes nothing.
 */
public class DataNetLoad {
	private static final int TIMEOUT_MS = 5000;

	private final PermissionObtain permissionObtain;

	public DataNetLoad(OtgService service) {
		permissionObtain = new PermissionObtain(service);
	}

	/**
	 * Asks for a new key of each stored app: GET /key?app=digest.
	 */
	public void updateKey() {
		// A new thread per call, so overlapping calls run side by side.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String[] names = permissionObtain.getAllAIDs();
				if (names == null) {
					return;
				}
				for (String name : names) {
					// The try is per name, so one failed request does not stop the renewal of the
					// others.
					try {
						// The name is URL-encoded as UTF-8, so "a b" is sent as "a+b".
						byte[] key = load("/key?app=" + URLEncoder.encode(name, "UTF-8"), null);
						if (key != null) {
							// The answer is decoded as UTF-8 and saved under the same name.
							permissionObtain.saveCfgFile(name, new String(key, StandardCharsets.UTF_8));
						}
					} catch (IOException e) {
						LogUtil.logError("DataNetLoad.updateKey " + name + ": " + e);
					}
				}
			}
		}, "key-renewal").start();
	}

	/**
	 * Posts the text to /auth and hands the answer to the headset.
	 */
	public void updateAuth(final String text) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					byte[] authInfo = load("/auth", text.getBytes(StandardCharsets.UTF_8));
					if (authInfo != null) {
						permissionObtain.sendAuthInfo(authInfo);
					}
				} catch (IOException e) {
					LogUtil.logError("DataNetLoad.updateAuth: " + e);
				}
			}
		}, "auth-renewal").start();
	}

	/**
	 * GET, or POST of body when it is not null; the body of a 200 answer, else null.
	 */
	private static byte[] load(String path, byte[] body) throws IOException {
		// Read on every request, so a changed property applies to the next one; when it is
		// missing, the thrown IOException is logged by the caller.
		String server = ConfigUtil.getDomainProperties().getProperty("KEY_SERVER_URL");
		if (server == null) {
			throw new IOException("no KEY_SERVER_URL in domain.properties");
		}
		HttpURLConnection http = (HttpURLConnection) new URL(server + path).openConnection();
		try {
			http.setConnectTimeout(TIMEOUT_MS);
			http.setReadTimeout(TIMEOUT_MS);
			// Only a request with a body becomes a POST; without one the connection stays a GET.
			if (body != null) {
				http.setDoOutput(true);
				http.setRequestMethod("POST");
				try (OutputStream out = http.getOutputStream()) {
					out.write(body);
				}
			}
			int code = http.getResponseCode();
			if (HttpURLConnection.HTTP_OK != code) {
				LogUtil.logError("Key server answered " + code + " to " + path);
				return null;
			}
			try (InputStream in = http.getInputStream()) {
				ByteArrayOutputStream answer = new ByteArrayOutputStream();
				byte[] chunk = new byte[1024];
				// Reads 1 KB at a time until read returns -1 at end of stream.
				for (int n = in.read(chunk); n >= 0; n = in.read(chunk)) {
					answer.write(chunk, 0, n);
				}
				return answer.toByteArray();
			}
		} finally {
			// Runs on every path, including the non-200 return and thrown errors.
			http.disconnect();
		}
	}
}
