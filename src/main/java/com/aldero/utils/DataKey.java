/*
 * Constants for the USB connection mode (none 0, HID 1, accessory 2) and the key names for that
 * mode, calibration and the internal debug setting.
 */
package com.aldero.utils;

public class DataKey {
	/**
	 * USB的None连接
	 */
	public static final int USB_NONE_CONNECTION = 0;
	/**
	 * USB的HID连接
	 */
	public static final int USB_HID_CONNECTION = 1;
	/**
	 * USB的Accessory模式连接
	 */
	public static final int USB_ACCESSORY_CONNECTION = 2;
	/**
	 * USB当前的连接模式值
	 */
	public static final String USB_CONNECT_MODE = "usb_connect_mode";

	/**
	 * 校准使用
	 */
	public static final String CALIBRATION_KEY = "calibration_key";
	
	/**
	 * 获取内部调试模式，该模式只测试使用，如检测设置的UDEV是否正确
	 */
	public static final String INTERNAL_DEBUG_SETTING = "internal_debug_setting";
}
