package com.aldero.dataprovider;

import com.aldero.dataprovider.IServiceCallback;
import com.aldero.dataprovider.Quaternion;

interface IService {
    void setDiagonalLength(float diagonal);
    String getData(String subKey);
    byte[] getBytesData(String cmd);
    void transferData(String param);
    void transferBytesData(in byte[] data);
    void attachedReset();
    void detachedClear();
    void usbDetect(int mode);
    void registerCallback(IServiceCallback cb);
    void unregisterCallback(IServiceCallback cb);
    String getDeviceConfig();
    boolean isUsbConnected();
    String getIcNumber();
    int getPlatformBatch();
    int getPlatformSerial();
    int getSoftwareVersion();
    Quaternion getQuaternion();
    boolean hasPermission();
    boolean permissionObtain(String aID);
    void setAuthInfo(in byte[] info);
    boolean updateKey(String appId, String key);
    String getpID();
    String getaID();
    void setApplicationID(String aID);
    String getvS();
    String getvA();
    String getSig();
    boolean saveCfgFile(String aID, String data);
    String[] getAllAIDs();
}
