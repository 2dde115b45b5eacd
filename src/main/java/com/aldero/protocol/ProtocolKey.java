/*
 * JSON key names and values that ThirdPartApp and TouchTrendMoveEvent write into their payloads as
 * the version and operation code.
 */
package com.aldero.protocol;

public class ProtocolKey {
	/**
	 * 第三方操作码
	 */
	public static final String OP_CODE = "operation_code";
	/**
	 * 协议版本
	 */
	public final static String VERSION_CODE = "version_code";

	/**
	 * 版本号1
	 */
	public final static int PROTOCOL_VERSION_1 = 1;
	
	/**
	 * 第三方应用程序信息
	 */
	public static final int THIRD_PART_APPINFO = 1;
	
	/**
	 * 触控板触控信息
	 */
	public static final int TOUCH_TREND_MOVEINFO = 2;
}
