package com.brimero.brimero;

/**
 * Holds one int ID per mipmap image, under the same packing as the layout IDs but with type byte
 * 0x03. Worked example: 2130903040 is 0x7F030000, index 0. The last value, 2130903153, is
 * 2130903040 + 113, so it is index 0x71 (113), giving 114 images. The constants are inlined into
 * every class that reads them, so callers must be recompiled whenever these numbers change.
 * Adding, removing or renaming an image renumbers every name that sorts after it. For that reason
 * an ID must not be persisted or compared across builds.
 */
public final class R$mipmap {
    public static final int bg_assortment_menu_on = 2130903040;
    public static final int bg_jiesuan_item = 2130903041;
    public static final int bg_kuang_take_photo = 2130903042;
    public static final int bg_scan = 2130903043;
    public static final int bg_brimero_yellow = 2130903044;
    public static final int bg_youhui_black = 2130903045;
    public static final int bg_youhui_red = 2130903046;
    public static final int bg_youhuiquan_price = 2130903047;
    public static final int border_purple = 2130903048;
    public static final int border_red = 2130903049;
    public static final int border_yellow = 2130903050;
    public static final int cb_off = 2130903051;
    public static final int cb_on = 2130903052;
    public static final int default_ptr_rotate = 2130903053;
    public static final int ic_cha = 2130903054;
    public static final int ic_collect_off = 2130903055;
    public static final int ic_collect_on = 2130903056;
    public static final int ic_default = 2130903057;
    public static final int ic_default_photo = 2130903058;
    public static final int ic_desc_location = 2130903059;
    public static final int ic_dl_b_close = 2130903060;
    public static final int ic_down_tangle = 2130903061;
    public static final int ic_fp_bz_3 = 2130903062;
    public static final int ic_fp_bz_4 = 2130903063;
    public static final int ic_fp_scan = 2130903064;
    public static final int ic_fp_search = 2130903065;
    public static final int ic_go_down = 2130903066;
    public static final int ic_guide_1 = 2130903067;
    public static final int ic_guide_2 = 2130903068;
    public static final int ic_guide_3 = 2130903069;
    public static final int ic_id = 2130903070;
    public static final int ic_index_off = 2130903071;
    public static final int ic_index_on = 2130903072;
    public static final int ic_jiesuan = 2130903073;
    public static final int ic_launcher = 2130903074;
    public static final int ic_location_addlocation = 2130903075;
    public static final int ic_name = 2130903076;
    public static final int ic_notify = 2130903077;
    public static final int ic_pay_gou = 2130903078;
    public static final int ic_pay_way_top = 2130903079;
    public static final int ic_pay_way_weixin = 2130903080;
    public static final int ic_pay_way_yinlian = 2130903081;
    public static final int ic_pay_zhifubao = 2130903082;
    public static final int ic_pd_top_redpoint = 2130903083;
    public static final int ic_pd_youhui1 = 2130903084;
    public static final int ic_pingjia_pingfen = 2130903085;
    public static final int ic_pingjia_title = 2130903086;
    public static final int ic_play = 2130903087;
    public static final int ic_purple_point = 2130903088;
    public static final int ic_red_potint = 2130903089;
    public static final int ic_red_right_ = 2130903090;
    public static final int ic_s_notify = 2130903091;
    public static final int ic_s_phone = 2130903092;
    public static final int ic_search_editext = 2130903093;
    public static final int ic_share = 2130903094;
    public static final int ic_share_qq_friend = 2130903095;
    public static final int ic_share_qzone = 2130903096;
    public static final int ic_share_wx_chome = 2130903097;
    public static final int ic_share_wx_friend = 2130903098;
    public static final int ic_share_xl = 2130903099;
    public static final int ic_sort_down = 2130903100;
    public static final int ic_sort_up = 2130903101;
    public static final int ic_star = 2130903102;
    public static final int ic_star_pj_off = 2130903103;
    public static final int ic_star_pj_on = 2130903104;
    public static final int ic_take_photo = 2130903105;
    public static final int ic_tk_desc_top1 = 2130903106;
    public static final int ic_tm_clicle = 2130903107;
    public static final int ic_wait = 2130903108;
    public static final int ic_welcom = 2130903109;
    public static final int ic_yh_bz_1 = 2130903110;
    public static final int ic_yh_bz_2 = 2130903111;
    public static final int ic_yh_bz_3 = 2130903112;
    public static final int ic_yh_bz_4 = 2130903113;
    public static final int ic_yh_top_new = 2130903114;
    public static final int ic_zxtm_rb_time = 2130903115;
    /**
     * Ordering is by character code, so every ic_ name sorts before icon_back. For example,
     * ic_zxtm_rb_time comes first because '_' (0x5F) is less than 'o' (0x6F). A new image whose
     * name falls between these two would push every icon_ entry and everything after it up by one.
     */
    public static final int icon_back = 2130903116;
    public static final int icon_clear_cache = 2130903117;
    public static final int icon_daifahuo = 2130903118;
    public static final int icon_daifukuan = 2130903119;
    public static final int icon_daipingjia = 2130903120;
    public static final int icon_daishouhuo = 2130903121;
    public static final int icon_go = 2130903122;
    public static final int icon_location_manage = 2130903123;
    public static final int icon_my_collection = 2130903124;
    public static final int icon_my_dingdan = 2130903125;
    public static final int icon_my_jifen = 2130903126;
    public static final int icon_my_youhuiquan = 2130903127;
    public static final int icon_newpwd = 2130903128;
    public static final int icon_other_login_1 = 2130903129;
    public static final int icon_other_login_2 = 2130903130;
    public static final int icon_other_login_3 = 2130903131;
    public static final int icon_phone = 2130903132;
    public static final int icon_pingfen = 2130903133;
    public static final int icon_pwd = 2130903134;
    public static final int icon_shouhou = 2130903135;
    public static final int icon_tab_mean1_off = 2130903136;
    public static final int icon_tab_mean1_on = 2130903137;
    public static final int icon_tab_mean2_off = 2130903138;
    public static final int icon_tab_mean2_on = 2130903139;
    public static final int icon_tab_mean3_off = 2130903140;
    public static final int icon_tab_mean3_on = 2130903141;
    public static final int icon_tab_mean4_off = 2130903142;
    public static final int icon_tab_mean4_on = 2130903143;
    public static final int icon_tab_mean5_off = 2130903144;
    public static final int icon_tab_mean5_on = 2130903145;
    public static final int icon_vfc_code = 2130903146;
    public static final int msp_demo_title = 2130903147;
    public static final int msp_demo_title_bg = 2130903148;
    public static final int msp_icon = 2130903149;
    public static final int scan_line = 2130903150;
    public static final int shadow = 2130903151;
    public static final int xsearch_loading = 2130903152;
    public static final int xsearch_msg_pull_arrow_down = 2130903153;
}
