package com.brimero.brimero;

/**
 * Each constant is a resource ID, not a size. Pass it to Resources.getDimension or
 * getDimensionPixelSize to get the value for the current screen. The ID packs three parts as
 * 0xPPTTEEEE: package 0x7f, type 0x08 for every dimen here, and an entry index in the low 16 bits.
 */
public final class R$dimen {
    /**
     * Declaration order is alphabetical and does not follow the entry index, so never work out an
     * ID from its position. For example, the line for index 0x0012 comes before the one for
     * 0x0006.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f080012;
    public static final int abc_action_bar_default_height_material = 0x7f080006;
    public static final int abc_action_bar_default_padding_material = 0x7f080007;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080017;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f080013;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f080014;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f080018;
    public static final int abc_action_bar_progress_bar_size = 0x7f080008;
    public static final int abc_action_bar_stacked_max_height = 0x7f080019;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f08001a;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08001b;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f08001c;
    public static final int abc_action_button_min_height_material = 0x7f08001d;
    public static final int abc_action_button_min_width_material = 0x7f08001e;
    public static final int abc_action_button_min_width_overflow_material = 0x7f08001f;
    /**
     * Entry 0x0000 sits here, not on the first line. This entry decodes as package 0x7f, type
     * 0x08, index 0.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f080000;
    public static final int abc_button_inset_horizontal_material = 0x7f080020;
    public static final int abc_button_inset_vertical_material = 0x7f080021;
    public static final int abc_button_padding_horizontal_material = 0x7f080022;
    public static final int abc_button_padding_vertical_material = 0x7f080023;
    public static final int abc_config_prefDialogWidth = 0x7f08000b;
    public static final int abc_control_corner_material = 0x7f080024;
    public static final int abc_control_inset_material = 0x7f080025;
    public static final int abc_control_padding_material = 0x7f080026;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f080027;
    public static final int abc_dialog_min_width_major = 0x7f080028;
    public static final int abc_dialog_min_width_minor = 0x7f080029;
    public static final int abc_dialog_padding_material = 0x7f08002a;
    public static final int abc_dialog_padding_top_material = 0x7f08002b;
    /**
     * The resource is declared as a dimen, so it must be read through a dimension getter.
     * Resources.getFloat or getInteger would not match the resource type.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f08002c;
    public static final int abc_disabled_alpha_material_light = 0x7f08002d;
    public static final int abc_dropdownitem_icon_width = 0x7f08002e;
    public static final int abc_dropdownitem_text_padding_left = 0x7f08002f;
    public static final int abc_dropdownitem_text_padding_right = 0x7f080030;
    public static final int abc_edit_text_inset_bottom_material = 0x7f080031;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f080032;
    public static final int abc_edit_text_inset_top_material = 0x7f080033;
    public static final int abc_floating_window_z = 0x7f080034;
    public static final int abc_list_item_padding_horizontal_material = 0x7f080035;
    public static final int abc_panel_menu_list_width = 0x7f080036;
    public static final int abc_search_view_preferred_width = 0x7f080037;
    public static final int abc_search_view_text_min_width = 0x7f08000c;
    public static final int abc_switch_padding = 0x7f080015;
    public static final int abc_text_size_body_1_material = 0x7f080038;
    public static final int abc_text_size_body_2_material = 0x7f080039;
    public static final int abc_text_size_button_material = 0x7f08003a;
    public static final int abc_text_size_caption_material = 0x7f08003b;
    public static final int abc_text_size_display_1_material = 0x7f08003c;
    public static final int abc_text_size_display_2_material = 0x7f08003d;
    public static final int abc_text_size_display_3_material = 0x7f08003e;
    public static final int abc_text_size_display_4_material = 0x7f08003f;
    public static final int abc_text_size_headline_material = 0x7f080040;
    public static final int abc_text_size_large_material = 0x7f080041;
    public static final int abc_text_size_medium_material = 0x7f080042;
    public static final int abc_text_size_menu_material = 0x7f080043;
    public static final int abc_text_size_small_material = 0x7f080044;
    public static final int abc_text_size_subhead_material = 0x7f080045;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f080009;
    public static final int abc_text_size_title_material = 0x7f080046;
    public static final int abc_text_size_title_material_toolbar = 0x7f08000a;
    public static final int actionbar_height = 0x7f080001;
    public static final int activity_horizontal_margin = 0x7f080016;
    public static final int activity_vertical_margin = 0x7f080047;
    public static final int collectin_image_width = 0x7f080048;
    public static final int dialog_fixed_height_major = 0x7f08000d;
    public static final int dialog_fixed_height_minor = 0x7f08000e;
    public static final int dialog_fixed_width_major = 0x7f08000f;
    public static final int dialog_fixed_width_minor = 0x7f080010;
    public static final int disabled_alpha_material_dark = 0x7f080049;
    public static final int disabled_alpha_material_light = 0x7f08004a;
    public static final int diver_height_fp_pic = 0x7f08004b;
    public static final int editext_height = 0x7f08004c;
    public static final int fp_4icon_width = 0x7f08004d;
    public static final int fp_yh_text_size1 = 0x7f080002;
    public static final int fp_yh_text_size2 = 0x7f080011;
    public static final int head_bottom_line_height = 0x7f08004e;
    public static final int icon_go_width = 0x7f08004f;
    public static final int line_height = 0x7f080050;
    public static final int login_btn_radius = 0x7f080051;
    public static final int login_text_size = 0x7f080052;
    public static final int main_login_btn_width = 0x7f080053;
    public static final int myyouhe_h_menu_icon_length = 0x7f080054;
    public static final int myyouhe_h_menu_text_size = 0x7f080055;
    public static final int padding_left = 0x7f080056;
    public static final int padding_top = 0x7f080057;
    public static final int pd_desc_top_draw_size = 0x7f080058;
    public static final int pinglun_star_magin = 0x7f080059;
    public static final int red_point_paading_left = 0x7f080003;
    public static final int scan_kuang_width = 0x7f08005a;
    public static final int shouhou_list_divider_height = 0x7f08005b;
    public static final int tab_bottom_menu_height = 0x7f08005c;
    public static final int tab_menu_icon_length = 0x7f08005d;
    public static final int tab_menu_text_size = 0x7f08005e;
    public static final int tab_top_menu_bottmline_width = 0x7f08005f;
    public static final int tabtop_line_radius = 0x7f080060;
    public static final int text_big = 0x7f080061;
    public static final int text_extraBig = 0x7f080062;
    public static final int text_mini = 0x7f080063;
    public static final int text_mirco = 0x7f080064;
    public static final int text_mirco_0 = 0x7f080065;
    public static final int text_moderate1 = 0x7f080066;
    public static final int text_moderate2 = 0x7f080067;
    public static final int text_moderate3 = 0x7f080068;
    public static final int text_padding = 0x7f080069;
    public static final int text_small = 0x7f08006a;
    public static final int text_ultraMini = 0x7f08006b;
    public static final int text_ultraSmall = 0x7f08006c;
    public static final int tittle_size = 0x7f080004;
    public static final int umeng_fb_item_content_size = 0x7f08006d;
    public static final int umeng_fb_item_height = 0x7f08006e;
    public static final int umeng_fb_item_line_height = 0x7f08006f;
    public static final int umeng_fb_item_time_size = 0x7f080070;
    public static final int umeng_fb_normal_size = 0x7f080071;
    public static final int umeng_fb_record_btn_text_size = 0x7f080072;
    public static final int umeng_fb_spinner_padding_left = 0x7f080073;
    /**
     * Indices run without gaps from 0x0000 to 0x0073, which gives 116 IDs. Adding or removing a
     * dimen may renumber existing entries. Never store these numbers outside the running build or
     * copy them as literals.
     */
    public static final int unread_point_width = 0x7f080005;
}
