package com.valtano.vrdriver1611;

/**
 * View IDs, type byte 0x0a. The 53 entries fill indices 0x00 to 0x34 with no gaps. Spellings such
 * as btn_cancle and main_contianer must stay exactly as they are, because the same names pick
 * these numbers for views inflated from layouts.
 */
public final class R$id {

        /**
         * btn_cancle (0x0e) follows btn_ok (0x0d) in index but precedes it here. Only the number
         * matters at lookup.
         */
        public static final int btn_cancle=0x7f0a000e;

        public static final int btn_ok=0x7f0a000d;
        public static final int btn_update=0x7f0a000a;
        public static final int circleProgressBar=0x7f0a0006;
        public static final int global_layout=0x7f0a0000;
        public static final int imageView1=0x7f0a0002;
        public static final int layout_btn=0x7f0a000c;
        public static final int ll_screen_size_config=0x7f0a0015;
        public static final int main_contianer=0x7f0a0007;
        public static final int mloader_download=0x7f0a0008;

        public static final int n_progress=0x7f0a0026;
        public static final int n_text=0x7f0a0025;
        public static final int n_title=0x7f0a0024;
        public static final int notice_content=0x7f0a0012;
        public static final int notice_layout=0x7f0a000f;
        public static final int notice_text=0x7f0a0010;
        public static final int notice_title=0x7f0a0011;
        public static final int rl_main_info=0x7f0a0001;
        public static final int screen_diagonal_btn=0x7f0a0019;
        public static final int screen_diagonal_et=0x7f0a0017;
        public static final int sure_button=0x7f0a0013;
        public static final int download_button=0x7f0a001e;
        public static final int download_error=0x7f0a001c;
        public static final int download_icon=0x7f0a001d;
        public static final int download_listview=0x7f0a001a;
        public static final int download_loading=0x7f0a001b;
        public static final int download_message=0x7f0a0021;
        public static final int download_name=0x7f0a0020;
        public static final int download_progress=0x7f0a0023;
        public static final int download_speed=0x7f0a0022;
        public static final int tv_app_name=0x7f0a0003;
        public static final int tv_component_need_update=0x7f0a0004;
        public static final int tv_component_update_state=0x7f0a0005;
        public static final int tv_line=0x7f0a0018;

        public static final int tv_screen_size=0x7f0a0016;
        public static final int tv_screen_size_config_notice=0x7f0a0014;
        public static final int tv_text=0x7f0a000b;
        public static final int tv_versionstate=0x7f0a001f;
        public static final int total_download_progress=0x7f0a0009;





        /**
         * The xlistview_ footer and header IDs take 0x27 to 0x34. The header_pro_ group is 0x30 to
         * 0x34.
         */
        public static final int xlistview_footer_content=0x7f0a0027;

        public static final int xlistview_footer_hint_textview=0x7f0a0029;
        public static final int xlistview_footer_progressbar=0x7f0a0028;
        public static final int xlistview_header_arrow=0x7f0a002e;
        public static final int xlistview_header_content=0x7f0a002a;

        public static final int xlistview_header_hint_textview=0x7f0a002c;
        public static final int xlistview_header_progressbar=0x7f0a002f;
        public static final int xlistview_header_text=0x7f0a002b;
        public static final int xlistview_header_time=0x7f0a002d;
        public static final int xlistview_header_pro_arrow=0x7f0a0031;
        public static final int xlistview_header_pro_content=0x7f0a0030;
        public static final int xlistview_header_pro_hint_textview=0x7f0a0033;
        public static final int xlistview_header_pro_progressbar=0x7f0a0032;
        public static final int xlistview_header_pro_time=0x7f0a0034;
}
