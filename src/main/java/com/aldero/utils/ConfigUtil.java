/*
 * Loads the properties lazily under the class lock, so every caller shares one Properties object.
 */
package com.aldero.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings of the class-path resource /domain.properties, loaded once; empty when it is missing.
 */
public class ConfigUtil {
	private static Properties domainProperties = null;

	public static synchronized Properties getDomainProperties() {
		if (domainProperties == null) {
			// The field is set before loading, so a failed or partial load is kept and is never
			// tried again.
			domainProperties = new Properties();
			try (InputStream stream = ConfigUtil.class.getResourceAsStream("/domain.properties")) {
				if (stream != null) {
					domainProperties.load(stream);
				}
			} catch (IOException e) {
				LogUtil.logError("domain.properties: " + e);
			}
		}
		return domainProperties;
	}
}
