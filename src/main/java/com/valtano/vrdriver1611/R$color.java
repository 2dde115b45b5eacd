package com.valtano.vrdriver1611;

/**
 * Color resource IDs. Each packs 0x7f (app package), 0x06 (color type) and a 16-bit entry index.
 * For example, 0x7f060011 is entry 0x11 = 17. Lookups match the number, not the name, so changing
 * a value breaks the link to the compiled resource table.
 */
public final class R$color {


        /**
         * Names are alphabetical but indices are not. The 68 entries fill 0x00 to 0x43 with no
         * gaps or duplicates, so a new color needs an unused index such as 0x44.
         */
        public static final int activity_bg_gray=0x7f060011;
        public static final int activity_bg_white=0x7f06000f;
        public static final int activity_dark_gray=0x7f060012;
        public static final int auth_code_color=0x7f060035;
        public static final int bg_btn_yellow_default=0x7f06001b;
        public static final int bg_btn_yellow_pressed=0x7f06001c;
        public static final int bg_clickable_linearLayout_pressed=0x7f06001d;
        public static final int bg_login_btn=0x7f060017;
        public static final int bg_main_tab=0x7f060018;
        public static final int bg_main_tab_checked=0x7f060019;
        public static final int bg_menu_item=0x7f06001a;
        public static final int bg_night_mode=0x7f060013;
        public static final int bg_ranking_list_center_default=0x7f06001e;
        public static final int bg_ranking_list_center_pressed=0x7f06001f;
        public static final int bg_title_bar=0x7f060015;
        public static final int bg_web_progress=0x7f060014;
        public static final int black=0x7f06000c;
        public static final int blue=0x7f06002f;
        public static final int color_shenhui=0x7f060030;
        public static final int color_zhonghui=0x7f060031;
        public static final int common_title_background=0x7f060032;
        public static final int dark_white=0x7f06003a;
        public static final int divider_line=0x7f060020;
        /**
         * The dlo_color_ entries hold the lowest indices, 0x00 to 0x06.
         */
        public static final int dlo_color_assistant=0x7f060001;
        public static final int dlo_color_bg=0x7f060000;
        public static final int dlo_color_black=0x7f060005;
        public static final int dlo_color_gray=0x7f060006;
        public static final int dlo_color_light_white=0x7f060002;
        public static final int dlo_color_transparent=0x7f060004;
        public static final int dlo_color_white=0x7f060003;
        public static final int edit_text_color=0x7f060039;
        public static final int font_ct_dialog=0x7f060025;
        public static final int font_ct_dialog_button=0x7f060028;
        public static final int font_ct_dialog_text=0x7f060027;
        public static final int font_ct_dialog_title=0x7f060026;
        public static final int font_dark_gray=0x7f06002b;
        public static final int font_getmore=0x7f060022;
        public static final int font_light_gray=0x7f06002a;
        public static final int font_mid_gray=0x7f060029;
        public static final int font_orange_red=0x7f06002c;
        public static final int font_pull_list_head=0x7f060021;
        public static final int gray_color=0x7f060038;
        public static final int gray_normal=0x7f06002e;
        public static final int green=0x7f06003e;
        public static final int groupon_title_background=0x7f060033;
        public static final int header_border_color_inner=0x7f060041;
        public static final int header_border_color_outer=0x7f060042;
        public static final int heartsound_title_default_color=0x7f06000b;
        public static final int ic_ct_dialog_btn_pressed=0x7f060024;
        public static final int ic_ct_dialog_line=0x7f060023;
        public static final int light_blue=0x7f06003c;
        public static final int light_gray=0x7f060043;
        public static final int light_gray_1=0x7f06003b;
        public static final int light_green=0x7f06003f;
        public static final int link=0x7f06000e;
        public static final int listview_bg_gray=0x7f060040;
        public static final int message_popup_font_color=0x7f06002d;
        public static final int orange_color=0x7f060036;
        public static final int orange_light=0x7f060037;
        public static final int pop_divier_color=0x7f060010;
        public static final int red=0x7f06003d;
        public static final int text_color=0x7f060034;
        public static final int theme_color=0x7f060016;
        public static final int title_menu_color_pressed=0x7f060007;
        public static final int translucence=0x7f060008;
        public static final int transparent=0x7f060009;
        public static final int white=0x7f06000a;
        public static final int white90=0x7f06000d;
}
