package com.aldero.dataprovider;

public final class R$id {
    public static final int imageView1 = 0x7f0a0002;
    public static final int ll_screen_size_config = 0x7f0a0015;
    public static final int notice_content = 0x7f0a0012;
    public static final int notice_layout = 0x7f0a000f;
    public static final int notice_text = 0x7f0a0010;
    public static final int notice_title = 0x7f0a0011;
    public static final int rl_main_info = 0x7f0a0001;
    public static final int screen_diagonal_btn = 0x7f0a0019;
    public static final int screen_diagonal_et = 0x7f0a0017;
    public static final int sure_button = 0x7f0a0013;
    public static final int tv_app_name = 0x7f0a0003;
    public static final int tv_line = 0x7f0a0018;
    public static final int tv_screen_size = 0x7f0a0016;
    public static final int tv_screen_size_config_notice = 0x7f0a0014;
}
