package com.valtano.vrdriver1611;

/**
 * Style IDs, type byte 0x09. The eight entries fill indices 0x00 to 0x07.
 */
public final class R$style {


        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int notice_button_font_style=0x7f090002;
        public static final int font_big_white=0x7f090003;
        public static final int font_ct_dialog_title=0x7f090004;
        public static final int font_ct_dialog_text=0x7f090005;
        public static final int font_ct_dialog_button=0x7f090006;


        public static final int ProgressBar=0x7f090007;

    }
