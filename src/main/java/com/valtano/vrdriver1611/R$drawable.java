package com.valtano.vrdriver1611;

/**
 * Drawable IDs, type byte 0x02. The 81 entries fill indices 0x00 to 0x50 with no gaps. A drawable
 * is looked up by this number, so the name alone does not select the image. Any added entry needs
 * a fresh index past 0x50, or it collides with an existing one.
 */
public final class R$drawable {

        public static final int barcolor=0x7f020000;

        public static final int bg_actionbar=0x7f020001;
        public static final int bg_body=0x7f020002;
        public static final int bg_body_bitmap=0x7f020003;
        public static final int bg_btn_green_corner=0x7f020004;
        public static final int bg_ctdialog=0x7f020005;

        public static final int bg_folder_footer=0x7f020006;
        public static final int bg_folder_list_item_checked=0x7f020007;
        public static final int bg_folder_list_item_pressed=0x7f020008;
        public static final int bg_folder_list_item_white=0x7f020009;
        public static final int bg_loading=0x7f02000a;

        public static final int bg_pref_about_btn_normal=0x7f02000b;
        public static final int bg_pref_about_btn_press=0x7f02000c;

        public static final int circle_progressbar_rotate=0x7f02000d;
        public static final int color_font_white_dark=0x7f02000e;
        public static final int dialog_background=0x7f02000f;
        public static final int dlo_bg=0x7f020010;
        public static final int dlo_bg_btn_green_corner=0x7f020011;
        public static final int dlo_bg_cube=0x7f020012;
        public static final int dlo_dialog_bg=0x7f020013;
        public static final int dlo_hollow_round_rectangle=0x7f020014;
        public static final int dlo_logo=0x7f020015;
        public static final int dlo_logo_main=0x7f020016;
        public static final int dlo_logo_small=0x7f020017;
        public static final int dlo_solid_round_rectangle=0x7f020018;
        public static final int dlo_solid_round_rectangle_blue=0x7f020019;
        public static final int dlo_solid_round_rectangle_gray=0x7f02001a;

        public static final int gallerypicker_confirm_btn_normal=0x7f02001b;
        public static final int gallerypicker_confirm_btn_pressed=0x7f02001c;
        public static final int guide_btn_add_account=0x7f02001d;
        public static final int guide_btn_add_account_pressed=0x7f02001e;

        public static final int ic_dialog_btn=0x7f02001f;
        public static final int ic_dialog_checkbox=0x7f020020;
        public static final int ic_dialog_checkbox_checked=0x7f020021;
        public static final int ic_dialog_checkbox_default=0x7f020022;
        public static final int ic_launcher=0x7f020023;

        public static final int img_list_selector_disabled_holo_dark=0x7f020024;
        public static final int img_list_selector_disabled_holo_light=0x7f020025;

        /**
         * The numbered loading_ entries have consecutive IDs. loading_01 is 0x7f020026 and
         * loading_34 is 0x7f020047, so 0x26 + 33 = 0x47. Their numeric order matches their name
         * order.
         */
        public static final int loading_01=0x7f020026;
        public static final int loading_02=0x7f020027;
        public static final int loading_03=0x7f020028;
        public static final int loading_04=0x7f020029;
        public static final int loading_05=0x7f02002a;
        public static final int loading_06=0x7f02002b;
        public static final int loading_07=0x7f02002c;
        public static final int loading_08=0x7f02002d;
        public static final int loading_09=0x7f02002e;
        public static final int loading_10=0x7f02002f;
        public static final int loading_11=0x7f020030;
        public static final int loading_12=0x7f020031;
        public static final int loading_13=0x7f020032;
        public static final int loading_14=0x7f020033;
        public static final int loading_15=0x7f020034;
        public static final int loading_16=0x7f020035;
        public static final int loading_17=0x7f020036;
        public static final int loading_18=0x7f020037;
        public static final int loading_19=0x7f020038;
        public static final int loading_20=0x7f020039;
        public static final int loading_21=0x7f02003a;
        public static final int loading_22=0x7f02003b;
        public static final int loading_23=0x7f02003c;
        public static final int loading_24=0x7f02003d;
        public static final int loading_25=0x7f02003e;
        public static final int loading_26=0x7f02003f;
        public static final int loading_27=0x7f020040;
        public static final int loading_28=0x7f020041;
        public static final int loading_29=0x7f020042;
        public static final int loading_30=0x7f020043;
        public static final int loading_31=0x7f020044;
        public static final int loading_32=0x7f020045;
        public static final int loading_33=0x7f020046;
        public static final int loading_34=0x7f020047;

        /**
         * Indices restart after the loading_ run. selector_button_blue takes 0x48, right after
         * loading_34 at 0x47.
         */
        public static final int selector_button_blue=0x7f020048;
        public static final int selector_nav=0x7f020049;
        public static final int selector_xlistview=0x7f02004a;
        public static final int xlistview_arrow_down=0x7f02004b;
        public static final int xlistview_arrow_up=0x7f02004c;

        public static final int xlistview_body_bg_05=0x7f02004d;
        public static final int xlistview_body_dotted_line=0x7f02004e;
        public static final int xlistview_line=0x7f02004f;
        public static final int xlistview_prompt_bg=0x7f020050;
    }
