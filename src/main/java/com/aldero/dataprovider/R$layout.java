package com.aldero.dataprovider;

public final class R$layout {
    public static final int activity_main = 0x7f030000;
    public static final int dlo_auth_notice = 0x7f030002;
    public static final int dlo_fill_config_activity = 0x7f030003;
}
