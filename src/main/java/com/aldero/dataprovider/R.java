package com.aldero.dataprovider;

public final class R {

    public static final class color {
        public static final int dlo_color_assistant = 0x7f060001;
        public static final int dlo_color_bg = 0x7f060000;
        public static final int dlo_color_black = 0x7f060005;
        public static final int dlo_color_gray = 0x7f060006;
        public static final int dlo_color_light_white = 0x7f060002;
        public static final int dlo_color_transparent = 0x7f060004;
        public static final int dlo_color_white = 0x7f060003;
    }

    public static final class drawable {
        public static final int dialog_background = 0x7f02000f;
        public static final int dlo_bg_btn_green_corner = 0x7f020011;
        public static final int dlo_logo_main = 0x7f020016;
        public static final int dlo_logo_small = 0x7f020017;
        public static final int dlo_solid_round_rectangle_blue = 0x7f020019;
        public static final int dlo_solid_round_rectangle_gray = 0x7f02001a;
        public static final int ic_launcher = 0x7f020023;
    }

    public static final class id {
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

    public static final class layout {
        public static final int activity_main = 0x7f030000;
        public static final int dlo_auth_notice = 0x7f030002;
        public static final int dlo_fill_config_activity = 0x7f030003;
    }

    public static final class string {
        public static final int another_click_exit = 0x7f080015;
        public static final int app_down = 0x7f080016;
        public static final int app_name = 0x7f080000;
        public static final int can_not_find_version_name = 0x7f080008;
        public static final int complete = 0x7f08001e;
        public static final int component_need_update = 0x7f08000a;
        public static final int current_progress = 0x7f080012;
        public static final int delete = 0x7f080019;
        public static final int dlo_prompt_native_compenent_version_error = 0x7f08002a;
        public static final int dlo_prompt_no_dependencies = 0x7f080028;
        public static final int dlo_prompt_server_compenent_version_error = 0x7f080029;
        public static final int dlo_prompt_wrong_data = 0x7f080026;
        public static final int dlo_prompt_wrong_filename = 0x7f080027;
        public static final int existed_apps = 0x7f080009;
        public static final int failure = 0x7f08001f;
        public static final int latest_version = 0x7f080003;
        public static final int logo_name = 0x7f080001;
        public static final int need_update = 0x7f080004;
        public static final int net_error = 0x7f080014;
        public static final int network_unuse_text = 0x7f080031;
        public static final int new_version = 0x7f080011;
        public static final int none_digest_content = 0x7f080033;
        public static final int none_digest_title = 0x7f080032;
        public static final int not_installed = 0x7f080005;
        public static final int pause = 0x7f080017;
        public static final int prompt_app_install_states = 0x7f080002;
        public static final int prompt_application_exit = 0x7f08000f;
        public static final int prompt_application_init_failure = 0x7f080010;
        public static final int prompt_isneedupdate = 0x7f080006;
        public static final int prompt_noneedupdate = 0x7f080007;
        public static final int ready_download = 0x7f080013;
        public static final int resume = 0x7f080018;
        public static final int retry = 0x7f08001a;
        public static final int screen_diagonal = 0x7f08002d;
        public static final int screen_diagonal_default_text = 0x7f08002f;
        public static final int start = 0x7f08001c;
        public static final int stop = 0x7f08001b;
        public static final int str_cancle = 0x7f08000c;
        public static final int str_ok = 0x7f08000b;
        public static final int sure_enter = 0x7f08002e;
        public static final int text_exit = 0x7f08000e;
        public static final int text_screen_size = 0x7f08002c;
        public static final int text_screen_size_config_notice = 0x7f08002b;
        public static final int unit = 0x7f080030;
        public static final int update = 0x7f08000d;
        public static final int waiting = 0x7f08001d;
        public static final int xlistview_footer_hint_normal = 0x7f080024;
        public static final int xlistview_footer_hint_ready = 0x7f080025;
        public static final int xlistview_header_hint_loading = 0x7f080022;
        public static final int xlistview_header_hint_normal = 0x7f080020;
        public static final int xlistview_header_hint_ready = 0x7f080021;
        public static final int xlistview_header_last_time = 0x7f080023;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f090000;
        public static final int AppTheme = 0x7f090001;
        public static final int notice_button_font_style = 0x7f090002;
    }
}
