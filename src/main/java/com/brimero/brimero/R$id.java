package com.brimero.brimero;

/**
 * Each constant is an Android resource id in the form 0xPPTTEEEE: package 0x7f, type 0x0e, then a
 * 16-bit entry number. Layouts and menus refer to views by these same numbers. Changing a value
 * here by hand breaks the match with the resource table, and findViewById then returns null or the
 * wrong view.
 */
public final class R$id {
    /**
     * The entry numbers are not in name order. For example, 0x7f0e0057 is package 0x7f, type 0x0e,
     * entry 0x0057 = 87, while the next field is entry 0x013c = 316. Look ids up by name and never
     * infer one from its neighbours.
     */
    public static final int ID_editext_id = 0x7f0e0057;
    public static final int ID_id = 0x7f0e013c;
    public static final int action_bar = 0x7f0e0042;
    /**
     * This is entry 0x0000, the lowest in the type. The 514 constants here span entries 0x0000 to
     * 0x0201, which is exactly 514 slots. Any new id needs a slot the resource table assigns, not
     * a number chosen to fit.
     */
    public static final int action_bar_activity_content = 0x7f0e0000;
    public static final int action_bar_container = 0x7f0e0041;
    public static final int action_bar_root = 0x7f0e003d;
    public static final int action_bar_spinner = 0x7f0e0001;
    public static final int action_bar_subtitle = 0x7f0e0026;
    public static final int action_bar_title = 0x7f0e0025;
    public static final int action_context_bar = 0x7f0e0043;
    public static final int action_menu_divider = 0x7f0e0002;
    public static final int action_menu_presenter = 0x7f0e0003;
    public static final int action_mode_bar = 0x7f0e003f;
    public static final int action_mode_bar_stub = 0x7f0e003e;
    public static final int action_mode_close_button = 0x7f0e0027;
    /**
     * This is the highest entry, 0x0201 = 513. These ints are compile-time constants, so Java
     * copies them into every class that reads them. Code built against a different set of ids
     * keeps the old numbers until it is rebuilt.
     */
    public static final int action_settings = 0x7f0e0201;
    public static final int actionbar_id = 0x7f0e00ed;
    public static final int activity_chooser_view_content = 0x7f0e0028;
    public static final int ad_image = 0x7f0e016e;
    public static final int add_btn_id = 0x7f0e01cc;
    public static final int alarm_switch_id = 0x7f0e015b;
    public static final int alertTitle = 0x7f0e0032;
    public static final int all_count_id = 0x7f0e014d;
    /**
     * These short names share the id type with view ids. A view declaring an id of the same name
     * resolves to this same number rather than getting a new one.
     */
    public static final int always = 0x7f0e0018;
    public static final int article_cb_id = 0x7f0e00ab;
    public static final int assortment_content_view2_id = 0x7f0e0138;
    public static final int assortment_content_view_id = 0x7f0e00e5;
    public static final int assortment_menu_bg = 0x7f0e00f4;
    public static final int assortment_menu_text = 0x7f0e00f5;
    public static final int assortment_menu_view_id = 0x7f0e00e4;
    public static final int attrs_view_id = 0x7f0e009d;
    public static final int auto_scroll_view_pager_id = 0x7f0e01a7;
    public static final int back_view_id = 0x7f0e00ee;
    public static final int banner_tag1 = 0x7f0e0004;
    public static final int banner_tag2 = 0x7f0e0005;
    public static final int base_gridview_bg = 0x7f0e00c3;
    public static final int base_groupview_id = 0x7f0e006a;
    public static final int base_listview_bg = 0x7f0e00c5;
    public static final int beginning = 0x7f0e0015;
    public static final int bg_layout_id = 0x7f0e00fe;
    public static final int bottom_ic_id = 0x7f0e0152;
    public static final int bottom_layout_id = 0x7f0e008d;
    public static final int bottom_line_id = 0x7f0e0093;
    public static final int bottom_view_id = 0x7f0e00eb;
    public static final int brief_id = 0x7f0e0098;
    public static final int btn_id = 0x7f0e00b8;
    public static final int btn_layout_id = 0x7f0e008b;
    public static final int btn_left_id = 0x7f0e0090;
    /**
     * Declaration order does not follow the alphabet here or in the lines below, and it has no
     * effect. Only the assigned number matters.
     */
    public static final int cart_icon_id = 0x7f0e0091;
    public static final int buttonPanel = 0x7f0e0038;
    public static final int buy_btn_id = 0x7f0e00d5;
    public static final int buy_limit_layout_id = 0x7f0e00d2;
    /**
     * Entries 0x00d2 to 0x00d8 run in sequence across unrelated names. The numbers reflect the
     * table's assignment, not which screen a view belongs to.
     */
    public static final int notify_text_id = 0x7f0e00d3;
    public static final int phone_editext_id = 0x7f0e00d4;
    public static final int take_photo_btn1_id = 0x7f0e00d6;
    public static final int take_photo_btn2_id = 0x7f0e00d7;
    public static final int take_photo_btn3_id = 0x7f0e00d8;
    public static final int cancle_btn_id = 0x7f0e00b5;
    public static final int cancle_cause_list_id = 0x7f0e00d9;
    public static final int content_text_id = 0x7f0e00db;
    public static final int capture_container = 0x7f0e00ac;
    public static final int capture_crop_view = 0x7f0e00af;
    public static final int capture_mask_bottom = 0x7f0e00b2;
    public static final int capture_mask_left = 0x7f0e00b3;
    public static final int capture_mask_right = 0x7f0e00b4;
    public static final int capture_mask_top = 0x7f0e00ae;
    public static final int capture_preview = 0x7f0e00ad;
    public static final int capture_scan_line = 0x7f0e00b0;
    public static final int capture_scan_result = 0x7f0e00b1;
    /**
     * cb_1_id is 0x005d but cb_2_id is 0x0060, with def_l_cb_id and line_id between them. Code
     * must not reach the second box by adding 1 to the first.
     */
    public static final int cb_1_id = 0x7f0e005d;
    public static final int cb_2_id = 0x7f0e0060;
    public static final int cb_id = 0x7f0e00f6;
    public static final int cb_layout_id = 0x7f0e005b;
    public static final int cd_time_id = 0x7f0e01b2;
    public static final int center_view_id = 0x7f0e00c7;
    public static final int check = 0x7f0e0161;
    public static final int checkbox = 0x7f0e003a;
    public static final int city_id = 0x7f0e01fd;
    public static final int collapseActionView = 0x7f0e0019;
    public static final int collect_text_id = 0x7f0e008f;
    public static final int collection_desc_id = 0x7f0e00f9;
    public static final int collection_image_id = 0x7f0e00f7;
    public static final int collection_price_id = 0x7f0e00fa;
    public static final int collection_view_id = 0x7f0e007f;
    public static final int contentPanel = 0x7f0e0033;
    public static final int content_id = 0x7f0e0147;
    public static final int contern_btn_id = 0x7f0e00c8;
    public static final int count_id = 0x7f0e0150;
    public static final int count_pay_id = 0x7f0e01ba;
    public static final int country_image_id = 0x7f0e0095;
    public static final int country_name_id = 0x7f0e0096;
    public static final int coupon_content_1_id = 0x7f0e0157;
    public static final int coupon_content_2_id = 0x7f0e0158;
    public static final int coupon_menu_id = 0x7f0e0070;
    public static final int coupon_no_editext_id = 0x7f0e00ca;
    public static final int create_time_id = 0x7f0e01bb;
    public static final int custom = 0x7f0e0037;
    public static final int customPanel = 0x7f0e0036;
    public static final int dd_number_id = 0x7f0e01b1;
    public static final int dd_status_id = 0x7f0e01b0;
    public static final int dd_status_view_id = 0x7f0e0074;
    public static final int dd_view_id = 0x7f0e006c;
    public static final int decor_content_parent = 0x7f0e0040;
    public static final int def_l_cb_id = 0x7f0e005c;
    public static final int default_activity_button = 0x7f0e002b;
    public static final int delete_text_id = 0x7f0e0149;
    public static final int des_btn_id = 0x7f0e01ca;
    public static final int desc_area_editext_id = 0x7f0e005a;
    public static final int desc_location_id = 0x7f0e013e;
    public static final int dialog = 0x7f0e001d;
    public static final int diangdan_des_btn = 0x7f0e0085;
    public static final int discussion_editxt_id = 0x7f0e0108;
    public static final int disableHome = 0x7f0e000e;
    public static final int discussion_listview_id = 0x7f0e008c;
    public static final int district_id = 0x7f0e01fe;
    public static final int divider_id = 0x7f0e009c;
    public static final int dl_close_id = 0x7f0e00cd;
    public static final int dl_ok_id = 0x7f0e00e1;
    public static final int dl_wheel_id = 0x7f0e00e2;
    public static final int dropdown = 0x7f0e001e;
    public static final int edit_query = 0x7f0e0044;
    public static final int editext_account_id = 0x7f0e0051;
    public static final int editext_count_id = 0x7f0e01cb;
    public static final int editext_id = 0x7f0e01b4;
    public static final int editext_newpwd_id = 0x7f0e00a8;
    public static final int editext_phone_id = 0x7f0e00a9;
    public static final int editext_pwd_id = 0x7f0e0053;
    public static final int editext_th_count_id = 0x7f0e0062;
    public static final int editext_tk_cause_id = 0x7f0e0061;
    public static final int editext_vc_id = 0x7f0e00a7;
    public static final int end = 0x7f0e0016;
    public static final int expand_activities_button = 0x7f0e0029;
    public static final int expanded_menu = 0x7f0e0039;
    public static final int false_list_view_id = 0x7f0e013f;
    public static final int fb_reply_item_view_line = 0x7f0e0193;
    public static final int fb_reply_item_view_tag = 0x7f0e0192;
    public static final int forget_pwd_text_id = 0x7f0e0052;
    public static final int fragment = 0x7f0e0162;
    public static final int go_icon_id = 0x7f0e00f8;
    public static final int go_to_firstpage_btn = 0x7f0e0086;
    public static final int gridview_id = 0x7f0e00c4;
    public static final int gridview_initem_id = 0x7f0e012a;
    public static final int h_menus_id = 0x7f0e00e9;
    public static final int haoping_lv_id = 0x7f0e009f;
    public static final int head_bottom_line = 0x7f0e00f3;
    public static final int head_id = 0x7f0e0069;
    public static final int home = 0x7f0e0006;
    public static final int homeAsUp = 0x7f0e000f;
    public static final int home_icon_id = 0x7f0e008e;
    public static final int huodong_cd_time_view_id = 0x7f0e01e0;
    public static final int huodong_layout_id = 0x7f0e01de;
    public static final int huodong_price = 0x7f0e01e1;
    public static final int ic_left_id = 0x7f0e01b8;
    public static final int ic_right_id = 0x7f0e01b9;
    public static final int icon = 0x7f0e002d;
    public static final int icon_desc_location_id = 0x7f0e0059;
    public static final int icon_id = 0x7f0e0134;
    public static final int icon_qq_friend_id = 0x7f0e00dd;
    public static final int icon_qzone_id = 0x7f0e00de;
    public static final int icon_take_photo_id = 0x7f0e0067;
    public static final int icon_wb_id = 0x7f0e00dc;
    public static final int icon_wx_chome_id = 0x7f0e00e0;
    public static final int icon_wx_friend_id = 0x7f0e00df;
    public static final int ifRoom = 0x7f0e001a;
    public static final int image = 0x7f0e002a;
    /**
     * The image ids are not sequential by suffix. image1_id is 0x010a, image5_id is 0x010b,
     * image2_id is 0x010c, and image10_id is 0x0113. Iterating from image1_id + (n - 1) would land
     * on image5_id at n = 2. Keep an explicit array of these constants when looping over them.
     */
    public static final int image10_id = 0x7f0e0113;
    public static final int image11_id = 0x7f0e0114;
    public static final int image12_id = 0x7f0e0115;
    /**
     * image1_id (0x010a) and image2_id (0x010c) differ by 2 because image5_id takes 0x010b.
     */
    public static final int image1_id = 0x7f0e010a;
    public static final int image2_id = 0x7f0e010c;
    public static final int image3_id = 0x7f0e010d;
    public static final int image4_id = 0x7f0e010e;
    public static final int image5_id = 0x7f0e010b;
    public static final int image6_id = 0x7f0e010f;
    public static final int image7_id = 0x7f0e0110;
    public static final int image8_id = 0x7f0e0111;
    public static final int image9_id = 0x7f0e0112;
    public static final int image_delete_id = 0x7f0e0156;
    public static final int image_id = 0x7f0e0084;
    public static final int indicator_view_id = 0x7f0e007b;
    public static final int is_default_id = 0x7f0e013d;
    public static final int jiesuanview_id = 0x7f0e0076;
    public static final int joint_trust_login_type_text = 0x7f0e0054;
    public static final int js_list_view_id = 0x7f0e0071;
    public static final int last_price_id = 0x7f0e0073;
    public static final int layout0_id = 0x7f0e0118;
    /**
     * layout1 is 0x0133, but layout2 to layout5 are 0x01c3, 0x01c5, 0x01c7 and 0x01c9. Those are
     * interleaved with menu2 to menu5, so the layoutN names carry no arithmetic relation.
     */
    public static final int layout1 = 0x7f0e0133;
    /**
     * The layoutN_id series (0x01d2 to 0x01d7) is separate from the plain layoutN series above.
     * Mixing the two names finds a different view, or none.
     */
    public static final int layout1_id = 0x7f0e01d2;
    public static final int layout2 = 0x7f0e01c3;
    public static final int layout2_id = 0x7f0e01d3;
    public static final int layout3 = 0x7f0e01c5;
    public static final int layout3_id = 0x7f0e01d4;
    public static final int layout4 = 0x7f0e01c7;
    public static final int layout4_id = 0x7f0e01d5;
    public static final int layout5 = 0x7f0e01c9;
    public static final int layout5_id = 0x7f0e01d6;
    public static final int layout6_id = 0x7f0e01d7;
    public static final int layoutInScrollV = 0x7f0e01eb;
    public static final int layout_1 = 0x7f0e01e2;
    public static final int layout_2 = 0x7f0e01e4;
    public static final int layout_id = 0x7f0e0116;
    public static final int left_btn_id = 0x7f0e0078;
    public static final int left_text2_id = 0x7f0e01f9;
    public static final int left_text_id = 0x7f0e0072;
    public static final int limit_view_id = 0x7f0e01f6;
    public static final int line_id = 0x7f0e005e;
    public static final int line_zxtm_id = 0x7f0e012b;
    public static final int listMode = 0x7f0e000b;
    public static final int list_item = 0x7f0e002c;
    public static final int listview_id = 0x7f0e00c6;
    public static final int loadPgView = 0x7f0e01ee;
    public static final int loading = 0x7f0e0172;
    public static final int location_btn_id = 0x7f0e007c;
    public static final int location_btn_xz = 0x7f0e0068;
    public static final int location_cb_id = 0x7f0e013a;
    public static final int location_list_view_id = 0x7f0e007d;
    public static final int location_province_id = 0x7f0e0058;
    public static final int location_view_id = 0x7f0e006d;
    public static final int location_wheel_id = 0x7f0e00e3;
    public static final int login_or_register_btn_id = 0x7f0e01bd;
    public static final int login_out_btn_id = 0x7f0e00ea;
    public static final int logined_layout_id = 0x7f0e01be;
    public static final int mark_price_id = 0x7f0e0144;
    public static final int max_price_id = 0x7f0e0063;
    /**
     * menu1 and menu2 are consecutive (0x01c1 and 0x01c2), but menu3 is 0x01c4 because layout2
     * takes 0x01c3. Each later menuN is likewise 2 apart from the one before.
     */
    public static final int menu1 = 0x7f0e01c1;
    public static final int menu2 = 0x7f0e01c2;
    public static final int menu3 = 0x7f0e01c4;
    public static final int menu4 = 0x7f0e01c6;
    public static final int menu5 = 0x7f0e01c8;
    public static final int menu_icon_id = 0x7f0e0140;
    public static final int menu_layout_id = 0x7f0e0132;
    public static final int menu_text_id = 0x7f0e0135;
    public static final int miansui_text_id = 0x7f0e009b;
    public static final int middle = 0x7f0e0017;
    public static final int mobile_editext_id = 0x7f0e0056;
    public static final int mobile_phone_id = 0x7f0e013b;
    public static final int more_pinglun_layout_id = 0x7f0e00a4;
    public static final int ms_price_id = 0x7f0e01e5;
    public static final int multiply = 0x7f0e0020;
    public static final int mydingdan_view_id = 0x7f0e0081;
    public static final int myyouhuiquan_view_id = 0x7f0e0080;
    public static final int name1_id = 0x7f0e012e;
    public static final int name2_id = 0x7f0e012f;
    public static final int name_editext_id = 0x7f0e0055;
    public static final int name_id = 0x7f0e0104;
    public static final int never = 0x7f0e001b;
    public static final int niming_cb_id = 0x7f0e0109;
    public static final int no_huodong_layout_id = 0x7f0e01d8;
    public static final int no_open_layout_id = 0x7f0e0159;
    public static final int none = 0x7f0e0010;
    public static final int normal = 0x7f0e000c;
    public static final int open_time_id = 0x7f0e015a;
    public static final int order_create_time_id = 0x7f0e0077;
    public static final int order_number_id = 0x7f0e014a;
    public static final int order_text_id = 0x7f0e0082;
    public static final int params_menus_view1_id = 0x7f0e00ce;
    public static final int params_menus_view2_id = 0x7f0e00cf;
    public static final int params_text_id = 0x7f0e01d1;
    public static final int parentPanel = 0x7f0e002f;
    public static final int parent_layout = 0x7f0e01e9;
    /**
     * parms_view_1 is 0x01d0, higher than parms_view_2 (0x01ce) and parms_view_3 (0x01cf). The
     * suffix order is the reverse of the numeric order for the first entry.
     */
    public static final int parms_view_1 = 0x7f0e01d0;
    public static final int parms_view_2 = 0x7f0e01ce;
    public static final int parms_view_3 = 0x7f0e01cf;
    public static final int pay = 0x7f0e0160;
    public static final int pay_money_id = 0x7f0e00b9;
    public static final int pay_way_checkbox = 0x7f0e0141;
    public static final int pd_count_id = 0x7f0e0101;
    public static final int pd_counter_id = 0x7f0e00d1;
    public static final int pd_desc_id = 0x7f0e0103;
    public static final int pd_list_view_id = 0x7f0e006f;
    public static final int pd_name_id = 0x7f0e0151;
    public static final int pd_photo_id = 0x7f0e00cb;
    public static final int pd_price_id = 0x7f0e0100;
    public static final int pdcounter_view_layout_id = 0x7f0e00d0;
    public static final int pddesc_title_id = 0x7f0e0097;
    public static final int peisong_listview_d = 0x7f0e0088;
    public static final int peisong_way_view_id = 0x7f0e006e;
    public static final int phone_ms_view_id = 0x7f0e0089;
    public static final int phone_zx_grid_id = 0x7f0e01ed;
    public static final int phone_zx_gridview_id = 0x7f0e0139;
    public static final int phone_zx_layout_id = 0x7f0e0119;
    public static final int phone_zx_text_id = 0x7f0e01da;
    public static final int phonezx_view_id = 0x7f0e008a;
    public static final int pinglun_content_id = 0x7f0e00a3;
    public static final int pinglun_count_id = 0x7f0e009e;
    public static final int pinglun_layout_id = 0x7f0e00a0;
    public static final int pinglun_name_id = 0x7f0e00a1;
    /**
     * price1_id and price2_id are adjacent (0x0130 and 0x0131), while price3_id is 0x01dd. A loop
     * over the three cannot step by 1.
     */
    public static final int price1_id = 0x7f0e0130;
    public static final int price1_title_id = 0x7f0e01d9;
    public static final int price2_id = 0x7f0e0131;
    public static final int price2_title_id = 0x7f0e01db;
    public static final int price3_id = 0x7f0e01dd;
    public static final int price3_title_id = 0x7f0e01dc;
    public static final int price_count_layout_id = 0x7f0e00ff;
    public static final int price_id = 0x7f0e0083;
    public static final int price_layout_id = 0x7f0e0142;
    public static final int price_view_id = 0x7f0e0099;
    public static final int product_price = 0x7f0e015f;
    public static final int product_subject = 0x7f0e015e;
    public static final int productdesc_view_id = 0x7f0e00a5;
    public static final int progressBar = 0x7f0e00be;
    public static final int progressBar_id = 0x7f0e01e7;
    public static final int progressBar_layout_id = 0x7f0e01e6;
    public static final int progressBar_text_id = 0x7f0e01e8;
    public static final int progress_circular = 0x7f0e0007;
    public static final int progress_frame = 0x7f0e0170;
    public static final int progress_horizontal = 0x7f0e0008;
    public static final int progress_text_id = 0x7f0e01f2;
    public static final int progress_view_id = 0x7f0e006b;
    public static final int progressbar_id = 0x7f0e01f1;
    public static final int promoter_frame = 0x7f0e016f;
    public static final int province_id = 0x7f0e01fc;
    public static final int pull_to_load_footer_content = 0x7f0e0164;
    public static final int pull_to_load_footer_hint_textview = 0x7f0e0166;
    public static final int pull_to_load_footer_progressbar = 0x7f0e0165;
    public static final int pull_to_refresh_header_arrow = 0x7f0e016c;
    public static final int pull_to_refresh_header_content = 0x7f0e0167;
    public static final int pull_to_refresh_header_hint_textview = 0x7f0e0169;
    public static final int pull_to_refresh_header_progressbar = 0x7f0e016d;
    public static final int pull_to_refresh_header_text = 0x7f0e0168;
    public static final int pull_to_refresh_header_time = 0x7f0e016b;
    public static final int pull_to_refresh_last_update_time_text = 0x7f0e016a;
    public static final int pull_webview = 0x7f0e0163;
    public static final int radio = 0x7f0e003c;
    public static final int read_more1_id = 0x7f0e0124;
    public static final int read_more2_id = 0x7f0e0129;
    public static final int register_btn_id = 0x7f0e00aa;
    public static final int right_bottom_time_id = 0x7f0e015d;
    public static final int right_btn_id = 0x7f0e0079;
    public static final int right_image_id = 0x7f0e00f2;
    public static final int right_image_layout_id = 0x7f0e00f1;
    public static final int right_layout_id = 0x7f0e014f;
    public static final int right_text_id = 0x7f0e00f0;
    public static final int scan_btn_layout_id = 0x7f0e01b5;
    public static final int screen = 0x7f0e0021;
    public static final int scrollView = 0x7f0e0034;
    public static final int scrollView_id = 0x7f0e01ea;
    public static final int scroll_indicatior_view_id = 0x7f0e0094;
    public static final int search_badge = 0x7f0e0046;
    public static final int search_bar = 0x7f0e0045;
    public static final int search_btn_layout_id = 0x7f0e01b6;
    public static final int search_button = 0x7f0e0047;
    public static final int search_close_btn = 0x7f0e004c;
    public static final int search_edit_frame = 0x7f0e0048;
    public static final int search_editext_id = 0x7f0e00b6;
    public static final int search_go_btn = 0x7f0e004e;
    public static final int search_mag_icon = 0x7f0e0049;
    public static final int search_pds_view = 0x7f0e00b7;
    public static final int search_plate = 0x7f0e004a;
    public static final int search_src_text = 0x7f0e004b;
    public static final int search_voice_btn = 0x7f0e004f;
    public static final int select_dialog_listview = 0x7f0e0050;
    public static final int select_payway_list_id = 0x7f0e00ba;
    public static final int send_vc_text_id = 0x7f0e01f3;
    public static final int send_vc_view_id = 0x7f0e00a6;
    public static final int sh_listview_id = 0x7f0e00bb;
    public static final int shichang_price_id = 0x7f0e01e3;
    public static final int shopping_cart_listview_id = 0x7f0e00ec;
    public static final int shoppingcart_cb_id = 0x7f0e0148;
    public static final int shortcut = 0x7f0e003b;
    public static final int shouhou_listview_id = 0x7f0e014c;
    public static final int showCustom = 0x7f0e0011;
    public static final int showHome = 0x7f0e0012;
    public static final int showTitle = 0x7f0e0013;
    public static final int sort_iamge_id = 0x7f0e0153;
    public static final int split_action_bar = 0x7f0e0009;
    public static final int src_atop = 0x7f0e0022;
    public static final int src_in = 0x7f0e0023;
    public static final int src_over = 0x7f0e0024;
    public static final int stars_view_id = 0x7f0e00a2;
    /**
     * These three are consecutive (0x0105 to 0x0107). That happens to hold here but is not
     * promised by the numbering, so code should still list them by name.
     */
    public static final int startspj_view1_id = 0x7f0e0105;
    public static final int startspj_view2_id = 0x7f0e0106;
    public static final int startspj_view3_id = 0x7f0e0107;
    public static final int status_msg = 0x7f0e0171;
    public static final int status_text_id = 0x7f0e014b;
    public static final int store_id = 0x7f0e00cc;
    public static final int submit_area = 0x7f0e004d;
    public static final int suilv_text_id = 0x7f0e0102;
    public static final int sum_price_id = 0x7f0e01f4;
    public static final int tabMode = 0x7f0e000d;
    public static final int tab_bottom_menus = 0x7f0e01f7;
    public static final int tab_top_menus = 0x7f0e01cd;
    public static final int tab_viewpager_id = 0x7f0e007e;
    public static final int tax_desc_text_id = 0x7f0e009a;
    /**
     * text1_id to text3_id are 0x011d to 0x011f, then text4_id jumps to 0x0121 because
     * yh_layout1_id takes 0x0120. Similarly, text7_id is 0x0126 after yh_layout2_id at 0x0125.
     */
    public static final int text1_id = 0x7f0e011d;
    public static final int text2_id = 0x7f0e011e;
    public static final int text3_id = 0x7f0e011f;
    /**
     * text4_id to text6_id are 0x0121 to 0x0123, and read_more1_id follows at 0x0124.
     */
    public static final int text4_id = 0x7f0e0121;
    public static final int text5_id = 0x7f0e0122;
    public static final int text6_id = 0x7f0e0123;
    public static final int text7_id = 0x7f0e0126;
    public static final int text8_id = 0x7f0e0127;
    public static final int text9_id = 0x7f0e0128;
    public static final int textSpacerNoButtons = 0x7f0e0035;
    public static final int text_desc_id = 0x7f0e0136;
    public static final int text_id = 0x7f0e01fb;
    public static final int time_id = 0x7f0e0117;
    /**
     * time_id_1 to time_id_6 occupy 0x01a8 to 0x01ad, and time_mh_1 and time_mh_2 follow at 0x01ae
     * and 0x01af. The two series are contiguous with each other but are distinct ids.
     */
    public static final int time_id_1 = 0x7f0e01a8;
    public static final int time_id_2 = 0x7f0e01a9;
    public static final int time_id_3 = 0x7f0e01aa;
    public static final int time_id_4 = 0x7f0e01ab;
    public static final int time_id_5 = 0x7f0e01ac;
    public static final int time_id_6 = 0x7f0e01ad;
    public static final int time_layout_id = 0x7f0e015c;
    public static final int time_mh_1 = 0x7f0e01ae;
    public static final int time_mh_2 = 0x7f0e01af;
    public static final int time_title_id = 0x7f0e01df;
    public static final int titl_id = 0x7f0e0137;
    public static final int title = 0x7f0e002e;
    /**
     * title1_id to title3_id are 0x00fb to 0x00fd, but title4_id to title6_id are 0x011a to
     * 0x011c. The gap is 0x1d = 29 entries, so titleN cannot be computed from title1_id.
     */
    public static final int title1_id = 0x7f0e00fb;
    public static final int title2_id = 0x7f0e00fc;
    public static final int title3_id = 0x7f0e00fd;
    public static final int title4_id = 0x7f0e011a;
    public static final int title5_id = 0x7f0e011b;
    public static final int title6_id = 0x7f0e011c;
    public static final int title_id = 0x7f0e00ef;
    public static final int title_template = 0x7f0e0031;
    public static final int title_view_id = 0x7f0e012c;
    public static final int tk_desc_listview_id = 0x7f0e00bd;
    public static final int tk_desc_top_view_id = 0x7f0e00bc;
    public static final int tk_explain_editext_id = 0x7f0e0065;
    public static final int tk_or_th_layout_id = 0x7f0e005f;
    public static final int tk_price_editext_id = 0x7f0e0064;
    public static final int tk_price_id = 0x7f0e014e;
    public static final int topPanel = 0x7f0e0030;
    public static final int top_layout = 0x7f0e01ef;
    public static final int top_layout2 = 0x7f0e01ec;
    public static final int top_menu = 0x7f0e01f0;
    public static final int top_msg_layout_id = 0x7f0e01b3;
    public static final int top_sort_menu_id = 0x7f0e0087;
    public static final int top_text_id = 0x7f0e00c9;
    public static final int top_view_id = 0x7f0e00e8;
    public static final int total_pay_view = 0x7f0e0075;
    public static final int tuikuan_desc_content = 0x7f0e0155;
    public static final int tuikuan_desc_title = 0x7f0e0154;
    /**
     * Entries 0x0173 to 0x01a6 form one contiguous block under a shared prefix. They are addressed
     * only by name, like the rest of this class.
     */
    public static final int umeng_common_icon_view = 0x7f0e0173;
    public static final int umeng_common_notification = 0x7f0e0177;
    public static final int umeng_common_notification_controller = 0x7f0e0174;
    public static final int umeng_common_progress_bar = 0x7f0e017a;
    public static final int umeng_common_progress_text = 0x7f0e0179;
    public static final int umeng_common_rich_notification_cancel = 0x7f0e0176;
    public static final int umeng_common_rich_notification_continue = 0x7f0e0175;
    public static final int umeng_common_title = 0x7f0e0178;
    public static final int umeng_fb_action_collapse = 0x7f0e0183;
    public static final int umeng_fb_audio_dialog_count_down_tag_tv = 0x7f0e0181;
    public static final int umeng_fb_audio_dialog_count_down_tv = 0x7f0e017f;
    public static final int umeng_fb_audio_dialog_count_tv = 0x7f0e0180;
    public static final int umeng_fb_audio_dialog_layout = 0x7f0e017e;
    public static final int umeng_fb_contact_spinner = 0x7f0e018d;
    public static final int umeng_fb_contact_title = 0x7f0e0182;
    public static final int umeng_fb_container = 0x7f0e017b;
    public static final int umeng_fb_help_pager = 0x7f0e017d;
    public static final int umeng_fb_help_tabs = 0x7f0e017c;
    public static final int umeng_fb_image_detail_imageview = 0x7f0e0189;
    public static final int umeng_fb_input_layout = 0x7f0e018a;
    public static final int umeng_fb_keyboard_tag_btn = 0x7f0e0194;
    public static final int umeng_fb_plus_btn = 0x7f0e0191;
    public static final int umeng_fb_question = 0x7f0e0188;
    public static final int umeng_fb_record_btn = 0x7f0e0195;
    public static final int umeng_fb_record_tag_btn = 0x7f0e0190;
    public static final int umeng_fb_reply_audio_duration = 0x7f0e0199;
    public static final int umeng_fb_reply_audio_layout = 0x7f0e0197;
    public static final int umeng_fb_reply_audio_play_anim = 0x7f0e0198;
    public static final int umeng_fb_reply_content = 0x7f0e019c;
    public static final int umeng_fb_reply_content_layout = 0x7f0e0196;
    public static final int umeng_fb_reply_date = 0x7f0e019a;
    public static final int umeng_fb_reply_image = 0x7f0e019d;
    public static final int umeng_fb_reply_item_view_line = 0x7f0e018c;
    public static final int umeng_fb_reply_item_view_tag = 0x7f0e018b;
    public static final int umeng_fb_reply_list = 0x7f0e0187;
    public static final int umeng_fb_resend = 0x7f0e019b;
    public static final int umeng_fb_send_btn = 0x7f0e018e;
    public static final int umeng_fb_send_content = 0x7f0e018f;
    public static final int umeng_fb_send_layout = 0x7f0e0185;
    public static final int umeng_fb_spinnerTarget = 0x7f0e0184;
    public static final int umeng_fb_swipe_container = 0x7f0e0186;
    public static final int umeng_fb_welcome_info = 0x7f0e019e;
    public static final int umeng_update_content = 0x7f0e01a2;
    public static final int umeng_update_frame = 0x7f0e019f;
    public static final int umeng_update_id_cancel = 0x7f0e01a5;
    public static final int umeng_update_id_check = 0x7f0e01a3;
    public static final int umeng_update_id_close = 0x7f0e01a1;
    public static final int umeng_update_id_ignore = 0x7f0e01a6;
    public static final int umeng_update_id_ok = 0x7f0e01a4;
    public static final int umeng_update_wifi_indicator = 0x7f0e01a0;
    public static final int unlogin_layout_id = 0x7f0e01bc;
    public static final int unread_point_id = 0x7f0e0092;
    public static final int up = 0x7f0e000a;
    public static final int uploadimages_view_id = 0x7f0e0066;
    public static final int useLogo = 0x7f0e0014;
    public static final int user_account = 0x7f0e01c0;
    public static final int user_portrait_id = 0x7f0e01bf;
    /**
     * v_menus_1_id and v_menus_2_id (0x00e6 and 0x00e7) are not adjacent to v_menus_id (0x00da).
     * The plain name is its own id, not the start of the numbered pair.
     */
    public static final int v_menus_1_id = 0x7f0e00e6;
    public static final int v_menus_2_id = 0x7f0e00e7;
    public static final int v_menus_id = 0x7f0e00da;
    public static final int view_layout_id = 0x7f0e01b7;
    public static final int view_phone_ms_finished_id = 0x7f0e0145;
    public static final int view_phone_ms_running_id = 0x7f0e0146;
    public static final int viewpager_id = 0x7f0e007a;
    public static final int webview_id = 0x7f0e00bf;
    public static final int widget_btn_id = 0x7f0e0200;
    public static final int widget_btn_layout_id = 0x7f0e01ff;
    public static final int withText = 0x7f0e001c;
    public static final int wl_company_editext_id = 0x7f0e01f8;
    public static final int wl_company_listview_id = 0x7f0e00c0;
    public static final int wl_listview_id = 0x7f0e00c1;
    public static final int wl_number_editext_id = 0x7f0e01fa;
    public static final int wrap_content = 0x7f0e001f;
    public static final int yh_layout1_id = 0x7f0e0120;
    public static final int yh_layout2_id = 0x7f0e0125;
    public static final int yh_price_layout_id = 0x7f0e0143;
    public static final int youhui_price_id = 0x7f0e01f5;
    public static final int zxtm_list_view_id = 0x7f0e012d;
    public static final int zxtm_pagerview_id = 0x7f0e00c2;
}
