package com.aldero.dataprovider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.view.View;

import com.aldero.connect.DataConnect;
import com.aldero.handshake.SharedPrefsUtil;
import com.aldero.utils.HandlerMsgTag;

/**
 * Routes USB and app broadcasts to the shared OtgService. Device or accessory detach clears the
 * static connecting flag, reinitialises dataConnect and resets service state. Accessory attach
 * reconnects only with a valid config, while device attach is ignored. Other actions restart the
 * service and reread platform info, toggle the notice layout, or pass new auth data to netLoader.
 */
class UsbEventReceiver extends BroadcastReceiver {

	final OtgService service;
	UsbEventReceiver(OtgService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// OTG拔出事件
		if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
			// Both detach kinds run the same three steps in the same order: clear the static flag,
			// reinitialise the connection, then reset state.
			DataConnect.isUsbConnecting = false;
			service.dataConnect.init();
			service.resetState();
			// OTG拔出事件
		} else if (UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(action)) {

			DataConnect.isUsbConnecting = false;
			service.dataConnect.init();
			service.resetState();

			// OTG插入事件
		} else if (UsbManager.ACTION_USB_DEVICE_ATTACHED
				.equalsIgnoreCase(action)) {
			// 设备插入时不做处理

		} else if (UsbManager.ACTION_USB_ACCESSORY_ATTACHED
				.equalsIgnoreCase(action)) {

			// With no valid config, an accessory attach does nothing and waits for a later event.
			if (service.isConfigValid())
				service.reconnectDevice();

		} else if (action.equalsIgnoreCase("com.aldero.usb.mode.action")) {
			service.restartService();
			if (null != service.netLoader) {
				service.netLoader.updateKey();
			}
			// The mode extra defaults to 0 when absent and is stored before readPlatformInfo runs.
			SharedPrefsUtil.putValue(service.context_, "usb_detect_mode", intent.getIntExtra("usb_detect_mode",0));
			service.readPlatformInfo();
		} else if (HandlerMsgTag.DLO_UPDATE_CONFIG_ACTION.equalsIgnoreCase(action)) {
			// The notice is shown only when the store is not in the foreground and mcuMode is not
			// 2.
			if(!service.isStoreForeground() && 2 != service.mcuMode){
				service.noticeLayout.setVisibility(View.VISIBLE);
			}
		} else if (HandlerMsgTag.DLO_UPDATE_UI_ACTION.equalsIgnoreCase(action)) {
			int updateKey = intent.getIntExtra(HandlerMsgTag.DLO_UPDATE_UI_KEY, 0);
			// A key matching neither constant leaves visibility unchanged. The inner checks skip
			// setVisibility when the layout is already in the target state.
			if ( HandlerMsgTag.DLO_UPDATE_UI_DISPEAR == updateKey ) {
				if (View.GONE != service.noticeLayout.getVisibility()) {
					service.noticeLayout.setVisibility(View.GONE);
				}
			} else if ( HandlerMsgTag.DLO_UPDATE_UI_SHOW == updateKey ) {
				if (View.VISIBLE != service.noticeLayout.getVisibility()) {
					service.noticeLayout.setVisibility(View.VISIBLE);
				}
			}
		} else if ("dlo.dependencies.update.action".equalsIgnoreCase(action)) {
			// The extra is passed on as read, so it is null when the intent lacks it.
			String updateAuth = intent.getStringExtra("dlo.dependencies.update.key");
			if (null != service.netLoader) {
				service.netLoader.updateAuth(updateAuth);
			}
		}
	}

}
