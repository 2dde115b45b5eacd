/*
 * Shared constants: the device's USB product and vendor IDs, the service package and action names,
 * and integer tags 50 to 54 for callback messages. It also holds broadcast action and extra-key
 * strings for config and UI updates, with 1 and 0 as the UI show and hide values.
 */
package com.aldero.utils;

public class HandlerMsgTag {
    /**
     * handler发送消息以及文件存储全局的产品ID
     */
    public static final int PRODUCT_ID = 42496;

    /**
     * 设备的VenderID
     */
    public static final int VENDER_ID = 1256;

    /**
     * 服务连接的广播路径
     */
    public static final String SERVICE_PACKAGE_NAME = "com.valtano.vrdriver1611";
    public static final String SERVICE_ACTION = "com.aldero.dataprovider.IService";

    /**
     * 开关消息回调的Tag
     */
    public static final int LOGIC_SWITCH_CALLBACK = 52;

    /**
     * 按键消息回调的Tag
     */
    public static final int KEY_CALLBACK = 50;

    /**
     * 触控板消息回调的Tag
     */
    public static final int TOUCH_CALLBACK = 51;

    /**
     * 原始数据回调的Tag
     */
    public static final int ORIGINS_CALLBACK = 54;

    /**
     * 结束回调Tag
     */
    public static final int END_CALLBACK = 53;


    public static final int TIME_PREDECT = 18;
    /**
     * 更新Config的Action
     */
    public static final String DLO_UPDATE_CONFIG_ACTION = "dlo.update.config.action";
    public static final String DLO_UPDATE_CONFIG_KEY = "dlo_update_config_key";
    /**
     * UI更新的ACTION名
     */
    public static final String DLO_UPDATE_UI_ACTION = "dlo.update.ui.action";
    /**
     * Unlike DLO_UPDATE_CONFIG_KEY, this value uses dots, so both sides must use the constant
     * rather than retype the string.
     */
    public static final String DLO_UPDATE_UI_KEY = "dlo.update.ui.key";
    /**
     * UI更新为显示
     */
    public static final int DLO_UPDATE_UI_SHOW = 1;
    /**
     * UI更新为消失
     */
    public static final int DLO_UPDATE_UI_DISPEAR = 0;

}
