package com.valtano.vrdriver1611;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
