/*
 * Builds the touch-trend JSON message tagged with TOUCH_TREND_MOVEINFO. It carries one direction
 * value, which the setter or the string constructor writes to both a field and the JSON.
 */
package com.aldero.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class TouchTrendMoveEvent {
	/**
	 * 触控板趋势方向
	 */
	public static final String MOVE_TREND_TYPE = "move_trend_type";

	private JSONObject jsonObject = null;

	/**
	 * Stays 0 and absent from the JSON until it is set or parsed.
	 */
	private int eventTypeValue = 0;
	
	public TouchTrendMoveEvent() {
		initJsonAppInfo();
	}

	public TouchTrendMoveEvent(String jsonAppInfo) {
		initJsonAppInfo();
		parseJsonAppInfo(jsonAppInfo);
	}
	
	/**
	 * 初始化保存数据，放到JsonObject对象中
	 */
	private void initJsonAppInfo() {
		jsonObject = new JSONObject();

		putJsonValue(ProtocolKey.VERSION_CODE, ProtocolKey.PROTOCOL_VERSION_1);
		putJsonValue(ProtocolKey.OP_CODE, ProtocolKey.TOUCH_TREND_MOVEINFO);
	}

	/**
	 * 解析JSONObject的数据
	 */
	private void parseJsonAppInfo(String jsonAppInfo) {
		try {
			// This local shadows the field, so the parsed object is only read, while putJsonValue
			// still writes to the field.
			JSONObject jsonObject = new JSONObject(jsonAppInfo);
			
			if (jsonObject.has(MOVE_TREND_TYPE)) {
				// optInt yields 0 for a non-numeric value; invalid JSON text is printed and leaves
				// only the version and operation code.
				eventTypeValue = jsonObject.optInt(MOVE_TREND_TYPE);
				putJsonValue(MOVE_TREND_TYPE, eventTypeValue);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 值转换成JSONObject使用，数据存在该对象中
	 * @param key key
	 * @param value 值
	 */
	private void putJsonValue(String key, Object value) {
		try {
			jsonObject.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取触控板触控的方向
	 * @return 触控板触控趋势的方向
	 */
	public int getEventTypeValue() {
		return eventTypeValue;
	}
	
	/**
	 * 获取最终的JsonObject对象
	 */
	public JSONObject getJsonAppInfo() {
		return jsonObject;
	}

	/**
	 * 设置触控板触控趋势方向，需要包含到JsonObject对象中
	 */
	public void setEventTypeValue(int value) {
		this.eventTypeValue = value;
		putJsonValue(MOVE_TREND_TYPE, value);
	}
	
	@Override
	public String toString() {
		return jsonObject.toString();
	}
}
