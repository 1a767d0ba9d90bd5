package com.brimero.brimero;

/**
 * Each field is a platform resource ID for one string, in the form 0xPPTTEEEE: package byte, type
 * byte, then a 16-bit entry index. For example, 0x7f07000d has package 0x7f, type 0x07 and entry
 * 0x000d, which is 13. All 375 fields share the prefix 0x7f07, and their entry indices cover
 * 0x0000 through 0x0176 exactly once, with no gaps or repeats. Every value is positive and
 * nonzero, so 0 never collides with a real entry here. The fields are static final int constants,
 * so Java copies their values into any class that reads them at compile time. If a value here
 * changes, every class that reads it must be recompiled, or it keeps the old number.
 */
public final class R$string {
    /**
     * The fields are sorted by ASCII name, and capital letters sort before lowercase ones ('U' is
     * 0x55, 'a' is 0x61), so the UM entries come first. Their IDs run 0x7f07000d to 0x7f07001a,
     * continuing after the abc entries that end at 0x7f07000c.
     */
    public static final int UMAppUpdate = 0x7f07000d;
    public static final int UMBreak_Network = 0x7f07000e;
    public static final int UMDialog_InstallAPK = 0x7f07000f;
    public static final int UMGprsCondition = 0x7f070010;
    public static final int UMIgnore = 0x7f070011;
    public static final int UMNewVersion = 0x7f070012;
    public static final int UMNotNow = 0x7f070013;
    public static final int UMTargetSize = 0x7f070014;
    public static final int UMToast_IsUpdating = 0x7f070015;
    public static final int UMUpdateCheck = 0x7f070016;
    public static final int UMUpdateContent = 0x7f070017;
    public static final int UMUpdateNow = 0x7f070018;
    public static final int UMUpdateSize = 0x7f070019;
    public static final int UMUpdateTitle = 0x7f07001a;
    /**
     * This is the lowest entry in the table, index 0x0000. The abc entries do not follow one run:
     * this one and the ones through abc_shareactionprovider_share_with_application take 0x0000 to
     * 0x000c. The others take 0x001b to 0x001e. Field order here is not ID order.
     */
    public static final int abc_action_bar_home_description = 0x7f070000;
    /**
     * This entry jumps to 0x001b, after the last UM entry at 0x001a, although it sits among the
     * abc fields near index 0.
     */
    public static final int abc_action_bar_home_description_format = 0x7f07001b;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f07001c;
    public static final int abc_action_bar_up_description = 0x7f070001;
    public static final int abc_action_menu_overflow_description = 0x7f070002;
    public static final int abc_action_mode_done = 0x7f070003;
    public static final int abc_activity_chooser_view_see_all = 0x7f070004;
    public static final int abc_activitychooserview_choose_application = 0x7f070005;
    /**
     * This is part of the second abc run, 0x001b to 0x001e. It sits between entries numbered
     * 0x0005 and 0x0006 in field order.
     */
    public static final int abc_search_hint = 0x7f07001d;
    public static final int abc_searchview_description_clear = 0x7f070006;
    public static final int abc_searchview_description_query = 0x7f070007;
    public static final int abc_searchview_description_search = 0x7f070008;
    public static final int abc_searchview_description_submit = 0x7f070009;
    public static final int abc_searchview_description_voice = 0x7f07000a;
    public static final int abc_shareactionprovider_share_with = 0x7f07000b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f07000c;
    /**
     * This is the last entry of the second abc run, at 0x001e. The next field starts the long run
     * at 0x001f.
     */
    public static final int abc_toolbar_collapse_description = 0x7f07001e;
    /**
     * From here to the end of the class, IDs rise by exactly one per field in field order, from
     * 0x7f07001f up to 0x7f070176. That is 0x0176 − 0x001f + 1 = 344 entries.
     */
    public static final int about_ours = 0x7f07001f;
    public static final int action_settings = 0x7f070020;
    public static final int add_location = 0x7f070021;
    public static final int add_location_explain = 0x7f070022;
    public static final int add_location_phone_number = 0x7f070023;
    public static final int add_to_shopingcart = 0x7f070024;
    public static final int agree_th = 0x7f070025;
    public static final int all_data_show = 0x7f070026;
    public static final int app_name = 0x7f070027;
    public static final int apply_shouhou = 0x7f070028;
    public static final int article_readed = 0x7f070029;
    public static final int article_yh = 0x7f07002a;
    public static final int assortment = 0x7f07002b;
    public static final int bushui_quanmian_daoding = 0x7f07002c;
    public static final int buy = 0x7f07002d;
    public static final int buy_now = 0x7f07002e;
    public static final int cache_clear_succeed = 0x7f07002f;
    public static final int call = 0x7f070030;
    /**
     * The eight cause entries have consecutive IDs, 0x7f070031 through 0x7f070038. Code that steps
     * from one to the next by adding 1 depends on that adjacency. In this table, the IDs follow
     * name order. A name like cancel_dd_cause_10 would sort between _1 and _2, not after _8.
     */
    public static final int cancel_dd_cause_1 = 0x7f070031;
    public static final int cancel_dd_cause_2 = 0x7f070032;
    public static final int cancel_dd_cause_3 = 0x7f070033;
    public static final int cancel_dd_cause_4 = 0x7f070034;
    public static final int cancel_dd_cause_5 = 0x7f070035;
    public static final int cancel_dd_cause_6 = 0x7f070036;
    public static final int cancel_dd_cause_7 = 0x7f070037;
    public static final int cancel_dd_cause_8 = 0x7f070038;
    /**
     * These names are separate entries from the cancel_dd_cause entries above. Each has its own
     * ID, starting at 0x7f070039.
     */
    public static final int cancle = 0x7f070039;
    public static final int cancle_cause = 0x7f07003a;
    public static final int cancle_dingdan = 0x7f07003b;
    public static final int cexiao_application = 0x7f07003c;
    public static final int chaoshihui = 0x7f07003d;
    public static final int clear_cache = 0x7f07003e;
    public static final int click_again_to_exit = 0x7f07003f;
    public static final int collection = 0x7f070040;
    public static final int commit = 0x7f070041;
    public static final int commit_apply = 0x7f070042;
    public static final int commit_dingdan = 0x7f070043;
    public static final int connect_time_out = 0x7f070044;
    public static final int contact_customer_service = 0x7f070045;
    public static final int contact_info = 0x7f070046;
    public static final int conter_cancle_dd = 0x7f070047;
    public static final int conter_cancle_pd_in_cart = 0x7f070048;
    public static final int contern = 0x7f070049;
    public static final int contern__cancle_dd = 0x7f07004a;
    public static final int contern_cancle_pay = 0x7f07004b;
    public static final int contern_location = 0x7f07004c;
    public static final int count = 0x7f07004d;
    public static final int da_cu = 0x7f07004e;
    public static final int daifahuo = 0x7f07004f;
    public static final int daifukuan = 0x7f070050;
    public static final int daipingjia = 0x7f070051;
    public static final int daishouhuo = 0x7f070052;
    public static final int dd_deleted = 0x7f070053;
    public static final int dd_finished = 0x7f070054;
    public static final int delete = 0x7f070055;
    public static final int delete_dd = 0x7f070056;
    public static final int delete_dd_contern = 0x7f070057;
    public static final int dingdan_all = 0x7f070058;
    public static final int dingdan_commited = 0x7f070059;
    public static final int dingdan_contern = 0x7f07005a;
    public static final int dingdan_daifahuo = 0x7f07005b;
    public static final int dingdan_daifukuan = 0x7f07005c;
    public static final int dingdan_daipingjia = 0x7f07005d;
    public static final int dingdan_daishouhuo = 0x7f07005e;
    public static final int dingdan_des = 0x7f07005f;
    public static final int dingdan_desc = 0x7f070060;
    public static final int dingdan_no = 0x7f070061;
    public static final int dingdan_number = 0x7f070062;
    public static final int dingdan_pay_way = 0x7f070063;
    public static final int dingdan_price = 0x7f070064;
    public static final int dingdan_status = 0x7f070065;
    public static final int dingdan_time = 0x7f070066;
    public static final int discussion_hint = 0x7f070067;
    public static final int discussion_niming = 0x7f070068;
    public static final int dl_buy_now_limit = 0x7f070069;
    public static final int duihuan_youhuiquan = 0x7f07006a;
    public static final int fill_acctoun_newpwd_vc = 0x7f07006b;
    public static final int fill_acctoun_pwd = 0x7f07006c;
    public static final int fill_acctoun_pwd_vc = 0x7f07006d;
    public static final int fill_acctoun_vc = 0x7f07006e;
    public static final int fill_data = 0x7f07006f;
    public static final int fill_moblie = 0x7f070070;
    public static final int finished = 0x7f070071;
    public static final int first_page = 0x7f070072;
    public static final int forget_pwd = 0x7f070073;
    public static final int forget_pwd_title = 0x7f070074;
    public static final int form_error = 0x7f070075;
    public static final int form_error_mobile = 0x7f070076;
    public static final int freight = 0x7f070077;
    public static final int go_to_firstpage = 0x7f070078;
    public static final int go_to_ms = 0x7f070079;
    public static final int go_to_pay = 0x7f07007a;
    public static final int go_to_see = 0x7f07007b;
    public static final int guanshui_price = 0x7f07007c;
    public static final int hello_world = 0x7f07007d;
    public static final int help_and_back_explain = 0x7f07007e;
    public static final int hepler_back = 0x7f07007f;
    public static final int huodong_price = 0x7f070080;
    public static final int huodong_youhui = 0x7f070081;
    public static final int input_desc_location = 0x7f070082;
    public static final int input_duihuan_number = 0x7f070083;
    public static final int input_here = 0x7f070084;
    public static final int input_id = 0x7f070085;
    public static final int input_name = 0x7f070086;
    public static final int input_new_pwd = 0x7f070087;
    public static final int input_phone_mail_huiyuan = 0x7f070088;
    public static final int input_phone_number = 0x7f070089;
    public static final int input_pingjia = 0x7f07008a;
    public static final int input_province_city = 0x7f07008b;
    public static final int input_pwd = 0x7f07008c;
    public static final int input_tk_explain = 0x7f07008d;
    public static final int input_tk_pirce = 0x7f07008e;
    public static final int input_vcf_code = 0x7f07008f;
    public static final int is_clear_cacha = 0x7f070090;
    public static final int jiesuan = 0x7f070091;
    public static final int joint_login = 0x7f070092;
    public static final int joint_login_has_number = 0x7f070093;
    public static final int joint_login_no_number = 0x7f070094;
    public static final int joint_now = 0x7f070095;
    public static final int ke_bu_tian = 0x7f070096;
    public static final int ke_bu_xuan = 0x7f070097;
    public static final int load_waiting = 0x7f070098;
    public static final int location_manage = 0x7f070099;
    public static final int login = 0x7f07009a;
    public static final int login_other_way = 0x7f07009b;
    public static final int login_out = 0x7f07009c;
    public static final int login_succeed = 0x7f07009d;
    public static final int longin_out_contern = 0x7f07009e;
    public static final int more = 0x7f07009f;
    public static final int my_collection = 0x7f0700a0;
    /**
     * Among the dingdan_ names, my_dingdan is at 0x7f0700a1, which is well away from the dingdan_*
     * block at 0x7f070058 to 0x7f070066. Lookups by name prefix do not see them as one range.
     */
    public static final int my_dingdan = 0x7f0700a1;
    public static final int my_jifen = 0x7f0700a2;
    public static final int my_brimero = 0x7f0700a3;
    public static final int my_youhuiquan = 0x7f0700a4;
    public static final int no_more_data = 0x7f0700a5;
    public static final int none_data = 0x7f0700a6;
    public static final int none_data_pinglun = 0x7f0700a7;
    public static final int none_gallery_pic = 0x7f0700a8;
    public static final int none_input = 0x7f0700a9;
    public static final int not_more_three_images = 0x7f0700aa;
    public static final int null_phone_isunable = 0x7f0700ab;
    public static final int ok = 0x7f0700ac;
    public static final int only_tuikuan = 0x7f0700ad;
    public static final int open_notify = 0x7f0700ae;
    public static final int outdate = 0x7f0700af;
    public static final int pay_commit = 0x7f0700b0;
    public static final int pay_now = 0x7f0700b1;
    public static final int pay_succeed = 0x7f0700b2;
    public static final int pay_total_money = 0x7f0700b3;
    public static final int pay_way_weixin = 0x7f0700b4;
    public static final int pay_way_yinlian = 0x7f0700b5;
    public static final int pay_way_zhifubao = 0x7f0700b6;
    public static final int pd_bs = 0x7f0700b7;
    public static final int pd_danwei = 0x7f0700b8;
    public static final int pd_params = 0x7f0700b9;
    public static final int pd_pics = 0x7f0700ba;
    public static final int pd_selected = 0x7f0700bb;
    public static final int pd_total_price = 0x7f0700bc;
    public static final int peisong_price = 0x7f0700bd;
    public static final int phone = 0x7f0700be;
    public static final int phone_miaosha = 0x7f0700bf;
    public static final int phone_ms_explain = 0x7f0700c0;
    public static final int phone_ms_explain_desc = 0x7f0700c1;
    public static final int phone_ms_finished = 0x7f0700c2;
    public static final int phone_ms_start_t = 0x7f0700c3;
    public static final int phone_ms_title = 0x7f0700c4;
    public static final int phone_zx = 0x7f0700c5;
    public static final int photo_gallery = 0x7f0700c6;
    public static final int pingfen = 0x7f0700c7;
    public static final int pingfen_for_yh = 0x7f0700c8;
    public static final int pingjia = 0x7f0700c9;
    public static final int pinglunlist_title = 0x7f0700ca;
    public static final int pinpai_temai = 0x7f0700cb;
    public static final int please_read_article = 0x7f0700cc;
    public static final int point_all = 0x7f0700cd;
    public static final int point_fearture = 0x7f0700ce;
    public static final int point_size = 0x7f0700cf;
    public static final int priase_volume = 0x7f0700d0;
    public static final int price = 0x7f0700d1;
    public static final int price_ms = 0x7f0700d2;
    public static final int price_shichang = 0x7f0700d3;
    public static final int product_desc = 0x7f0700d4;
    public static final int products_heji = 0x7f0700d5;
    public static final int pull_to_refresh_footer_hint_ready = 0x7f0700d6;
    public static final int pull_to_refresh_header_hint_loading = 0x7f0700d7;
    public static final int pull_to_refresh_header_hint_normal = 0x7f0700d8;
    public static final int pull_to_refresh_header_hint_normal2 = 0x7f0700d9;
    public static final int pull_to_refresh_header_hint_ready = 0x7f0700da;
    public static final int pull_to_refresh_header_last_time = 0x7f0700db;
    public static final int pull_to_refresh_network_error = 0x7f0700dc;
    public static final int pull_to_refresh_no_more_data = 0x7f0700dd;
    public static final int pull_to_refresh_refreshing_label = 0x7f0700de;
    public static final int pushmsg_center_load_more_ongoing_text = 0x7f0700df;
    public static final int pushmsg_center_no_more_msg = 0x7f0700e0;
    public static final int pushmsg_center_pull_down_text = 0x7f0700e1;
    public static final int pushmsg_center_pull_down_update_time = 0x7f0700e2;
    public static final int pushmsg_center_pull_release_text = 0x7f0700e3;
    public static final int pushmsg_center_pull_up_text = 0x7f0700e4;
    public static final int qr_scan = 0x7f0700e5;
    public static final int read_more_pingjia = 0x7f0700e6;
    public static final int receive_coupon_succeed = 0x7f0700e7;
    public static final int register = 0x7f0700e8;
    public static final int reset_pwd = 0x7f0700e9;
    public static final int sale_volume = 0x7f0700ea;
    public static final int scan_explain = 0x7f0700eb;
    public static final int sdcard_unavaiable = 0x7f0700ec;
    public static final int search = 0x7f0700ed;
    public static final int see_wuliu = 0x7f0700ee;
    public static final int selcte_one = 0x7f0700ef;
    public static final int select_location = 0x7f0700f0;
    public static final int select_logistics_company = 0x7f0700f1;
    /**
     * This and selet_pay_way below (0x7f0700f4) are two distinct entries with different IDs. Code
     * that uses one does not read the text of the other.
     */
    public static final int select_pay_way = 0x7f0700f2;
    public static final int select_tuikuan_type = 0x7f0700f3;
    public static final int selet_pay_way = 0x7f0700f4;
    public static final int send_vfc_code = 0x7f0700f5;
    public static final int server_times = 0x7f0700f6;
    public static final int service_phone = 0x7f0700f7;
    public static final int service_phone_number = 0x7f0700f8;
    /**
     * This and set_defualt_location (0x7f0700fa) are two distinct entries with adjacent IDs.
     * Changing the text of one leaves the other as it is.
     */
    public static final int set_default_location = 0x7f0700f9;
    public static final int set_defualt_location = 0x7f0700fa;
    public static final int set_location = 0x7f0700fb;
    public static final int shichang_price = 0x7f0700fc;
    public static final int shopping_cart = 0x7f0700fd;
    public static final int shouhou_server = 0x7f0700fe;
    public static final int take_phot_explain = 0x7f0700ff;
    public static final int take_photo = 0x7f070100;
    public static final int tariff = 0x7f070101;
    public static final int tb_munion_tip_download_prefix = 0x7f070102;
    public static final int tese_shichang = 0x7f070103;
    public static final int th_count = 0x7f070104;
    public static final int time_hour = 0x7f070105;
    public static final int time_min = 0x7f070106;
    public static final int time_sec = 0x7f070107;
    /**
     * The tk_cause_1 to tk_cause_4 entries that follow sit at 0x7f070109 to 0x7f07010c, one apart.
     * tk_cause itself is the entry just before them, at 0x7f070108, so tk_cause + 1 is tk_cause_1.
     */
    public static final int tk_cause = 0x7f070108;
    public static final int tk_cause_1 = 0x7f070109;
    public static final int tk_cause_2 = 0x7f07010a;
    public static final int tk_cause_3 = 0x7f07010b;
    public static final int tk_cause_4 = 0x7f07010c;
    public static final int tk_date = 0x7f07010d;
    /**
     * The wait_result entries alternate with their _do forms: 1 at 0x10e, 1_do at 0x10f, 2 at
     * 0x110, 2_do at 0x111. This follows name order, because "_do" sorts after the bare name.
     */
    public static final int tk_desc_wait_result1 = 0x7f07010e;
    public static final int tk_desc_wait_result1_do = 0x7f07010f;
    public static final int tk_desc_wait_result2 = 0x7f070110;
    public static final int tk_desc_wait_result2_do = 0x7f070111;
    public static final int tk_explain = 0x7f070112;
    public static final int tk_finished = 0x7f070113;
    public static final int tk_number = 0x7f070114;
    public static final int tk_price = 0x7f070115;
    public static final int tk_type = 0x7f070116;
    public static final int to_comment_succeed = 0x7f070117;
    public static final int total_price = 0x7f070118;
    public static final int tuihuo_tuikuan = 0x7f070119;
    public static final int tuikuan_desc = 0x7f07011a;
    public static final int umeng_common_action_cancel = 0x7f07011b;
    public static final int umeng_common_action_continue = 0x7f07011c;
    public static final int umeng_common_action_info_exist = 0x7f07011d;
    public static final int umeng_common_action_pause = 0x7f07011e;
    public static final int umeng_common_download_failed = 0x7f07011f;
    public static final int umeng_common_download_finish = 0x7f070120;
    public static final int umeng_common_download_notification_prefix = 0x7f070121;
    public static final int umeng_common_icon = 0x7f070122;
    public static final int umeng_common_info_interrupt = 0x7f070123;
    public static final int umeng_common_network_break_alert = 0x7f070124;
    public static final int umeng_common_patch_finish = 0x7f070125;
    public static final int umeng_common_pause_notification_prefix = 0x7f070126;
    public static final int umeng_common_silent_download_finish = 0x7f070127;
    public static final int umeng_common_start_download_notification = 0x7f070128;
    public static final int umeng_common_start_patch_notification = 0x7f070129;
    public static final int umeng_fb_back = 0x7f07012a;
    public static final int umeng_fb_change_contact_title = 0x7f07012b;
    public static final int umeng_fb_contact_email = 0x7f07012c;
    public static final int umeng_fb_contact_info = 0x7f07012d;
    public static final int umeng_fb_contact_info_hint = 0x7f07012e;
    public static final int umeng_fb_contact_key_email = 0x7f07012f;
    public static final int umeng_fb_contact_key_other = 0x7f070130;
    public static final int umeng_fb_contact_key_phone = 0x7f070131;
    public static final int umeng_fb_contact_key_qq = 0x7f070132;
    public static final int umeng_fb_contact_other = 0x7f070133;
    public static final int umeng_fb_contact_phone = 0x7f070134;
    public static final int umeng_fb_contact_qq = 0x7f070135;
    public static final int umeng_fb_contact_save = 0x7f070136;
    public static final int umeng_fb_count_down = 0x7f070137;
    public static final int umeng_fb_feedback = 0x7f070138;
    public static final int umeng_fb_no_record_permission = 0x7f070139;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f07013a;
    public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f07013b;
    public static final int umeng_fb_notification_ticker_text = 0x7f07013c;
    public static final int umeng_fb_please_select_picture = 0x7f07013d;
    public static final int umeng_fb_press_speech = 0x7f07013e;
    public static final int umeng_fb_record_fail = 0x7f07013f;
    public static final int umeng_fb_record_time_short = 0x7f070140;
    public static final int umeng_fb_release_cancel = 0x7f070141;
    public static final int umeng_fb_release_send = 0x7f070142;
    public static final int umeng_fb_reply_content_default = 0x7f070143;
    public static final int umeng_fb_send = 0x7f070144;
    public static final int umeng_fb_send_fail = 0x7f070145;
    public static final int umeng_fb_sending = 0x7f070146;
    public static final int umeng_fb_slide_up_cancel = 0x7f070147;
    public static final int umeng_fb_time_minutes_ago = 0x7f070148;
    public static final int umeng_fb_time_pre_year_format = 0x7f070149;
    public static final int umeng_fb_time_right_now = 0x7f07014a;
    public static final int umeng_fb_time_this_year_format = 0x7f07014b;
    public static final int umeng_fb_title = 0x7f07014c;
    public static final int umeng_fb_write_contact_title = 0x7f07014d;
    public static final int unlogin = 0x7f07014e;
    public static final int unuseed = 0x7f07014f;
    public static final int update_location = 0x7f070150;
    public static final int use_youhuiquan = 0x7f070151;
    public static final int useed = 0x7f070152;
    public static final int users_total_pingjia = 0x7f070153;
    public static final int vcode_get = 0x7f070154;
    public static final int version = 0x7f070155;
    public static final int version_code = 0x7f070156;
    public static final int wait_busniness_contern = 0x7f070157;
    public static final int wait_busniness_sh_contern = 0x7f070158;
    public static final int wait_tk_apply = 0x7f070159;
    public static final int weibosdk_demo_toast_auth_canceled = 0x7f07015a;
    public static final int weibosdk_demo_toast_auth_failed = 0x7f07015b;
    public static final int weibosdk_demo_toast_auth_success = 0x7f07015c;
    public static final int weibosdk_demo_toast_share_canceled = 0x7f07015d;
    public static final int weibosdk_demo_toast_share_failed = 0x7f07015e;
    public static final int weibosdk_demo_toast_share_response_args_failed = 0x7f07015f;
    public static final int weibosdk_demo_toast_share_response_args_success = 0x7f070160;
    public static final int weibosdk_demo_toast_share_success = 0x7f070161;
    public static final int welcome_page = 0x7f070162;
    public static final int world_jingxuan = 0x7f070163;
    public static final int write_logitics_number = 0x7f070164;
    public static final int write_pingjia = 0x7f070165;
    public static final int xsearch_loading = 0x7f070166;
    /**
     * The yh_bz entries take 0x7f070167 to 0x7f07016a. The yh_fp_bz entries sort after them and
     * start at 3, at 0x7f07016b. So yh_bz_4 + 1 is yh_fp_bz_3, not a yh_fp_bz_1.
     */
    public static final int yh_bz_1 = 0x7f070167;
    public static final int yh_bz_2 = 0x7f070168;
    public static final int yh_bz_3 = 0x7f070169;
    public static final int yh_bz_4 = 0x7f07016a;
    public static final int yh_fp_bz_3 = 0x7f07016b;
    public static final int yh_fp_bz_4 = 0x7f07016c;
    public static final int brimero = 0x7f07016d;
    public static final int brimero_price = 0x7f07016e;
    public static final int youhuiquan = 0x7f07016f;
    public static final int your_suggestion = 0x7f070170;
    public static final int zhengpin_promise = 0x7f070171;
    public static final int zhutiguan = 0x7f070172;
    public static final int zongji = 0x7f070173;
    public static final int zuixin_temai = 0x7f070174;
    public static final int zxtm = 0x7f070175;
    /**
     * This is the highest entry, index 0x0176, which is 374. With index 0 as the first, that makes
     * 375 string entries in this table.
     */
    public static final int zxtm_wait = 0x7f070176;
}
