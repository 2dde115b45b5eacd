package com.aldero.dataprovider;

public final class R$style {

        public static final int AppBaseTheme = 0x7f090000;
        public static final int AppTheme = 0x7f090001;
        public static final int notice_button_font_style = 0x7f090002;
    }
