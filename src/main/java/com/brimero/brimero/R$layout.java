package com.brimero.brimero;

/**
 * Holds one int ID per layout resource. This is the value passed wherever a layout is inflated by
 * ID. Each value packs three fields into 32 bits: the package in the top byte, the resource type
 * in the next byte, and the entry index in the low 16 bits. Every value here starts with 0x7F04,
 * so all layouts share one type and differ only by index. These fields are static final int
 * constants, so javac copies their values into every class that reads them. A class compiled
 * against an older copy keeps the old numbers, so this file and all its users must be rebuilt
 * together.
 */
public final class R$layout {
    /**
     * Worked example: 2130968576 is 0x7F040000, which is package 0x7F, type 0x04, index 0. Each
     * later entry adds one. The last value, 2130968805, is 2130968576 + 229, so it is index 0xE5
     * (229), giving 230 layouts in all. A gap or repeat in this run would mean the class no longer
     * matches the packaged resources.
     */
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material = 2130968586;
    public static final int abc_expanded_menu_layout = 2130968587;
    public static final int abc_list_menu_item_checkbox = 2130968588;
    public static final int abc_list_menu_item_icon = 2130968589;
    public static final int abc_list_menu_item_layout = 2130968590;
    public static final int abc_list_menu_item_radio = 2130968591;
    public static final int abc_popup_menu_item_layout = 2130968592;
    public static final int abc_screen_content_include = 2130968593;
    public static final int abc_screen_simple = 2130968594;
    public static final int abc_screen_simple_overlay_action_mode = 2130968595;
    public static final int abc_screen_toolbar = 2130968596;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int abc_search_view = 2130968598;
    public static final int abc_select_dialog_material = 2130968599;
    public static final int abc_simple_dropdown_hint = 2130968600;
    /**
     * Indices follow the alphabetical order of the names, not the order in which layouts were
     * added. That is why this entry comes straight after the abc_ group and before every activity_
     * name. Adding, renaming or removing one layout shifts the index of every name that sorts
     * after it. So an ID from this class must not be stored, sent or kept across builds. Keep the
     * name and resolve the number at runtime instead.
     */
    public static final int acitivity_jointlogin = 2130968601;
    public static final int activity_addlocation = 2130968602;
    public static final int activity_applay_shouhou = 2130968603;
    public static final int activity_base = 2130968604;
    public static final int activity_dd_assortment = 2130968605;
    public static final int activity_dd_contern = 2130968606;
    public static final int activity_dd_desc = 2130968607;
    public static final int activity_guide = 2130968608;
    public static final int activity_help_and_back = 2130968609;
    public static final int activity_jointlogin_select = 2130968610;
    public static final int activity_location_manage = 2130968611;
    public static final int activity_login = 2130968612;
    public static final int activity_main = 2130968613;
    public static final int activity_mycollection = 2130968614;
    public static final int activity_myconpons = 2130968615;
    public static final int activity_mydingdan = 2130968616;
    public static final int activity_paysucceed = 2130968617;
    public static final int activity_pdlist = 2130968618;
    public static final int activity_peisongway_select = 2130968619;
    public static final int activity_phone_ms = 2130968620;
    public static final int activity_phone_zx = 2130968621;
    public static final int activity_pingjia = 2130968622;
    public static final int activity_pinglunlist = 2130968623;
    public static final int activity_product_desc = 2130968624;
    public static final int activity_pwdforget = 2130968625;
    public static final int activity_register = 2130968626;
    public static final int activity_scan = 2130968627;
    public static final int activity_search = 2130968628;
    public static final int activity_select_pay_way = 2130968629;
    public static final int activity_shopping_cart = 2130968630;
    public static final int activity_shouhouservice = 2130968631;
    public static final int activity_tuikuan_desc = 2130968632;
    public static final int activity_web = 2130968633;
    public static final int activity_welcome = 2130968634;
    public static final int activity_wlcompany_select = 2130968635;
    public static final int activity_wlinfo = 2130968636;
    public static final int activity_zxtm_desc = 2130968637;
    public static final int activity_zxtm_item_list = 2130968638;
    public static final int base_gridview_layout = 2130968639;
    public static final int base_listview_layout = 2130968640;
    public static final int dialog_bottom_btn = 2130968641;
    public static final int dialog_duihuan_yhq = 2130968642;
    public static final int divider_fp_model = 2130968643;
    public static final int dl_b_pd_buy = 2130968644;
    public static final int dl_b_take_pic = 2130968645;
    public static final int dl_c_cancel_dingdan = 2130968646;
    public static final int dl_list_menus = 2130968647;
    public static final int dl_phone_call = 2130968648;
    public static final int dl_progress = 2130968649;
    public static final int dl_share = 2130968650;
    public static final int dl_wheel = 2130968651;
    public static final int dl_wheel_location = 2130968652;
    public static final int fragment_assortment = 2130968653;
    public static final int fragment_firstpager = 2130968654;
    public static final int fragment_more = 2130968655;
    public static final int fragment_myyouhe = 2130968656;
    public static final int fragment_shoppingcart = 2130968657;
    public static final int head = 2130968658;
    public static final int item_assortment_content = 2130968659;
    public static final int item_assortment_menu = 2130968660;
    public static final int item_cancle_dingdan = 2130968661;
    public static final int item_collection_product = 2130968662;
    public static final int item_csh_1 = 2130968663;
    public static final int item_csh_2 = 2130968664;
    public static final int item_csh_3 = 2130968665;
    public static final int item_csh_4 = 2130968666;
    public static final int item_dingdan_contern_product = 2130968667;
    public static final int item_discussion = 2130968668;
    public static final int item_fp_csh = 2130968669;
    public static final int item_fp_csh_2 = 2130968670;
    public static final int item_fp_dacu = 2130968671;
    public static final int item_fp_gg = 2130968672;
    public static final int item_fp_hot = 2130968673;
    public static final int item_fp_phone_miaosha = 2130968674;
    public static final int item_fp_pptm = 2130968675;
    public static final int item_fp_tssc = 2130968676;
    public static final int item_fp_wait = 2130968677;
    public static final int item_fp_week = 2130968678;
    public static final int item_fp_week2 = 2130968679;
    public static final int item_fp_world = 2130968680;
    public static final int item_fp_yh_tg = 2130968681;
    public static final int item_fp_youhui = 2130968682;
    public static final int item_fp_zhutiguan = 2130968683;
    public static final int item_fp_zxtm = 2130968684;
    public static final int item_g_assortment_content = 2130968685;
    public static final int item_grid_phone_zx = 2130968686;
    public static final int item_grid_ztg = 2130968687;
    public static final int item_h_menus = 2130968688;
    public static final int item_jiesuan = 2130968689;
    public static final int item_l_assortment_content = 2130968690;
    public static final int item_list_phone_zx = 2130968691;
    public static final int item_location = 2130968692;
    public static final int item_my_dd = 2130968693;
    public static final int item_myyouhe_vmenu = 2130968694;
    public static final int item_none = 2130968695;
    public static final int item_pay_way = 2130968696;
    public static final int item_pd_search = 2130968697;
    public static final int item_pdparams_menu = 2130968698;
    public static final int item_peisongway = 2130968699;
    public static final int item_phonems_over = 2130968700;
    public static final int item_phonems_run = 2130968701;
    public static final int item_pinglun = 2130968702;
    public static final int item_shoppingcart = 2130968703;
    public static final int item_shouhou_service = 2130968704;
    public static final int item_shouhou_service_2 = 2130968705;
    public static final int item_tab_bottom_menu = 2130968706;
    public static final int item_tab_top_menu = 2130968707;
    public static final int item_tab_top_menu2 = 2130968708;
    public static final int item_tab_top_sort_menu = 2130968709;
    public static final int item_tuikuan_desc = 2130968710;
    public static final int item_uploadimage = 2130968711;
    public static final int item_wl_compay = 2130968712;
    public static final int item_wlinfo = 2130968713;
    public static final int item_world_jx = 2130968714;
    public static final int item_youhuiquan = 2130968715;
    public static final int item_zuixin_temai = 2130968716;
    public static final int item_zxtm_des_l = 2130968717;
    public static final int line_divider = 2130968718;
    public static final int line_editext = 2130968719;
    public static final int line_h_fp = 2130968720;
    public static final int line_v_fp = 2130968721;
    public static final int pay_external = 2130968722;
    public static final int pay_main = 2130968723;
    public static final int pull_refresh_webview = 2130968724;
    public static final int pull_to_load_footer = 2130968725;
    public static final int pull_to_refresh_header = 2130968726;
    public static final int pull_to_refresh_header2 = 2130968727;
    public static final int select_dialog_item_material = 2130968728;
    public static final int select_dialog_multichoice_material = 2130968729;
    public static final int select_dialog_singlechoice_material = 2130968730;
    public static final int support_simple_spinner_dropdown_item = 2130968731;
    /**
     * The tb_munion_ and umeng_ entries live in the same number space as every other layout here
     * and are numbered by the same alphabetical rule. Java allows a field name only once per
     * class, so two layouts with the same name cannot both have an entry. A new layout named like
     * one of these would take over that name and its ID rather than add a second one.
     */
    public static final int tb_munion_aditem = 2130968732;
    public static final int tb_munion_adview = 2130968733;
    public static final int umeng_common_download_notification = 2130968734;
    public static final int umeng_fb_activity_conversation = 2130968735;
    public static final int umeng_fb_activity_help = 2130968736;
    public static final int umeng_fb_audio_dialog = 2130968737;
    public static final int umeng_fb_contact = 2130968738;
    public static final int umeng_fb_contact_spinner = 2130968739;
    public static final int umeng_fb_fragment = 2130968740;
    public static final int umeng_fb_fragment_question = 2130968741;
    public static final int umeng_fb_image_dialog = 2130968742;
    public static final int umeng_fb_input_contact = 2130968743;
    public static final int umeng_fb_input_conversation = 2130968744;
    public static final int umeng_fb_input_conversation_audio = 2130968745;
    public static final int umeng_fb_reply_item_audio = 2130968746;
    public static final int umeng_fb_reply_item_image = 2130968747;
    public static final int umeng_fb_reply_item_text = 2130968748;
    public static final int umeng_fb_welcome_item = 2130968749;
    public static final int umeng_update_dialog = 2130968750;
    public static final int view_autoscroll_index = 2130968751;
    public static final int view_buy_limit = 2130968752;
    public static final int view_cd_dd_desc = 2130968753;
    public static final int view_cd_fp = 2130968754;
    public static final int view_cd_pddesc = 2130968755;
    public static final int view_dd_status = 2130968756;
    public static final int view_firstpage_head = 2130968757;
    public static final int view_footer_ddcancle_cause_list = 2130968758;
    public static final int view_fp_bar = 2130968759;
    public static final int view_fp_footer = 2130968760;
    public static final int view_fp_titlt = 2130968761;
    public static final int view_header_wl = 2130968762;
    public static final int view_listview = 2130968763;
    public static final int view_location = 2130968764;
    public static final int view_mdd_footer = 2130968765;
    public static final int view_mdd_head = 2130968766;
    public static final int view_ms_explain = 2130968767;
    public static final int view_ms_header_time = 2130968768;
    public static final int view_myyh_top = 2130968769;
    public static final int view_myyouhe_h_menus = 2130968770;
    public static final int view_other_icons = 2130968771;
    public static final int view_other_loginway = 2130968772;
    public static final int view_pd_counter = 2130968773;
    public static final int view_pd_descview2 = 2130968774;
    public static final int view_pd_params_0 = 2130968775;
    public static final int view_pd_params_1 = 2130968776;
    public static final int view_pd_params_2 = 2130968777;
    public static final int view_pd_params_selectmenus = 2130968778;
    public static final int view_pddesc_goods_attr = 2130968779;
    public static final int view_pddesc_price = 2130968780;
    public static final int view_phone_ms = 2130968781;
    public static final int view_phone_ms_finished = 2130968782;
    public static final int view_phone_ms_running = 2130968783;
    public static final int view_phone_zx = 2130968784;
    public static final int view_phone_zx_header = 2130968785;
    public static final int view_phone_zx_header2 = 2130968786;
    public static final int view_progress = 2130968787;
    public static final int view_pulllistview = 2130968788;
    public static final int view_send_vc = 2130968789;
    public static final int view_shoppingcart_bottom = 2130968790;
    public static final int view_shouhou_btns = 2130968791;
    public static final int view_tab_viewpager = 2130968792;
    public static final int view_tabtop_viewpager = 2130968793;
    public static final int view_tabtop_viewpager2 = 2130968794;
    public static final int view_tkdesc_agree_th = 2130968795;
    public static final int view_tkdesc_tk_finished = 2130968796;
    public static final int view_tkdesc_wait_application = 2130968797;
    public static final int view_tkdesc_wait_business = 2130968798;
    public static final int view_tkdesc_wait_business_sh_contern = 2130968799;
    public static final int view_unread_point = 2130968800;
    public static final int view_wheel_location = 2130968801;
    public static final int widget_yh_button = 2130968802;
    public static final int widget_yh_button2 = 2130968803;
    public static final int yh_bz_layout = 2130968804;
    public static final int yh_fp_bz_layout = 2130968805;
    
    /**
     * Every member is static, so an instance carries no state and this constructor adds nothing
     * beyond Object's.
     */
    public R$layout() {
        super();
    }
}
