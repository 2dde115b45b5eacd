/*
 * Byte and hex string helpers plus an MD5 helper, with a debug flag read once from ConfigUtil's
 * properties when the class is first initialized.
 */
package com.aldero.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

	public static boolean IS_DEBUG_MODE = false;
	
	static {
		// parseBoolean is true only for "true", ignoring case, so a missing property leaves debug
		// mode off.
		IS_DEBUG_MODE = Boolean.parseBoolean(ConfigUtil.getDomainProperties().getProperty("IS_DEBUG_MODE"));
	}

	/**
	 * 将16进制字符串转化成byte数组，每个字符都必须是两个（前面的零不能省略）
	 * @param hexString 16进制字符串
	 * @return byte数组
	 */
	public static byte[] changeToBytes(String hexString) { 
		if (hexString == null || hexString.isEmpty()) {
			return null;
		}
		
		// The result is always 32 bytes with a zero tail: "0aff" gives 0x0a, then (byte)0xff = -1,
		// then 30 zeros. Input needs an even length of at most 64 characters, and a non-hex pair
		// throws NumberFormatException.
		byte[] vBytes = new byte[32];
		for (int i = 0; i < hexString.length(); i += 2) {
			String temp = hexString.substring(i, i + 2);
			vBytes[i / 2] = (byte)Integer.parseInt(temp, 16);
		}
		
		return vBytes; 
	}
	
	/**
	 * byte数组转化成String类型的数组，每个数字前面都包含0x. 结果例如： 0x02 0x32 0x...
	 * @param bytes  byte数组
	 * @param showNum 显示的byte个数，小于byte数组的个数
	 * @return 字符串
	 */
	public static String testChangeToString(byte[] bytes, int showNum) {
		StringBuilder builder = new StringBuilder("");
		if (bytes == null || bytes.length <= 0) {
			return null;
		}

		for (int i = 0; i < bytes.length; i++) {
			// Masking lifts negative bytes to 128-255 so toHexString gives two digits, not
			// ffffffxx. Single digits are zero-padded, so 5 prints as 05.
			int v = bytes[i] & 0xFF;
			String hexString = Integer.toHexString(v);
			builder.append("0x");
			if (hexString.length() < 2) {
				builder.append(0);
			}
			builder.append(hexString);
			builder.append(", ");
			// The check follows the append, so showNum + 2 bytes are printed: showNum 0 prints
			// indexes 0 and 1.
			if (i > showNum)
				break;
		}

		return builder.toString();
	}

	/**
	 * 将byte数组转化成String类型的数字串
	 * @param bytes  byte数组
	 * @param showNum 显示的byte个数，小于byte数组的个数
	 * @return 字符串
	 */
	public static String changeToString(byte[] bytes, int showNum) {
		return changeToString(bytes, showNum, null);
	}
	
	public static String changeToString(byte[] bytes, int showNum, String splitString) {
		StringBuilder builder = new StringBuilder("");
		if (bytes == null || bytes.length <= 0) {
			return null;
		}

		for (int i = 0; i < bytes.length; i++) {
			int v = bytes[i] & 0xFF;
			String hexString = Integer.toHexString(v);
			if (hexString.length() < 2) {
				builder.append(0);
			}
			builder.append(hexString);
			// An empty separator is treated like null.
			if (splitString != null && !splitString.isEmpty()) {
				builder.append(splitString);
			}
			if (i > showNum)
				break;
		}

		return builder.toString();
	}
	
	/**
	 * 字符串的MD5加密
	 * @param key 字符串密钥
	 * @return byte的密钥，32个byte
	 */
	public static byte[] encryption(String key) {
		String string = null;
		try {
			// A null or empty key returns null.
			if (key != null && key.length() != 0) {
				MessageDigest md = MessageDigest.getInstance("MD5");
				md.update(key.getBytes());
				byte[] digest = md.digest();

				StringBuffer sb = new StringBuffer("");

				for (int i = 0; i < digest.length; i++) {
					int value = digest[i];
					if (value < 0) {
						value += 256;
					}

					if (value < 16) {
						sb.append("0");
					}

					sb.append(Integer.toHexString(value));
				}

				string = sb.toString();
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		if (string != null) {
			// The returned bytes are the 32-character lowercase hex text as 32 ASCII bytes, not
			// the 16 raw digest bytes.
			return string.getBytes();
		} else {
			return null;
		}
	}
}
