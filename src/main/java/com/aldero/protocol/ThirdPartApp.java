/*
 * Describes a third-party app as a JSON message. Each constructor first seeds the version and
 * operation code, and each setter writes both a field and the matching JSON key, so the getters
 * and toString agree. The string constructor copies only the action mode, package, activity and
 * run-state keys from parsed JSON. clearFlags starts a daemon timer whose ResetRunStateTask later
 * writes this object's package-private timer and runState fields, and the run_state key, from the
 * timer thread.
 */
package com.aldero.protocol;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartApp {
	/**
	 * 当前应用程序包名
	 */
	public static final String PACKAGE_NAME = "package_name";
	/**
	 * 第三方模式
	 */
	public static final String ACTION_MODE = "action_mode";
	/**
	 * 当前action Name
	 */
	public static final String ACTIVITY_NAME = "activity_name";
	/**
	 * activity运行状态
	 */
	public static final String RUN_STATE = "run_state";
	/**
	 * 界面设计器目前的触控倒计时状态
	 */
	public static final String COUNTDOWN_STATE = "countdown_state";
	
	/**
	 * 应用程序信息ACTION
	 */
	public static final int ACTION_APP_INFO = 0x01;
	/**
	 * 标志位ACTION
	 */
	public static final int ACTION_RUN_FLAG = 0x02;
	
	
	/**
	 * Defaults to ACTION_APP_INFO, but action_mode is absent from the JSON until setActionMode or
	 * parsed input sets it.
	 */
	private int  actionMode = ACTION_APP_INFO;
	
	boolean runState = false;
	private String packageName = "";
	private String activityName = "";
	
	/**
	 * 最终的json对象,需要使用的value,initJsonAppInfo初始化值,后续值通过put或者parseJsonAppInfo函数进行设置
	 */
	private JSONObject jsonAppInfo = null;
	
	/**
	 * Shared with ResetRunStateTask, which cancels and nulls it after the delayed reset.
	 */
	Timer timer = null;

	public ThirdPartApp() {
		initJsonAppInfo();
	}

	public ThirdPartApp(String jsonAppInfo) {
		initJsonAppInfo();
		// If the text is not valid JSON, the error is only printed, and the object keeps just the
		// version and operation code.
		parseJsonAppInfo(jsonAppInfo);
	}

	public ThirdPartApp(String packageName, String activityName) {
		this.packageName = packageName;
		this.activityName = activityName;

		// Must run before the puts below, since jsonAppInfo is null until initJsonAppInfo creates
		// it.
		initJsonAppInfo();
		putJsonValue(PACKAGE_NAME, packageName);
		putJsonValue(ACTIVITY_NAME, activityName);
	}
	
	private void initJsonAppInfo() {
		jsonAppInfo = new JSONObject();

		putJsonValue(ProtocolKey.VERSION_CODE, ProtocolKey.PROTOCOL_VERSION_1);
		putJsonValue(ProtocolKey.OP_CODE, ProtocolKey.THIRD_PART_APPINFO);
	}

	private void parseJsonAppInfo(String jsonAppInfo) {
		try {
			JSONObject jsonObject = new JSONObject(jsonAppInfo);
			
			if (jsonObject.has(ACTION_MODE)) {
				// optInt gives 0 when the key holds a non-numeric value; keys not checked here,
				// such as countdown_state, are ignored.
				actionMode = jsonObject.optInt(ACTION_MODE);
				putJsonValue(ACTION_MODE, actionMode);
			}
			if (jsonObject.has(PACKAGE_NAME)) {
				packageName = jsonObject.optString(PACKAGE_NAME);
				putJsonValue(PACKAGE_NAME, packageName);
			}

			if (jsonObject.has(ACTIVITY_NAME)) {
				activityName = jsonObject.optString(ACTIVITY_NAME);
				putJsonValue(ACTIVITY_NAME, activityName);
			}

			if (jsonObject.has(RUN_STATE)) {
				runState = jsonObject.optBoolean(RUN_STATE);
				putJsonValue(RUN_STATE, runState);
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
	final void putJsonValue(String key, Object value) {
		// A failed put is only printed, and callers get no signal.
		try {
			jsonAppInfo.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 500ms后清除运行状态标志
	 */
	public void clearFlags() {
		// Daemon timer, so it never keeps the JVM alive. First run after 500 ms; the task cancels
		// the timer then, so the reset happens once. A call before that replaces the earlier timer.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer(true);
		timer.schedule(new ResetRunStateTask(this), 500, 500);
	}

	/**
	 * 获取actionMode
	 * @return actionMode
	 */
	public int getActionMode() {
		return actionMode;
	}
	
	/**
	 * 获取第三方的activity名称
	 * @return 获取第三方的activity名称
	 */
	public String getActivityName() {
		return activityName;
	}
	
	public JSONObject getJsonAppInfo() {
		// Returns the live object, so a caller's changes alter what toString returns.
		return jsonAppInfo;
	}
	
	/**
	 * 获取第三方包名
	 * @return 第三方包名
	 */
	public String getPackageName() {
		return packageName;
	}
	
	public boolean getRunState() {
		return runState;
	}

	/**
	 * 设置actionMode
	 * @param mode 第三方模式
	 */
	public void setActionMode(int mode) {
		this.actionMode = mode;
		putJsonValue(ACTION_MODE, mode);
	}

	/**
	 * 设置第三方activity名称
	 * @param activityName activity名称，package + activity
	 */
	public void setActivityName(String activityName) {
		this.activityName = activityName;
		putJsonValue(ACTIVITY_NAME, activityName);
	}

	/**
	 * 设置第三方包名
	 * @param packageName 第三方包名
	 */
	public void setPackageName(String packageName) {
		this.packageName = packageName;
		putJsonValue(PACKAGE_NAME, packageName);
	}
	
	public void setRunState(boolean runState) {
		this.runState = runState;
		putJsonValue(RUN_STATE, runState);
	}

	@Override
	public String toString() {
		return jsonAppInfo.toString();
	}
}
