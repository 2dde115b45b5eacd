package com.valtano.vrdriver1611;

public final class R {

    /**
     * Animation IDs. Type byte 0x04 marks them as animations within this package.
     */
    public static final class anim {
        public static final int progressbar_anim=0x7f040000;
    }

    /**
     * This class is empty, and no ID in these classes uses type byte 0x01.
     */
    public static final class attr {
    }

    /**
     * Color resource IDs. Each packs 0x7f (app package), 0x06 (color type) and a 16-bit entry index.
     * For example, 0x7f060011 is entry 0x11 = 17. Lookups match the number, not the name, so changing
     * a value breaks the link to the compiled resource table.
     */
    public static final class color {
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

    /**
     * Dimension IDs, type byte 0x07. The 38 entries fill indices 0x00 to 0x25 with no gaps. Each value
     * must match the compiled table, because code and layouts resolve dimensions by number.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070009;
        public static final int activity_reg_horizontal_margin=0x7f07000a;
        public static final int activity_vertical_margin=0x7f07000c;
        public static final int bottom_tab_font_size=0x7f070012;
        public static final int bottom_tab_padding_drawable=0x7f070010;
        public static final int bottom_tab_padding_up=0x7f070011;
        public static final int call_button_padding_left=0x7f07001c;
        public static final int call_button_padding_right=0x7f07001d;
        public static final int call_button_padding_vertical=0x7f07001b;
        public static final int common_margin=0x7f070024;
        public static final int common_margin_10=0x7f070025;
        public static final int discover_list_item_radius=0x7f07000b;
        public static final int field_margin_right=0x7f07001a;
        public static final int field_textsize=0x7f070019;
        public static final int font_eigteen=0x7f070002;
        public static final int font_normal=0x7f070001;
        public static final int font_small=0x7f070000;
        public static final int height_row_weixin=0x7f070016;
        public static final int height_top_bar=0x7f070014;
        public static final int image_thumbnail_size=0x7f07001f;
        public static final int image_thumbnail_spacing=0x7f070020;
        public static final int margin_chat_activity=0x7f070018;
        public static final int mloader_text_size=0x7f070006;
        public static final int notice_content_font_size=0x7f070008;
        public static final int notice_title_font_size=0x7f070007;
        public static final int padding_fifteen=0x7f070004;
        public static final int padding_five=0x7f070005;

        /**
         * This entry is index 0x03, below padding_fifteen and padding_five, so the listing order
         * does not follow the IDs.
         */
        public static final int padding_ten=0x7f070003;
        public static final int padding_search_bar=0x7f070015;
        public static final int ranking_list_item_radius=0x7f070013;
        public static final int size_avatar=0x7f070017;
        public static final int sidebar_text_size=0x7f07001e;

        public static final int tag_corner_radius=0x7f070021;
        public static final int tag_horizontal_spacing=0x7f070022;
        public static final int tag_vertical_spacing=0x7f070023;
        public static final int title_bar_size_right_button=0x7f07000f;

        public static final int title_bar_size_tilte=0x7f07000d;

        public static final int title_bar_tilte_width=0x7f07000e;
    }

    /**
     * Drawable IDs, type byte 0x02. The 81 entries fill indices 0x00 to 0x50 with no gaps. A drawable
     * is looked up by this number, so the name alone does not select the image. Any added entry needs
     * a fresh index past 0x50, or it collides with an existing one.
     */
    public static final class drawable {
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

    /**
     * View IDs, type byte 0x0a. The 53 entries fill indices 0x00 to 0x34 with no gaps. Spellings such
     * as btn_cancle and main_contianer must stay exactly as they are, because the same names pick
     * these numbers for views inflated from layouts.
     */
    public static final class id {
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

    /**
     * Layout IDs, type byte 0x03. The 11 entries fill indices 0x00 to 0x0a.
     */
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int ct_dialog=0x7f030001;
        public static final int dlo_auth_notice=0x7f030002;
        public static final int dlo_fill_config_activity=0x7f030003;

        public static final int fragment_download=0x7f030004;
        public static final int item_download=0x7f030005;

        public static final int notification_version=0x7f030006;

