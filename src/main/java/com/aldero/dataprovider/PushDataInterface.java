/*
 * Lists the callbacks through which device data reaches a target: identity and version values,
 * key, touch and logic-switch events, error codes, raw sensor readings and orientation
 * quaternions. OtgService implements it and registers itself through OutDataInterface.
 */
package com.aldero.dataprovider;

public interface PushDataInterface {

    void pushEnd();

    void pushIcNumber(byte[] icNumberData);

    void pushMcuVersion(int mcuVersion,int mcuMode);

    void pushKeyEvent(int eventType,int eventBase);

    void pushLogicSwitchEvent(int logicstatus);

    void pushOriginData(float mx,float my,float mz,float ax,float ay,float az,float gx,float gy,float gz);

    void pushPlatformVersion(int hardwareVersion,int softwareVersion);

    void pushProblem(int problem);

    void pushQuaternionWithExtra(float w,float x,float y,float z,int onVside,int wearTime);

    void pushQuaternion(float w,float x,float y,float z);

    void pushTouchEvent(int tp,int id,int x,int y);

    void pushTouchTrendEvent(int tp);
}
