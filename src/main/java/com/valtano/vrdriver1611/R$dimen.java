package com.valtano.vrdriver1611;

/**
 * Dimension IDs, type byte 0x07. The 38 entries fill indices 0x00 to 0x25 with no gaps. Each value
 * must match the compiled table, because code and layouts resolve dimensions by number.
 */
public final class R$dimen {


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
