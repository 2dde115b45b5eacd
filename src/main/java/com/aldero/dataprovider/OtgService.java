/*
 * Runs a bound Android service that talks to a USB headset through DataConnect and
 * PermissionObtain, takes its sensor, key, touch and status pushes through the PushDataInterface
 * methods, and relays them to remote IServiceCallback listeners. onCreate registers a broadcast
 * receiver, makes this object the push target in OutDataInterface and calls resetState, which
 * builds the helpers and a hidden notice overlay on first use; each bind or start then calls
 * restartService to reset again. reconnectDevice checks the platform config and sends a digest of
 * lastAid to the device. Depending on the returned status and mcuMode, it marks the service
 * connected, starts data capture and starts a heartbeat timer. Incoming quaternions feed
 * HeadTracking prediction, and getPredictedQuaternion returns the latest result under the same
 * lock on this.
 */
package com.aldero.dataprovider;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aldero.config.DloConfig;
import com.aldero.connect.DataConnect;
import com.aldero.connect.DataNetLoad;
import com.aldero.connect.SingleDataConnect;
import com.aldero.handshake.PermissionObtain;
import com.aldero.handshake.SharedPrefsUtil;
import com.aldero.protocol.ProtocolKey;
import com.aldero.protocol.ThirdPartApp;
import com.aldero.protocol.TouchTrendMoveEvent;
import com.aldero.utils.DataKey;
import com.aldero.utils.DloErrorCode;
import com.aldero.utils.HandlerMsgTag;
import com.aldero.utils.LogUtil;
import com.aldero.utils.OutDataInterface;
import com.aldero.utils.Utils;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class OtgService extends Service implements PushDataInterface {

    /**
     * Static, so all instances share one listener list; each broadcast helper pairs beginBroadcast
     * with finishBroadcast, and a RemoteException from one listener ends the loop, so later
     * listeners miss that event.
     */
    final static RemoteCallbackList<IServiceCallback> callbacks_ = new RemoteCallbackList<>();
    DataConnect dataConnect = null;

    /**
     * Latest prediction from HeadTracking. The quaternion pushes replace it whole and
     * getPredictedQuaternion reads it, both under the lock on this; resetState zeroes it.
     */
    private double[] predictedValues = { 0,0,0,0 };
    /**
     * Extra value from the last pushQuaternionWithExtra, which queryValue reports as a decimal
     * string for the calibration key.
     */
    private int extraValue_ = 0;

    Context context_ = null;

    private boolean receiverRegistered_ = false;
    DataNetLoad netLoader = null;
    PermissionObtain permissionObtain = null;
    /**
     * Set only by reconnectDevice, when mcuMode is 2 or the digest status is 5, and cleared by
     * resetState; it gates catchData, queryValue and the predicted quaternion.
     */
    boolean connected = false;
    /**
     * resetState clears this, and reconnectDevice leaves the device alone while it is empty.
     */
    String lastAid = "";
    /**
     * Turns true on the first pushed quaternion after a reset, so permission is announced once per
     * reset.
     */
    boolean quaternionStarted = false;
    private Timer timer = null;
    DloConfig config = null;
    /**
     * Pid of the first running process at the last reconnect, or -1 after a reset;
     * retryPermissionObtain compares against it.
     */
    int lastPid = -1;
    int heartBeatTicks = 1;
    /**
     * Daemon heartbeat timer; while it is non-null, startHeartBeat creates no second one, and
     * restartService cancels and clears it.
     */
    private Timer sendTimer = null;
    /**
     * Reset to 1; readPlatformInfo sets it from the high four MCU bytes. A value of 2 connects
     * without a key status of 5, skips the heartbeat and stops authentication errors from showing
     * the notice.
     */
    int mcuMode = 1;
    private View noticeView = null;
    LinearLayout noticeLayout = null;
    private Button buttonSure = null;
    private WindowManager windowManager = null;

    private BroadcastReceiver usbReceiver = new UsbEventReceiver(this);

    private IService.Stub binder = new OtgServiceBinder(this);

    /**
     * Returns an empty string unless the service is connected and the key matches one of the two
     * keys, ignoring case. With extraValue_ 37 the calibration key gives "37", and the USB mode
     * key gives the stored usb_detect_mode preference, which is 0 when unset.
     */
    String queryValue(String aKey) {
        String value = "";
        if( null != aKey && (connected) ) {
            if( aKey.equalsIgnoreCase(DataKey.CALIBRATION_KEY) ) {
                value += extraValue_;
            } else  if( aKey.equalsIgnoreCase(DataKey.USB_CONNECT_MODE) ) {
                value += SharedPrefsUtil.getValue(context_,"usb_detect_mode",0);
            }
        }
        return value;
    }

    void setDebugMode(int aMode) {
        if( null != permissionObtain ) {
            permissionObtain.changeDebugMode(aMode);
        }
    }

    private void broadcastKeyEvent(int keycode,int action) {
        int count = callbacks_.beginBroadcast();
        for (int i = 0; i < count; i++) {
            try {
                callbacks_.getBroadcastItem(i).pushKeyEvent(keycode,action);
            } catch (RemoteException e) {
                e.printStackTrace();
                break;
            }
        }
        callbacks_.finishBroadcast();
    }

    private void broadcastTouchEvent(int eventCode,int eventType,int arg1,int arg2) {
        int count = callbacks_.beginBroadcast();
        for (int i = 0; i < count; i++) {
            try {
                callbacks_.getBroadcastItem(i).pushTouchEvent(eventCode,eventType,arg1,arg2);
            } catch (RemoteException e) {
                e.printStackTrace();
                break;
            }
        }
        callbacks_.finishBroadcast();
    }

    /**
     * Asks for USB permission when the headset is attached and the app lacks it.
     */
    void onContextSet(Context context) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDevice device = DataConnect.findHeadset(usbManager);
        // Permission is requested only when a headset is found and not yet granted; the reply
        // arrives as a broadcast of an empty intent.
        if( null != device && !usbManager.hasPermission(device) ) {
            usbManager.requestPermission(device, PendingIntent.getBroadcast(context, 0, new Intent(), 0));
        }
    }

    /**
     * Sends nothing when action or key is null or empty; the string variant below also drops a
     * null or empty value.
     */
    private void sendIntentWithInt(String action,String key,int value) {
        if( null != action && (!action.isEmpty()) ) {
            if( null != key && (!key.isEmpty()) ) {
                Intent it = new Intent(action);
                it.putExtra(key,value);
                sendBroadcast(it);
            }
        }
    }

    private void sendIntentWithString(String action,String key,String value) {
        if( null != action && (!action.isEmpty()) ) {
            if( null != key && (!key.isEmpty()) ) {
                if( null != value && (!value.isEmpty()) ) {
                    Intent it = new Intent(action);
                    it.putExtra(key,value);
                    sendBroadcast(it);
                }
            }
        }
    }

    /**
     * When enabled it broadcasts DLO_UPDATE_UI_DISPEAR, otherwise DLO_UPDATE_UI_SHOW, on the UI
     * action that this service's receiver also listens for; it then passes the flag to each
     * callback.
     */
    void notifyPermission(boolean enabled) {
        if( enabled ) {
            sendIntentWithInt(HandlerMsgTag.DLO_UPDATE_UI_ACTION,HandlerMsgTag.DLO_UPDATE_UI_KEY,HandlerMsgTag.DLO_UPDATE_UI_DISPEAR);
        } else {
            sendIntentWithInt(HandlerMsgTag.DLO_UPDATE_UI_ACTION,HandlerMsgTag.DLO_UPDATE_UI_KEY,HandlerMsgTag.DLO_UPDATE_UI_SHOW);
        }
        int count = callbacks_.beginBroadcast();
        for (int i = 0; i < count; i++) {
            try {
                callbacks_.getBroadcastItem(i).pushPermission(enabled);
            } catch (RemoteException e) {
                e.printStackTrace();
                break;
            }
        }
        callbacks_.finishBroadcast();
    }

    /**
     * Builds a new Quaternion on each call. While disconnected the value is all zeros, so
     * isDeviceUsed reports false; otherwise the four predicted doubles are narrowed to floats in
     * stored order.
     */
    final Quaternion getPredictedQuaternion() {
        synchronized(this) {
            Quaternion quaternion = new Quaternion();
            if( !connected ) {
                quaternion.setValue(new float[]{0.0F,0.0F,0.0F,0.0F});
            } else {
                quaternion.setValue(new float[]{(float)predictedValues[0],(float)predictedValues[1],(float)predictedValues[2],(float)predictedValues[3]});
            }
            return quaternion;
        }
    }

    /**
     * Wraps the trend type in a TouchTrendMoveEvent and sends its toString text to the callbacks
     * as a string push.
     */
    private void handleTouchTrend(int eventType) {
        TouchTrendMoveEvent trendEvent = new TouchTrendMoveEvent();
        trendEvent.setEventTypeValue(eventType);
        broadcastString(trendEvent.toString());
    }

    /**
     * Acts only when aID matches, ignoring case, the string form of Utils.encryption applied to
     * lastAid; the log lines before that check do not change the outcome.
     */
    void retryPermissionObtain(String aID) {
        if( null != aID && (!aID.isEmpty()) ) {
            if( aID.equalsIgnoreCase(lastAid) ) {
                LogUtil.logDebug("OtgService.java retryPermissionObtain() aID_==mLastAID");
            } else {
                LogUtil.logDebug("OtgService.java retryPermissionObtain() aID_!=mLastAID");
            }
            byte[] digestValue = Utils.encryption(lastAid);
            if( null != digestValue && 0 < digestValue.length ) {
                if( aID.equalsIgnoreCase(Utils.changeToString(digestValue,digestValue.length)) ) {
                    // Reconnects when data has not started, the service is disconnected, or the
                    // first running process differs from the one recorded at the last reconnect.
                    if( !quaternionStarted || !connected || lastPid != getProcessPid()) {
                        //重试USB连接和抓取数据!!!
                        reconnectDevice();
                    }
                }
            }
        }
    }

    private void broadcastLogicSwitch(int statusValue) {
        int count = callbacks_.beginBroadcast();
        for (int i = 0; i < count; i++) {
            try {
                callbacks_.getBroadcastItem(i).pushLogicSwitchEvent(statusValue);
            } catch (RemoteException e) {
                e.printStackTrace();
                break;
            }
        }
        callbacks_.finishBroadcast();
    }

    /**
     * Handles only the third-party app info opcode, by storing a ThirdPartApp parsed from the same
     * text in dataConnect. Other opcodes are ignored, and malformed JSON, including a missing
     * opcode, is only logged.
     */
    void handleThirdAppJson(String thirdAppJson) {
        JSONObject appInfo = null;
        try {
            appInfo = new JSONObject(thirdAppJson);
            int opcode = appInfo.getInt(ProtocolKey.OP_CODE);
            switch (opcode) {
                case ProtocolKey.THIRD_PART_APPINFO:
                    ThirdPartApp thirdPartApp = new ThirdPartApp(thirdAppJson);
                    dataConnect.setThirdAppInfo(thirdPartApp);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            LogUtil.logError("Bad Json String:" + e.getStackTrace());
        }
    }

    /**
     * Needs a non-null config. The config is valid when the IC number is non-empty and the serial,
     * batch and soft version are all non-zero; after a first failed check it reads the platform
     * info from the device once and checks again.
     */
    private boolean hasValidConfig() {
        if( config.getIcNumber().isEmpty() || 0 == config.getPlatformSerial() || 0 == config.getPlatformBatch() || 0 == config.getSoftVersion() ) {
            readPlatformInfo();
            if( config.getIcNumber().isEmpty() || 0 == config.getPlatformSerial() || 0 == config.getPlatformBatch() || 0 == config.getSoftVersion() ) {
                return false;
            }
        }
        return true;
    }

    /**
     * For that opcode, returns the stored third-party app info as its toString text. It returns an
     * empty string for other opcodes, when nothing is stored, or for bad JSON.
     */
    final String getThirdAppInfo(String infoJson) {
        String appInfoJson = "";

        JSONObject appInfo = null;
        try {
            appInfo = new JSONObject(infoJson);
            int opcode = appInfo.getInt(ProtocolKey.OP_CODE);
            switch (opcode) {
                case ProtocolKey.THIRD_PART_APPINFO:
                    ThirdPartApp thirdPartApp = dataConnect.getThirdAppInfo();
                    if( null != thirdPartApp ) {
                        appInfoJson = thirdPartApp.toString();
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return appInfoJson;
    }

    final boolean isConfigValid() {
        synchronized(this) {
            if (config == null) {
                return false;
            }
            return hasValidConfig();
        }
    }

    /**
     * Connects USB, then reads identity data from permissionObtain; nothing is read when
     * permissionObtain is null, and a block whose bytes are missing or shorter than eight leaves
     * the config as it was.
     */
    final void readPlatformInfo() {
        synchronized (this) {
            dataConnect.tryConnectUsb();
            dataConnect.initUSBConfig();

            if (permissionObtain != null) {
                byte[] icNumberBytes = permissionObtain.getICNumber();
                if (icNumberBytes != null) {
                    String icNumber = Utils.changeToString(icNumberBytes,icNumberBytes.length);
                    config.setIcNumber(icNumber);
                    LogUtil.logDebug("OtgService.java tryPermissionObtain() timer run() icNumberBytes="+icNumber);
                } else {
                    LogUtil.logDebug("OtgService.java tryPermissionObtain() timer run() icNumberBytes==null");
                }
                //硬件和软件版本
                byte[] versionBytes = permissionObtain.getPlatformInfo();
                if( null != versionBytes && 8 <= versionBytes.length ) {
                    // Each value is four little-endian bytes: bytes 1,2,0,0 give 0x0201, which is
                    // 513. The soft version comes from bytes four to seven.
                    int hardwareVersion = ((versionBytes[3] & 0xff) << 24) + ((versionBytes[2] & 0xff) << 16) + ((versionBytes[1] & 0xff) << 8) + (versionBytes[0] & 0xff);
                    int softVersion = ((versionBytes[7] & 0xff) << 24) + ((versionBytes[6] & 0xff) << 16) + ((versionBytes[5] & 0xff) << 8) + (versionBytes[4] & 0xff);
                    config.setPlatformInfo(hardwareVersion, softVersion);
                    LogUtil.logDebug("OtgService.java tryPermissionObtain() timer run() hardwareVersion=" + hardwareVersion + ", softwareVersion=" + softVersion);
                } else {
                    LogUtil.logDebug("OtgService.java tryPermissionObtain() timer run() versionBytes was wrong");
                }
                //MCU版本
                byte[] mcuVersionBytes = permissionObtain.getMcuVersion();
                if( null != mcuVersionBytes && 8 <= mcuVersionBytes.length ) {
                    int mcuTempVersion = ((mcuVersionBytes[3] & 0xff) << 24) + ((mcuVersionBytes[2] & 0xff) << 16) + ((mcuVersionBytes[1] & 0xff) << 8) + (mcuVersionBytes[0] & 0xff);
                    // The MCU block uses the same layout, so bytes 2,0,0,0 in positions four to
                    // seven set mcuMode to 2.
                    mcuMode = ((mcuVersionBytes[7] & 0xff) << 24) + ((mcuVersionBytes[6] & 0xff) << 16) + ((mcuVersionBytes[5] & 0xff) << 8) + (mcuVersionBytes[4] & 0xff);
                    config.setMcuSoftVersion(mcuTempVersion);
                    LogUtil.logDebug("OtgService.java tryPermissionObtain() timer run() mcuVersion=" + mcuTempVersion + ", mcuMode=" + mcuMode);
                } else {
                    LogUtil.logDebug("OtgService.java tryPermissionObtain() timer run() mcuVersionBytes was wrong");
                }
            }
        }
    }

    private void broadcastString(String infoString) {
        int count = callbacks_.beginBroadcast();
        for (int i = 0; i < count; i++) {
            try {
                callbacks_.getBroadcastItem(i).pushString(infoString);
            } catch (RemoteException e) {
                e.printStackTrace();
                break;
            }
        }
        callbacks_.finishBroadcast();
    }

    /**
     * Runs wholly under the lock on this, including the one-second sleep, so pushes and getters
     * that synchronize on this wait until it ends.
     */
    final void reconnectDevice() {
        synchronized(this) {
            if( null != timer ) {
                timer.cancel();
                timer = null;
            }

            // Recorded before reconnecting so that retryPermissionObtain can tell whether the
            // first running process has changed.
            lastPid = getProcessPid();

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Asks for USB permission again before touching the device, then repeats the USB
            // connect when the config is still invalid after hasValidConfig's own read.
            onContextSet(context_);
            if( !hasValidConfig() ) {
                dataConnect.tryConnectUsb();
                dataConnect.initUSBConfig();
            }

            if( null != permissionObtain ) {
                if( null != lastAid && (!lastAid.isEmpty()) ) {
                    // The returned status drives the next steps: -2 broadcasts the lastAid digest
                    // on the config-update action, and 5 (or mcuMode 2) marks the service
                    // connected and starts capture. HeadTracking prediction is reset whatever the
                    // status.
                    int keyStatus = permissionObtain.sendRandDigest(lastAid);
                    HeadTracking.native_headResetPrediction();
                    if( -2 == keyStatus ) {
                        //需要重新更新key
                        byte[] digestBytes = Utils.encryption(lastAid);
                        if( null != digestBytes ) {
                            final String digest = Utils.changeToString(digestBytes, digestBytes.length);
                            sendIntentWithString(HandlerMsgTag.DLO_UPDATE_CONFIG_ACTION, HandlerMsgTag.DLO_UPDATE_CONFIG_KEY, digest);
                        }
                    }
                    if( 2 == mcuMode || 5 == keyStatus ) {
                        connected = true;
                        //开始抓数据
                        catchData();
                    }
                    // The heartbeat starts for every mcuMode except 2, even when the key status
                    // did not connect.
                    if( 2 != mcuMode ) {
                        startHeartBeat();
                    }
                } else {
                    LogUtil.logDebug("OtgService.java tryPermissionObtain() app empty");
                }
            }
        }
    }

    /**
     * First tick after two seconds, then one every two seconds, running PollTask on a daemon
     * thread.
     */
    private void startHeartBeat() {
        if (sendTimer == null) {
            sendTimer = new Timer(true);
            sendTimer.schedule(new PollTask(this), 2000, 2000);
        }
    }

    /**
     * Called from onCreate and restartService. Helpers and the overlay are built on the first call
     * and kept afterwards; later calls clear the config identity, hide the notice and zero the
     * tracking state.
     */
    final void resetState() {
        connected = false;
        quaternionStarted = false;
        if (config == null) {
            config = new DloConfig(context_);
        }

        if (dataConnect == null) {
            dataConnect = SingleDataConnect.getInstance().getDataConnect(context_);
        }
        config.setIcNumber("");
        config.setMcuSoftVersion(0);
        config.setPlatformInfo(0, 0);

        if( null == permissionObtain ) {
            permissionObtain = new PermissionObtain(this);
        }

        if( null == netLoader ) {
            netLoader = new DataNetLoad(this);
            netLoader.updateKey();
        }

        // windowManager also marks that the overlay was added, so addView runs once and onDestroy
        // removes the same view.
        if( null == windowManager ) {
            noticeView = LayoutInflater.from(context_).inflate(R.layout.dlo_auth_notice, null);
            noticeLayout = noticeView.findViewById(R.id.notice_layout);
            buttonSure = noticeLayout.findViewById(R.id.sure_button);
            buttonSure.setOnClickListener(new NoticeCloseListener(this));
            windowManager = (WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
            // The notice is a centered, non-focusable window of the phone type that wraps its
            // content.
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            wmParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            wmParams.gravity = Gravity.CENTER;
            wmParams.x = 0;
            wmParams.y = 0;
            wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmParams.format = PixelFormat.RGBA_8888;
            windowManager.addView(noticeView, wmParams);
        }
        noticeLayout.setVisibility(View.GONE);

        lastPid = -1;
        lastAid = "";
        predictedValues[0] = 0;
        predictedValues[1] = 0;
        predictedValues[2] = 0;
        predictedValues[3] = 0;
        extraValue_ = 0;
        mcuMode = 1;
        heartBeatTicks = 1;
        HeadTracking.native_headResetPrediction();
    }

    /**
     * Resets state, reinitializes dataConnect and cancels the heartbeat, so the next reconnect can
     * start a fresh one.
     */
    final void restartService() {
        resetState();
        dataConnect.init();
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
        }
    }

    /**
     * Looks only at the first entry of the running process list, and returns true when its package
     * list holds a fixed store package name, compared ignoring case.
     */
    final boolean isStoreForeground() {
        // 获取当前正在前台的应用程序包名
        ActivityManager activityManager_ = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> running = activityManager_.getRunningAppProcesses();
        ActivityManager.RunningAppProcessInfo info = running.get(0);
        List<String> pkgs = Arrays.asList(info.pkgList);
        for (String pkg : pkgs) {
            if ("com.aldero.store".equalsIgnoreCase(pkg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the pid of the first entry in the running process list; reconnectDevice records it
     * and retryPermissionObtain compares it.
     */
    final int getProcessPid() {
        ActivityManager activityManager_ = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> running = activityManager_.getRunningAppProcesses();
        ActivityManager.RunningAppProcessInfo info = running.get(0);
        return info.pid;
    }

    final void sendHeartBeat() {
        if( null != permissionObtain ) {
            permissionObtain.sendHeartBeat();
        }
    }

    final void catchData() {
        synchronized(this) {
            // The connected check holds the lock, but dataConnect.catchData runs after the lock is
            // released.
            if( !connected ) {
                return;
            }
        }

        dataConnect.catchData();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind resets all state before handing out the binder.
        restartService();

        return binder;
    }

    @Override
    public void onCreate() {
        // Registers once per instance, at top priority, for USB detach, for the UI and config
        // update actions this service itself sends, and for two more actions handled by
        // usbReceiver.
        if( !receiverRegistered_ ) {
            receiverRegistered_ = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            filter.addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED);
            filter.addAction(HandlerMsgTag.DLO_UPDATE_UI_ACTION);
            filter.addAction(HandlerMsgTag.DLO_UPDATE_CONFIG_ACTION);
            filter.addAction("com.aldero.usb.mode.action");
            filter.addAction("dlo.dependencies.update.action");
            filter.setPriority(Integer.MAX_VALUE);
            registerReceiver(usbReceiver, filter);
        }
        // context_ must be set before resetState, which uses it for the config, the data
        // connection and the overlay inflation.
        context_ = this;
        resetState();
        // Makes this service the target of the device pushes; onDestroy clears it again.
        OutDataInterface.setPushDataInterface(this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        restartService();

        if( null != windowManager ) {
            windowManager.removeView(noticeView);
        }
        if( receiverRegistered_ ) {
            receiverRegistered_ = false;
            unregisterReceiver(usbReceiver);
        }
        OutDataInterface.setPushDataInterface(null);
        super.onDestroy();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onStart(Intent intent, int startId) {
        restartService();

        startForeground(0, null);

        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The base class calls onStart and returns START_STICKY, which asks the system to recreate
        // the service after it is killed.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Checks the opcode and hands third-party app info to handleThirdAppJson, which parses the
     * text a second time; other opcodes are ignored.
     */
    public void parseNoPermissionData(String infoJson) {
        JSONObject appInfo = null;
        try {
            appInfo = new JSONObject(infoJson);
            int opcode = appInfo.getInt(ProtocolKey.OP_CODE);
            switch (opcode) {
                case ProtocolKey.THIRD_PART_APPINFO:
                    handleThirdAppJson(infoJson);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            LogUtil.logError("Bad Json String:" + e.getStackTrace());
        }
    }

    @Override
    public void pushEnd() {
        // Restarts capture after a push ends, as long as the service is still connected.
        catchData();
    }

    @Override
    public void pushIcNumber(byte[] icNumber) {
        if( null != config ) {
            // icNumber must be non-null, because its length is read.
            config.setIcNumber(Utils.changeToString(icNumber,icNumber.length));
        }
    }

    @Override
    public void pushKeyEvent(int eventType,int eventValue) {
        broadcastKeyEvent(eventType,eventValue);
        // The event reaches the callbacks first. Type 1 then moves the music stream volume one
        // step, never below zero or above its maximum, so at 15 of 15 a volume-up leaves it at 15.
        // Other types are only forwarded.
        if( 1 == eventType ) { //音量调节
            if( KeyEvent.KEYCODE_VOLUME_UP == eventValue ) { //音量加
                AudioManager manager = (AudioManager)getSystemService(Service.AUDIO_SERVICE);
                int maxVolume       = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int currentVolume   = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if( currentVolume < maxVolume ) {
                    manager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume + 1, AudioManager.FLAG_PLAY_SOUND);
                }
            } else if( KeyEvent.KEYCODE_VOLUME_DOWN == eventValue ) { //音量减
                AudioManager manager = (AudioManager)getSystemService(Service.AUDIO_SERVICE);
                int currentVolume   = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if( currentVolume > 0 ) {
                    manager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume - 1, AudioManager.FLAG_PLAY_SOUND);
                }
            }
        }
    }

    @Override
    public void pushLogicSwitchEvent(int statusValue) {
        broadcastLogicSwitch(statusValue);
    }

    @Override
    public void pushMcuVersion(int softVersion,int mode) {
        if( null != config ) {
            config.setMcuSoftVersion(softVersion);
        }
    }

    @Override
    public void pushOriginData(float xMag, float yMag, float zMag, float xAccel, float yAccel, float zAccel, float xGyro, float yGyro, float zGyro) {
        synchronized(this) {
        }
    }

    @Override
    public void pushPlatformVersion(int hardwareVersion,int softwareVersion) {
        if( null != config ) {
            config.setPlatformInfo(hardwareVersion, softwareVersion);
        }
    }

    @Override
    public void pushProblem(int problem) {
        // Authentication errors are not forwarded to callbacks; unless mcuMode is 2, they show the
        // notice and push a false permission flag instead. Every other code goes to each callback.
        if( DloErrorCode.ERROR_AUTHENTICATION != problem ) {
            int count = callbacks_.beginBroadcast();
            for (int i = 0; i < count; i++) {
                try {
                    callbacks_.getBroadcastItem(i).pushProblem(problem);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    break;
                }
            }
            callbacks_.finishBroadcast();
        } else if( 2 != mcuMode ) {
            notifyPermission(false);
        }
    }

    @Override
    public void pushQuaternion(float w,float x,float y,float z) {
        synchronized(this) {
            // The first quaternion after a reset announces permission. Each sample is then
            // timestamped and added to HeadTracking, and the stored prediction is replaced by a
            // new one TIME_PREDECT ahead.
            if( !quaternionStarted ) {
                quaternionStarted = true;
                notifyPermission(true);
            }
            HeadTracking.AddQuaternion(HeadTracking.native_getCurrentTimeMs(),w,x,y,z);
            predictedValues = HeadTracking.GetPredictionQuaternion(HandlerMsgTag.TIME_PREDECT);
        }
    }

    @Override
    public void pushQuaternionWithExtra(float w,float x,float y,float z,int event,int extra) {
        synchronized(this) {
            if( !quaternionStarted ) {
                quaternionStarted = true;
                notifyPermission(true);
            }
            // Stores extra for queryValue, then follows the same path as pushQuaternion.
            extraValue_ = extra;
            HeadTracking.AddQuaternion(HeadTracking.native_getCurrentTimeMs(),w,x,y,z);
            predictedValues = HeadTracking.GetPredictionQuaternion(HandlerMsgTag.TIME_PREDECT);
        }
    }

    @Override
    public void pushTouchEvent(int tp,int id,int x,int y) {
        broadcastTouchEvent(tp, id, x, y);
    }

    @Override
    public void pushTouchTrendEvent(int tp) {
        handleTouchTrend(tp);
    }
}
