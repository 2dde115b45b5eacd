package com.valtano.vrdriver1611;

/**
 * String IDs, type byte 0x08. The 54 entries fill indices 0x00 to 0x35 with no gaps. Text is
 * fetched by this number, so a wrong value shows another string rather than failing.
 */
public final class R$string {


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
