package com.aldero.dataprovider;

public final class R$drawable {
    public static final int dialog_background = 0x7f02000f;
    public static final int dlo_bg_btn_green_corner = 0x7f020011;
    public static final int dlo_logo_main = 0x7f020016;
    public static final int dlo_logo_small = 0x7f020017;
    public static final int dlo_solid_round_rectangle_blue = 0x7f020019;
    public static final int dlo_solid_round_rectangle_gray = 0x7f02001a;
    public static final int ic_launcher = 0x7f020023;
}
