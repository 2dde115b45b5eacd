package com.valtano.vrdriver1611;

/**
 * Layout IDs, type byte 0x03. The 11 entries fill indices 0x00 to 0x0a.
 */
public final class R$layout {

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
