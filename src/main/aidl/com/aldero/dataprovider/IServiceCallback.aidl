package com.aldero.dataprovider;

interface IServiceCallback {
    void pushKeyEvent(int eventType, int eventValue);
    void pushTouchEvent(int eventCode, int eventType, int arg1, int arg2);
    void pushPermission(boolean enabled);
    void pushLogicSwitchEvent(int statusValue);
    void pushString(String infoString);
    void pushProblem(int problem);
}