        public static final int xlistview_footer=0x7f030007;
        public static final int xlistview_header=0x7f030008;
        public static final int xlistview_header_cart=0x7f030009;
        public static final int xlistview_header_pro=0x7f03000a;
    }

    /**
     * String IDs, type byte 0x08. The 54 entries fill indices 0x00 to 0x35 with no gaps. Text is
     * fetched by this number, so a wrong value shows another string rather than failing.
     */
    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int logo_name=0x7f080001;
        public static final int prompt_app_install_states=0x7f080002;
        public static final int latest_version=0x7f080003;
        public static final int need_update=0x7f080004;
        public static final int not_installed=0x7f080005;
        public static final int prompt_isneedupdate=0x7f080006;
        public static final int prompt_noneedupdate=0x7f080007;

        /**
         * app_down is index 0x16 but sits among entries numbered 0x00 to 0x0b. The listing order
         * differs from the ID order throughout.
         */
        public static final int app_down=0x7f080016;



        public static final int can_not_find_version_name=0x7f080008;
        public static final int existed_apps=0x7f080009;

        public static final int component_need_update=0x7f08000a;
        public static final int str_ok=0x7f08000b;
        public static final int str_cancle=0x7f08000c;
        public static final int update=0x7f08000d;
        public static final int text_exit=0x7f08000e;
        public static final int prompt_application_exit=0x7f08000f;
        public static final int prompt_application_init_failure=0x7f080010;
        public static final int new_version=0x7f080011;
        public static final int current_progress=0x7f080012;
        public static final int net_error=0x7f080014;
        public static final int pause=0x7f080017;
        public static final int retry=0x7f08001a;


        public static final int stop=0x7f08001b;
        public static final int delete=0x7f080019;
        public static final int resume=0x7f080018;

        public static final int ready_download=0x7f080013;
        public static final int another_click_exit=0x7f080015;
        public static final int complete=0x7f08001e;
        public static final int failure=0x7f08001f;
        public static final int waiting=0x7f08001d;
        public static final int start=0x7f08001c;
        /**
         * unit is 0x30, yet the xlistview_ strings below start lower, at 0x20.
         */
        public static final int unit=0x7f080030;







        public static final int xlistview_header_hint_normal=0x7f080020;
        public static final int xlistview_header_hint_ready=0x7f080021;
        public static final int xlistview_header_hint_loading=0x7f080022;
        public static final int xlistview_header_last_time=0x7f080023;
        public static final int xlistview_footer_hint_normal=0x7f080024;
        public static final int xlistview_footer_hint_ready=0x7f080025;
        public static final int text_screen_size_config_notice=0x7f08002b;
        public static final int text_screen_size=0x7f08002c;
        public static final int dlo_prompt_no_dependencies=0x7f080028;

        public static final int dlo_prompt_native_compenent_version_error=0x7f08002a;
        public static final int dlo_prompt_server_compenent_version_error=0x7f080029;


        public static final int dlo_prompt_wrong_filename=0x7f080027;
        public static final int dlo_prompt_wrong_data=0x7f080026;

        public static final int screen_diagonal=0x7f08002d;
        public static final int sure_enter=0x7f08002e;
        public static final int screen_diagonal_default_text=0x7f08002f;
        public static final int network_unuse_text=0x7f080031;
        public static final int none_digest_title=0x7f080032;
        public static final int none_digest_content=0x7f080033;
        public static final int find_new_version=0x7f080034;
        public static final int isneedupdate=0x7f080035;
    }

    /**
     * Style IDs, type byte 0x09. The eight entries fill indices 0x00 to 0x07.
     */
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int notice_button_font_style=0x7f090002;
        public static final int font_big_white=0x7f090003;
        public static final int font_ct_dialog_title=0x7f090004;
        public static final int font_ct_dialog_text=0x7f090005;
        public static final int font_ct_dialog_button=0x7f090006;


        public static final int ProgressBar=0x7f090007;
    }

    /**
     * XML resource IDs, type byte 0x05. There are two entries, indices 0 and 1.
     */
    public static final class xml {
        public static final int accessory_filter=0x7f050000;
        public static final int device_filter=0x7f050001;
    }
}
