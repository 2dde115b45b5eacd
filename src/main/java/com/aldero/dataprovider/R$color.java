package com.aldero.dataprovider;

public final class R$color {
    public static final int dlo_color_assistant = 0x7f060001;
    public static final int dlo_color_bg = 0x7f060000;
    public static final int dlo_color_black = 0x7f060005;
    public static final int dlo_color_gray = 0x7f060006;
    public static final int dlo_color_light_white = 0x7f060002;
    public static final int dlo_color_transparent = 0x7f060004;
    public static final int dlo_color_white = 0x7f060003;
}
