/*
 * Error codes 1 to 5 for geomagnetic, gravity and angular-rate sensor faults, authentication
 * failure and USB disconnect.
 */
package com.aldero.utils;

public class DloErrorCode {
	/**
	 * 地磁异常
	 */
	public static final int ERROR_GEOMAGNETIC = 1;
	/**
	 * 重力异常
	 */
	public static final int ERROR_GRAVITY = 2;
	/**
	 * 角速度异常
	 */
	public static final int ERROR_ANGULAR = 3;
	/**
	 * 认证机制相关错误
	 */
	public static final int ERROR_AUTHENTICATION = 4;
	/**
	 * USB断开连接
	 */
	public static final int ERROR_USB_DISCONNECT = 5;
}
