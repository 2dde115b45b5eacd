package com.aldero.utils;

import com.aldero.dataprovider.PushDataInterface;

/**
 * Static forwarder to one PushDataInterface; every push is silently dropped while none is set, and
 * arguments pass through unchanged and in order.
 */
public class OutDataInterface {
    /**
     * 数据输出的借口
     */
    private static PushDataInterface pushDataInterface = null;

    /**
     * 设置推送到外面的数据集
     * @param dataInterface 数据输出接口
     */
    public static void setPushDataInterface(PushDataInterface dataInterface) {
        // The latest call replaces any earlier interface; passing null stops all forwarding.
        pushDataInterface = dataInterface;
    }

    /**
     * 处理结束后数据推出
     */
    public static void pushEnd() {
        // Checked on each call, so pushes made before setPushDataInterface are lost, not queued.
        if (pushDataInterface != null) {
            pushDataInterface.pushEnd();
        }
    }

    /**
     * 推出IC卡数据
     * @param bytes IC卡数据
     */
    public static void pushIcNumber(byte[] bytes) {
        if (pushDataInterface != null) {
            pushDataInterface.pushIcNumber(bytes);
        }
    }

    /**
     * 推出按键事件
     * @param keyValue 按键值
     * @param actionType 按键类型(按下、弹起、长按)
     */
    public static void pushKeyEvent(int keyValue, int actionType) {
        if (pushDataInterface != null) {
            pushDataInterface.pushKeyEvent(keyValue, actionType);
        }
    }

    /**
     * 设备开关切换数值(、佩带开关、屏幕开关)
     * @param deviceSwitch 开关切换值
     */
    public static void pushLogicSwitchEvent(int deviceSwitch) {
        if (pushDataInterface != null) {
            pushDataInterface.pushLogicSwitchEvent(deviceSwitch);
        }
    }

    /** 推出MCU版本号
     */
    public static void pushMcuVersion(int major, int minor) {
        if (pushDataInterface != null) {
            pushDataInterface.pushMcuVersion(major, minor);
        }
    }

    /**
     * vr 9轴原始数据输出
     * @param gyrox x轴陀螺仪数据（角速度）
     * @param gyroy y轴陀螺仪数据（角速度）
     * @param gyroz z轴陀螺仪数据（角速度）
     * @param accx x轴加速度数据
     * @param accy y轴加速度数据
     * @param accz z轴加速度数据
     * @param magnetx x轴磁场数据
     * @param magnety y轴磁场数据
     * @param magnetz z轴磁场数据
     */
    public static void pushOriginData(float gyrox, float gyroy, float gyroz,
                                      float accx, float accy, float accz,
                                      float magnetx, float magnety, float magnetz) {
        if (pushDataInterface != null) {
            pushDataInterface.pushOriginData(gyrox, gyroy, gyroz, accx, accy, accz, magnetx, magnety, magnetz);
        }
    }

    /**
     * 推出平台版本号
     * @param major 主版号
     * @param minor 次版号
     */
    public static void pushPlatformVersion(int major, int minor) {
        if (pushDataInterface != null) {
            pushDataInterface.pushPlatformVersion(major, minor);
        }
    }

    /**
     * 推出触控板数据
     * @param action 触控事件
     * @param midPot 是否是多点触控的中间点
     * @param x x坐标
     * @param y y坐标
     */
    public static void pushTouchEvent(int action, int midPot, int x, int y) {
        if (pushDataInterface != null) {
            pushDataInterface.pushTouchEvent(action, midPot, x, y);
        }
    }
    /**
     * 触控板的扫过手指的趋势
     * @param pos 扫过的趋势
     */
    public static void pushTouchTrendEvent(int pos) {
        if (pushDataInterface != null) {
            pushDataInterface.pushTouchTrendEvent(pos);
        }
    }

    /**
     * 输出4元数
     * @param rotatex x轴四元数
     * @param rotatey y轴四元数
     * @param rotatez z轴四元数
     * @param rotatew w轴四元数
     */
    public static void pushQuaternion(float rotatex, float rotatey, float rotatez, float rotatew) {
        if (pushDataInterface != null) {
            pushDataInterface.pushQuaternion(rotatex, rotatey, rotatez, rotatew);
        }
    }

    /**
     * Same as pushQuaternion plus two integer values forwarded as given.
     */
    public static void pushQuaternionWithExtra(float rotatex, float rotatey, float rotatez, float rotatew,  int dofx, int dofy){
        if (pushDataInterface != null) {
            pushDataInterface.pushQuaternionWithExtra(rotatex, rotatey, rotatez, rotatew, dofx, dofy);
        }

    }

    /**
     * 将设备问题推送出去
     * @param pro 0x01：SDK地磁异常，0x02：SDK重力加速度异常，0x03：SDK角速度异常
     */
    public static void pushProblem(int pro) {
        // Values 1 to 3 match DloErrorCode; any other value is forwarded unchanged as well.
        if (pushDataInterface != null) {
            pushDataInterface.pushProblem(pro);
        }
    }

}
