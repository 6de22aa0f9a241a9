package com.talletia.iptvclient.android.lkhd;

public final class R {
    public static final class anim {
        public static final int popup_exit=0x7f040000;
    }
    public static final class array {
        public static final int menu_name=0x7f0b0002;
        public static final int parent_control_title_name=0x7f0b0000;
        public static final int parent_control_title_name2=0x7f0b0001;
    }
    public static final class attr {
        public static final int closeOnTapEnabled=0x7f01000d;
        public static final int hlv_absHListViewStyle=0x7f010001;
        public static final int hlv_dividerWidth=0x7f010003;
        public static final int hlv_footerDividersEnabled=0x7f010005;
        public static final int hlv_headerDividersEnabled=0x7f010004;
        public static final int hlv_listPreferredItemWidth=0x7f010002;
        public static final int hlv_listViewStyle=0x7f010000;
        public static final int hlv_measureWithChild=0x7f010008;
        public static final int hlv_overScrollFooter=0x7f010007;
        public static final int hlv_overScrollHeader=0x7f010006;
        public static final int hlv_stackFromRight=0x7f010009;
        public static final int hlv_transcriptMode=0x7f01000a;
        public static final int offsetWidth=0x7f01000f;
        public static final int openOnTapEnabled=0x7f01000e;
        public static final int shadowDrawable=0x7f01000b;
        public static final int shadowWidth=0x7f01000c;
        public static final int stickTo=0x7f010010;
    }
    public static final class color {
        public static final int catchup_tv_text_gray=0x7f06001f;
        public static final int channel_list_item_text=0x7f060010;
        public static final int channel_list_item_text_gray=0x7f060012;
        public static final int channel_list_item_text_hl=0x7f060011;
        public static final int choosestb_selected=0x7f06001e;
        public static final int content_text=0x7f06001b;
        public static final int cursor_color=0x7f060000;
        public static final int dark=0x7f060005;
        public static final int gold=0x7f060003;
        public static final int live_program_text=0x7f060015;
        public static final int live_program_text_header=0x7f060014;
        public static final int live_program_title=0x7f060013;
        public static final int livetv_doauth_listview_normal=0x7f06000b;
        public static final int livetv_doauth_listview_selected=0x7f06000a;
        public static final int menu_text=0x7f060006;
        public static final int menu_text_focus=0x7f060007;
        public static final int menu_text_gray=0x7f060009;
        public static final int menu_text_search=0x7f060008;
        public static final int ordered_play_progress=0x7f060016;
        public static final int page_title_color=0x7f060004;
        public static final int payment_text=0x7f06001c;
        public static final int payment_text2=0x7f06001d;
        public static final int play_button_progress_used_color=0x7f06000f;
        public static final int program_info_color=0x7f060021;
        public static final int search_item_title_normal=0x7f06001a;
        public static final int search_list_item_text=0x7f060019;
        public static final int text_red_new3=0x7f060020;
        public static final int title_text_focus=0x7f060018;
        public static final int title_text_normal=0x7f060017;
        public static final int transparent=0x7f060002;
        public static final int vod_bottom_text=0x7f060022;
        public static final int vod_bundle_buy_dialog_button=0x7f06000e;
        public static final int vod_bundle_buy_dialog_price=0x7f06000d;
        public static final int vod_bundle_buy_dialog_title=0x7f06000c;
        public static final int vod_duration_time=0x7f060025;
        public static final int vod_navigation_genre_text=0x7f060023;
        public static final int vod_program_name=0x7f060024;
        public static final int vod_search_result_info=0x7f060026;
        public static final int vod_series_episode_info=0x7f060028;
        public static final int vod_share_to=0x7f060029;
        public static final int vod_time_price_info=0x7f060027;
        public static final int white=0x7f060001;
    }
    public static final class dimen {
        public static final int live_tv_channel_listitem_textsize=0x7f070001;
        public static final int live_tv_pro_detail_textline_spacing=0x7f070005;
        public static final int live_tv_pro_detail_textsize1=0x7f070002;
        public static final int live_tv_pro_detail_textsize2=0x7f070003;
        public static final int live_tv_pro_detail_textsize3=0x7f070004;
        public static final int live_tv_prolistitem_text=0x7f070000;
    }
    public static final class drawable {
        public static final int about_logo=0x7f020000;
        public static final int advertise=0x7f020001;
        public static final int arrow=0x7f020002;
        public static final int arrow_right=0x7f020003;
        public static final int background_trasnparent=0x7f020004;
        public static final int banner_point_100=0x7f020005;
        public static final int banner_point_30=0x7f020006;
        public static final int black=0x7f0201ff;
        public static final int black_mask=0x7f020007;
        public static final int bookmark_delete_btn_style=0x7f020008;
        public static final int channel_bottombar_icon_buy=0x7f020009;
        public static final int channel_bottombar_icon_record=0x7f02000a;
        public static final int channel_bottombar_icon_reminder=0x7f02000b;
        public static final int channel_bottombar_icon_watch=0x7f02000c;
        public static final int channel_bottombar_icon_watch1=0x7f02000d;
        public static final int channel_list_mask=0x7f02000e;
        public static final int checkbox=0x7f02000f;
        public static final int checkbox_selected=0x7f020010;
        public static final int checkbox_style=0x7f020011;
        public static final int choosestb_button_edit=0x7f020012;
        public static final int choosestb_icon_edit_normal=0x7f020013;
        public static final int choosestb_icon_edit_press=0x7f020014;
        public static final int choosestb_icon_stb_focus=0x7f020015;
        public static final int choosestb_icon_stb_unfocus=0x7f020016;
        public static final int choosestb_input=0x7f020017;
        public static final int choosestb_input_clear=0x7f020018;
        public static final int choosestb_not_selected=0x7f020019;
        public static final int choosestb_selected=0x7f02001a;
        public static final int choosestb_set_remote=0x7f02001b;
        public static final int choosestb_set_remote_line=0x7f02001c;
        public static final int choosestb_storage_selected=0x7f02001d;
        public static final int choosestb_storage_selected_grey=0x7f02001e;
        public static final int close_detail_view=0x7f02001f;
        public static final int comm_input_bg=0x7f020020;
        public static final int comm_num_add_btn_style_pad=0x7f020021;
        public static final int comm_num_add_btn_style_phone=0x7f020022;
        public static final int comm_num_add_normal_pad=0x7f020023;
        public static final int comm_num_add_normal_phone=0x7f020024;
        public static final int comm_num_add_press_pad=0x7f020025;
        public static final int comm_num_add_press_phone=0x7f020026;
        public static final int comm_num_input_bg_pad=0x7f020027;
        public static final int comm_num_input_bg_phone=0x7f020028;
        public static final int comm_num_sub_btn_style_pad=0x7f020029;
        public static final int comm_num_sub_btn_style_phone=0x7f02002a;
        public static final int comm_num_sub_normal_pad=0x7f02002b;
        public static final int comm_num_sub_normal_phone=0x7f02002c;
        public static final int comm_num_sub_press_pad=0x7f02002d;
        public static final int comm_num_sub_press_phone=0x7f02002e;
        public static final int comm_select_bg=0x7f02002f;
        public static final int comm_select_bg_style=0x7f020030;
        public static final int comm_select_down_bg=0x7f020031;
        public static final int comm_select_down_bg_2=0x7f020032;
        public static final int comm_select_list_bg=0x7f020033;
        public static final int comm_select_press_bg=0x7f020034;
        public static final int common_activity_rlayout_title_bar_bg=0x7f020035;
        public static final int common_default_poster=0x7f020036;
        public static final int common_edittext_cursor=0x7f020037;
        public static final int common_hint_toast_bg=0x7f020038;
        public static final int common_home_all_bg=0x7f020039;
        public static final int common_layout_title_bar_bg=0x7f02003a;
        public static final int content_bg=0x7f02003b;
        public static final int delete_btn_style=0x7f02003c;
        public static final int delete_icon=0x7f02003d;
        public static final int delete_icon_hover=0x7f02003e;
        public static final int drop_down_btn_style=0x7f02003f;
        public static final int drop_up_btn_style=0x7f020040;
        public static final int edittext_cursor=0x7f020041;
        public static final int find_password_btn_style=0x7f020042;
        public static final int green_line=0x7f020043;
        public static final int guest_login_start_bg=0x7f020044;
        public static final int guide_enjoy=0x7f020045;
        public static final int guide_page_pad_1=0x7f020046;
        public static final int guide_page_pad_2=0x7f020047;
        public static final int guide_page_pad_3=0x7f020048;
        public static final int guide_page_phone_1=0x7f020049;
        public static final int guide_page_phone_2=0x7f02004a;
        public static final int guide_page_phone_3=0x7f02004b;
        public static final int guide_page_phone_4=0x7f02004c;
        public static final int guide_page_phone_5=0x7f02004d;
        public static final int guide_page_phone_6=0x7f02004e;
        public static final int guide_page_phone_7=0x7f02004f;
        public static final int guide_page_phone_8=0x7f020050;
        public static final int guide_point_normal=0x7f020051;
        public static final int guide_point_selected=0x7f020052;
        public static final int guide_show_next_time_normal=0x7f020053;
        public static final int guide_show_next_time_selected=0x7f020054;
        public static final int guide_show_normal=0x7f020055;
        public static final int guide_show_selected=0x7f020056;
        public static final int guide_skip=0x7f020057;
        public static final int header_bg=0x7f020058;
        public static final int home_recom_poster=0x7f020059;
        public static final int home_recom_poster_big=0x7f02005a;
        public static final int icon=0x7f02005b;
        public static final int icon_back=0x7f02005c;
        public static final int icon_btn_play=0x7f02005d;
        public static final int icon_btn_play_hl=0x7f02005e;
        public static final int icon_logout=0x7f02005f;
        public static final int icon_menu=0x7f020060;
        public static final int icon_user=0x7f020061;
        public static final int index_banner=0x7f020062;
        public static final int level_modify_item_selected=0x7f020063;
        public static final int list_line=0x7f020064;
        public static final int live_program_rating_nc17=0x7f020065;
        public static final int live_tab_bg=0x7f020066;
        public static final int livetv_default_channel_img=0x7f020067;
        public static final int livetv_detail_buy_selector_background=0x7f020068;
        public static final int livetv_detail_normal=0x7f020069;
        public static final int livetv_doauth_selector_color=0x7f02006a;
        public static final int livetv_icon_detail=0x7f02006b;
        public static final int livetv_icon_fav_gray=0x7f02006c;
        public static final int livetv_icon_fav_red=0x7f02006d;
        public static final int livetv_icon_lock_gray=0x7f02006e;
        public static final int livetv_icon_lock_light=0x7f02006f;
        public static final int livetv_icon_play=0x7f020070;
        public static final int livetv_icon_play_hl=0x7f020071;
        public static final int livetv_icon_tstag=0x7f020072;
        public static final int livetv_line_bg=0x7f020073;
        public static final int livetv_line_hl_bg=0x7f020074;
        public static final int livetv_option_icon_buy=0x7f020075;
        public static final int livetv_option_icon_buy_hl=0x7f020076;
        public static final int livetv_order_arrow_down_hl=0x7f020077;
        public static final int livetv_order_arrow_right_hl=0x7f020078;
        public static final int livetv_order_gray_line=0x7f020079;
        public static final int livetv_order_list_bg=0x7f02007a;
        public static final int livetv_order_list_point=0x7f02007b;
        public static final int livetv_order_list_point_hl=0x7f02007c;
        public static final int livetv_poster_bg=0x7f02007d;
        public static final int livetv_rating1=0x7f02007e;
        public static final int livetv_rating16=0x7f02007f;
        public static final int livetv_rating2=0x7f020080;
        public static final int livetv_rating4=0x7f020081;
        public static final int livetv_rating6=0x7f020082;
        public static final int login_bg=0x7f020083;
        public static final int login_btn_gray=0x7f020084;
        public static final int login_btn_gray_hl=0x7f020085;
        public static final int login_btn_gray_style=0x7f020086;
        public static final int login_btn_green=0x7f020087;
        public static final int login_btn_green_hl=0x7f020088;
        public static final int login_btn_green_style=0x7f020089;
        public static final int login_dialog_remerberme_select=0x7f02008a;
        public static final int login_dialog_remerberme_selected=0x7f02008b;
        public static final int login_icon=0x7f02008c;
        public static final int login_input=0x7f02008d;
        public static final int login_remenber_btn_bg=0x7f02008e;
        public static final int login_remenber_btn_gray=0x7f02008f;
        public static final int login_remenber_btn_green=0x7f020090;
        public static final int logined_icon=0x7f020091;
        public static final int logo=0x7f020092;
        public static final int main_second_menu_log=0x7f020093;
        public static final int main_title_bg=0x7f020094;
        public static final int menu_about_focus=0x7f020095;
        public static final int menu_about_normal=0x7f020096;
        public static final int menu_bg_big=0x7f020097;
        public static final int menu_bg_small=0x7f020098;
        public static final int menu_bookmark_focus=0x7f020099;
        public static final int menu_bookmark_normal=0x7f02009a;
        public static final int menu_bundles_focus=0x7f02009b;
        public static final int menu_bundles_normal=0x7f02009c;
        public static final int menu_events_focus=0x7f02009d;
        public static final int menu_events_normal=0x7f02009e;
        public static final int menu_fav_focus=0x7f02009f;
        public static final int menu_fav_normal=0x7f0200a0;
        public static final int menu_featured_focus=0x7f0200a1;
        public static final int menu_featured_normal=0x7f0200a2;
        public static final int menu_fvod_focus=0x7f0200a3;
        public static final int menu_fvod_normal=0x7f0200a4;
        public static final int menu_help_focus=0x7f0200a5;
        public static final int menu_help_normal=0x7f0200a6;
        public static final int menu_home_focus=0x7f0200a7;
        public static final int menu_home_normal=0x7f0200a8;
        public static final int menu_icon_arrow_down=0x7f0200a9;
        public static final int menu_icon_arrow_up=0x7f0200aa;
        public static final int menu_item_bg=0x7f0200ab;
        public static final int menu_line=0x7f0200ac;
        public static final int menu_livetv_focus=0x7f0200ad;
        public static final int menu_livetv_normal=0x7f0200ae;
        public static final int menu_login_focus=0x7f0200af;
        public static final int menu_login_normal=0x7f0200b0;
        public static final int menu_logined_focus=0x7f0200b1;
        public static final int menu_logined_normal=0x7f0200b2;
        public static final int menu_movie_focus=0x7f0200b3;
        public static final int menu_movie_normal=0x7f0200b4;
        public static final int menu_myacount_focus=0x7f0200b5;
        public static final int menu_myacount_normal=0x7f0200b6;
        public static final int menu_npvr_focus=0x7f0200b7;
        public static final int menu_npvr_normal=0x7f0200b8;
        public static final int menu_parental_focus=0x7f0200b9;
        public static final int menu_parental_normal=0x7f0200ba;
        public static final int menu_remote_focus=0x7f0200bb;
        public static final int menu_remote_normal=0x7f0200bc;
        public static final int menu_search_focus=0x7f0200bd;
        public static final int menu_search_normal=0x7f0200be;
        public static final int menu_sec_icon_focus=0x7f0200bf;
        public static final int menu_sec_icon_normal=0x7f0200c0;
        public static final int menu_second_item_bg=0x7f0200c1;
        public static final int menu_series_focus=0x7f0200c2;
        public static final int menu_series_normal=0x7f0200c3;
        public static final int menu_stb_focus=0x7f0200c4;
        public static final int menu_stb_normal=0x7f0200c5;
        public static final int menu_tvod_focus=0x7f0200c6;
        public static final int menu_tvod_normal=0x7f0200c7;
        public static final int menu_worldcup_focus=0x7f0200c8;
        public static final int menu_worldcup_normal=0x7f0200c9;
        public static final int menulogo_itm_bg=0x7f0200ca;
        public static final int more_logout_dialog_bg=0x7f0200cb;
        public static final int movies_details_item_bg=0x7f0200cc;
        public static final int movies_popup_order_bg=0x7f0200cd;
        public static final int npvr_edit=0x7f0200ce;
        public static final int npvr_failed=0x7f0200cf;
        public static final int npvr_recording=0x7f0200d0;
        public static final int npvr_scheduled=0x7f0200d1;
        public static final int npvr_success=0x7f0200d2;
        public static final int option_bottom_bg=0x7f0200d3;
        public static final int order_btn_gray_style=0x7f0200d4;
        public static final int order_payment_input_bg=0x7f0200d5;
        public static final int order_payment_package_normal=0x7f0200d6;
        public static final int order_payment_package_selected=0x7f0200d7;
        public static final int order_payment_selector_style=0x7f0200d8;
        public static final int ordered_remain_time=0x7f0200d9;
        public static final int pad_common_all_bg=0x7f0200da;
        public static final int parent_control_title_bag_green=0x7f0200db;
        public static final int parental_control_btn_bg=0x7f0200dc;
        public static final int parental_control_btn_bg_hl=0x7f0200dd;
        public static final int parental_control_icon_lock=0x7f0200de;
        public static final int parental_control_popup=0x7f0200df;
        public static final int parentcontrol_btn_style=0x7f0200e0;
        public static final int play_activity_battery_style=0x7f0200e1;
        public static final int play_activity_exit_style=0x7f0200e2;
        public static final int play_activity_pause_style=0x7f0200e3;
        public static final int play_activity_play_style=0x7f0200e4;
        public static final int play_bar_background=0x7f0200e5;
        public static final int play_bar_focus=0x7f0200e6;
        public static final int play_bar_middle=0x7f0200e7;
        public static final int play_bar_point=0x7f0200e8;
        public static final int play_bar_progress=0x7f0200e9;
        public static final int play_battery_background=0x7f0200ea;
        public static final int play_battery_progress=0x7f0200eb;
        public static final int play_bottom=0x7f0200ec;
        public static final int play_bottom_bg=0x7f0200ed;
        public static final int play_brightness_regulate=0x7f0200ee;
        public static final int play_brightness_seekbar_style=0x7f0200ef;
        public static final int play_brightness_thumb=0x7f0200f0;
        public static final int play_btn_bar=0x7f0200f1;
        public static final int play_btn_bar_background=0x7f0200f2;
        public static final int play_btn_click=0x7f0200f3;
        public static final int play_btn_normal=0x7f0200f4;
        public static final int play_btn_silent=0x7f0200f5;
        public static final int play_button_progressbar_style=0x7f0200f6;
        public static final int play_button_progressbar_style_pad_bg=0x7f0200f7;
        public static final int play_button_progressbar_style_phone=0x7f0200f8;
        public static final int play_control_audio=0x7f0200f9;
        public static final int play_control_audio_press=0x7f0200fa;
        public static final int play_control_backward=0x7f0200fb;
        public static final int play_control_backward_gray=0x7f0200fc;
        public static final int play_control_forward=0x7f0200fd;
        public static final int play_control_forward_gray=0x7f0200fe;
        public static final int play_control_push=0x7f0200ff;
        public static final int play_control_subtitle=0x7f020100;
        public static final int play_control_subtitle_press=0x7f020101;
        public static final int play_control_switch=0x7f020102;
        public static final int play_control_tick=0x7f020103;
        public static final int play_control_ts_availble=0x7f020104;
        public static final int play_control_ts_unavailble=0x7f020105;
        public static final int play_control_volume=0x7f020106;
        public static final int play_control_volume_press=0x7f020107;
        public static final int play_exit_click=0x7f020108;
        public static final int play_exit_normal=0x7f020109;
        public static final int play_fragment_bottom_bg=0x7f02010a;
        public static final int play_icon_pause=0x7f02010b;
        public static final int play_icon_play=0x7f02010c;
        public static final int play_pause_click=0x7f02010d;
        public static final int play_pause_normal=0x7f02010e;
        public static final int play_progress_bg=0x7f02010f;
        public static final int play_progress_fill=0x7f020110;
        public static final int play_progress_point=0x7f020111;
        public static final int play_seekbar_style=0x7f020112;
        public static final int play_seekbar_style_red=0x7f020113;
        public static final int play_skip_ad=0x7f020114;
        public static final int play_thumb=0x7f020115;
        public static final int play_top=0x7f020116;
        public static final int play_top_arrow=0x7f020117;
        public static final int play_top_bg=0x7f020118;
        public static final int play_volume_adjustment=0x7f020119;
        public static final int player_btn_audio=0x7f02011a;
        public static final int player_btn_bg_style=0x7f02011b;
        public static final int player_btn_focus_bg=0x7f02011c;
        public static final int player_btn_pause=0x7f02011d;
        public static final int player_btn_play=0x7f02011e;
        public static final int player_btn_subtitle=0x7f02011f;
        public static final int player_btn_tvresume=0x7f020120;
        public static final int player_control_tick=0x7f020121;
        public static final int player_exit_style=0x7f020122;
        public static final int player_progress_dot=0x7f020123;
        public static final int player_push=0x7f020124;
        public static final int player_scan_txt_style=0x7f020125;
        public static final int player_stb_select_arrow_normal=0x7f020126;
        public static final int player_stb_select_arrow_press=0x7f020127;
        public static final int player_stb_select_arrow_style=0x7f020128;
        public static final int player_stb_select_bg=0x7f020129;
        public static final int player_stb_selected=0x7f02012a;
        public static final int player_title_back_normal=0x7f02012b;
        public static final int player_title_back_press=0x7f02012c;
        public static final int player_volume=0x7f02012d;
        public static final int player_volume_bar=0x7f02012e;
        public static final int player_volume_point=0x7f02012f;
        public static final int player_zoom_out=0x7f020130;
        public static final int point_big=0x7f020131;
        public static final int point_gray=0x7f020132;
        public static final int point_small=0x7f020133;
        public static final int pop_btn_bg=0x7f020134;
        public static final int popup_btn_gray=0x7f020135;
        public static final int popup_btn_gray_hl=0x7f020136;
        public static final int popup_btn_gray_style=0x7f020137;
        public static final int popup_btn_green=0x7f020138;
        public static final int popup_btn_green_hl=0x7f020139;
        public static final int popup_btn_green_style=0x7f02013a;
        public static final int popup_login_dialog_bg=0x7f02013b;
        public static final int progress_bar=0x7f02013c;
        public static final int progress_bar_bg=0x7f02013d;
        public static final int red=0x7f020200;
        public static final int refused_msg_bg=0x7f02013e;
        public static final int remote_board_splitline_left=0x7f02013f;
        public static final int remote_board_splitline_right=0x7f020140;
        public static final int remote_btn_ch_minus_normal=0x7f020141;
        public static final int remote_btn_ch_minus_pressed=0x7f020142;
        public static final int remote_btn_ch_minus_style=0x7f020143;
        public static final int remote_btn_ch_plus_normal=0x7f020144;
        public static final int remote_btn_ch_plus_pressed=0x7f020145;
        public static final int remote_btn_ch_plus_style=0x7f020146;
        public static final int remote_btn_delete_normal=0x7f020147;
        public static final int remote_btn_delete_pressed=0x7f020148;
        public static final int remote_btn_delete_style=0x7f020149;
        public static final int remote_btn_digit0_normal=0x7f02014a;
        public static final int remote_btn_digit0_pressed=0x7f02014b;
        public static final int remote_btn_digit0_style=0x7f02014c;
        public static final int remote_btn_digit1_normal=0x7f02014d;
        public static final int remote_btn_digit1_pressed=0x7f02014e;
        public static final int remote_btn_digit1_style=0x7f02014f;
        public static final int remote_btn_digit2_normal=0x7f020150;
        public static final int remote_btn_digit2_pressed=0x7f020151;
        public static final int remote_btn_digit2_style=0x7f020152;
        public static final int remote_btn_digit3_normal=0x7f020153;
        public static final int remote_btn_digit3_pressed=0x7f020154;
        public static final int remote_btn_digit3_style=0x7f020155;
        public static final int remote_btn_digit4_normal=0x7f020156;
        public static final int remote_btn_digit4_pressed=0x7f020157;
        public static final int remote_btn_digit4_style=0x7f020158;
        public static final int remote_btn_digit5_normal=0x7f020159;
        public static final int remote_btn_digit5_pressed=0x7f02015a;
        public static final int remote_btn_digit5_style=0x7f02015b;
        public static final int remote_btn_digit6_normal=0x7f02015c;
        public static final int remote_btn_digit6_pressed=0x7f02015d;
        public static final int remote_btn_digit6_style=0x7f02015e;
        public static final int remote_btn_digit7_normal=0x7f02015f;
        public static final int remote_btn_digit7_pressed=0x7f020160;
        public static final int remote_btn_digit7_style=0x7f020161;
        public static final int remote_btn_digit8_normal=0x7f020162;
        public static final int remote_btn_digit8_pressed=0x7f020163;
        public static final int remote_btn_digit8_style=0x7f020164;
        public static final int remote_btn_digit9_normal=0x7f020165;
        public static final int remote_btn_digit9_pressed=0x7f020166;
        public static final int remote_btn_digit9_style=0x7f020167;
        public static final int remote_btn_disk_down=0x7f020168;
        public static final int remote_btn_disk_left=0x7f020169;
        public static final int remote_btn_disk_normal=0x7f02016a;
        public static final int remote_btn_disk_ok=0x7f02016b;
        public static final int remote_btn_disk_right=0x7f02016c;
        public static final int remote_btn_disk_up=0x7f02016d;
        public static final int remote_btn_downarrow_style=0x7f02016e;
        public static final int remote_btn_fastforward_normal=0x7f02016f;
        public static final int remote_btn_fastforward_pressed=0x7f020170;
        public static final int remote_btn_fastforward_style=0x7f020171;
        public static final int remote_btn_fastrewind_normal=0x7f020172;
        public static final int remote_btn_fastrewind_pressed=0x7f020173;
        public static final int remote_btn_fastrewind_style=0x7f020174;
        public static final int remote_btn_hideboard_normal=0x7f020175;
        public static final int remote_btn_hideboard_pressed=0x7f020176;
        public static final int remote_btn_hideboard_style=0x7f020177;
        public static final int remote_btn_menu_normal=0x7f020178;
        public static final int remote_btn_menu_pressed=0x7f020179;
        public static final int remote_btn_menu_style=0x7f02017a;
        public static final int remote_btn_ok_normal=0x7f02017b;
        public static final int remote_btn_ok_pressed=0x7f02017c;
        public static final int remote_btn_ok_style=0x7f02017d;
        public static final int remote_btn_playpause_normal=0x7f02017e;
        public static final int remote_btn_playpause_pressed=0x7f02017f;
        public static final int remote_btn_playpause_style=0x7f020180;
        public static final int remote_btn_reverse_normal=0x7f020181;
        public static final int remote_btn_reverse_pressed=0x7f020182;
        public static final int remote_btn_reverse_style=0x7f020183;
        public static final int remote_btn_showboard_normal=0x7f020184;
        public static final int remote_btn_showboard_pressed=0x7f020185;
        public static final int remote_btn_showboard_style=0x7f020186;
        public static final int remote_btn_stop_normal=0x7f020187;
        public static final int remote_btn_stop_pressed=0x7f020188;
        public static final int remote_btn_stop_style=0x7f020189;
        public static final int remote_btn_vol_minus_normal=0x7f02018a;
        public static final int remote_btn_vol_minus_pressed=0x7f02018b;
        public static final int remote_btn_vol_minus_style=0x7f02018c;
        public static final int remote_btn_vol_plus_normal=0x7f02018d;
        public static final int remote_btn_vol_plus_pressed=0x7f02018e;
        public static final int remote_btn_vol_plus_style=0x7f02018f;
        public static final int remote_display_num0=0x7f020190;
        public static final int remote_display_num1=0x7f020191;
        public static final int remote_display_num2=0x7f020192;
        public static final int remote_display_num3=0x7f020193;
        public static final int remote_display_num4=0x7f020194;
        public static final int remote_display_num5=0x7f020195;
        public static final int remote_display_num6=0x7f020196;
        public static final int remote_display_num7=0x7f020197;
        public static final int remote_display_num8=0x7f020198;
        public static final int remote_display_num9=0x7f020199;
        public static final int remote_display_num_bg=0x7f02019a;
        public static final int remote_mask=0x7f02019b;
        public static final int remote_scan_normal=0x7f02019c;
        public static final int remote_scan_press=0x7f02019d;
        public static final int remote_scan_style=0x7f02019e;
        public static final int remote_selectstb_bg=0x7f02019f;
        public static final int remote_selectstb_list_press=0x7f0201a0;
        public static final int remote_selectstb_normal=0x7f0201a1;
        public static final int remote_selectstb_press=0x7f0201a2;
        public static final int remote_selectstb_selected=0x7f0201a3;
        public static final int remote_stbselect_selector_style=0x7f0201a4;
        public static final int search_btn_style=0x7f0201a5;
        public static final int search_divider_line=0x7f0201a6;
        public static final int search_input=0x7f0201a7;
        public static final int search_item_title_bg=0x7f0201a8;
        public static final int selector_bg_transparent=0x7f0201fd;
        public static final int selfcare_contect_delete=0x7f0201a9;
        public static final int selfcare_contect_delete_hover=0x7f0201aa;
        public static final int series_bg_gray_hl=0x7f0201ab;
        public static final int series_group_item_background=0x7f0201ac;
        public static final int series_item_background=0x7f0201ad;
        public static final int sidebar_shadow=0x7f0201ae;
        public static final int stb_insearch_deleted=0x7f0201af;
        public static final int stbmgr_btn_exit_style=0x7f0201b0;
        public static final int stbmgr_pad_close=0x7f0201b1;
        public static final int stbmgr_pad_close_press=0x7f0201b2;
        public static final int tab_btn_green=0x7f0201b3;
        public static final int test_channel_img=0x7f0201b4;
        public static final int title_search_input=0x7f0201b5;
        public static final int toast_bg=0x7f0201b6;
        public static final int tv_default_icon=0x7f0201b7;
        public static final int tv_play_btn_style=0x7f0201b8;
        public static final int tvod_btn_date_down_normal=0x7f0201b9;
        public static final int tvod_btn_date_down_press=0x7f0201ba;
        public static final int tvod_btn_date_up_normal=0x7f0201bb;
        public static final int tvod_btn_date_up_press=0x7f0201bc;
        public static final int vod_buy_dialog_bg=0x7f0201bd;
        public static final int vod_detail_activity_share_bg=0x7f0201be;
        public static final int vod_detail_btn_play=0x7f0201bf;
        public static final int vod_detail_buy_selector_background=0x7f0201c0;
        public static final int vod_detail_fav_all_selector_background=0x7f0201c1;
        public static final int vod_detail_favorite_selector_background=0x7f0201c2;
        public static final int vod_detail_like_selector_background=0x7f0201c3;
        public static final int vod_detail_line_bg=0x7f0201c4;
        public static final int vod_detail_lock_all_selector_background=0x7f0201c5;
        public static final int vod_detail_lock_selector_background=0x7f0201c6;
        public static final int vod_detail_preview_selector_background=0x7f0201c7;
        public static final int vod_detail_rate_dialog=0x7f0201c8;
        public static final int vod_detail_rate_selector_background=0x7f0201c9;
        public static final int vod_detail_rate_show=0x7f0201ca;
        public static final int vod_detail_resume_selector_background=0x7f0201cb;
        public static final int vod_detail_text_selector_background=0x7f0201cc;
        public static final int vod_detail_text_selector_color=0x7f0201cd;
        public static final int vod_detail_unlock_all_selector_background=0x7f0201ce;
        public static final int vod_detail_unlock_selector_background=0x7f0201cf;
        public static final int vod_lable_arow=0x7f0201d0;
        public static final int vod_movies_details_bg=0x7f0201d1;
        public static final int vod_movies_details_item_bg=0x7f0201d2;
        public static final int vod_movies_popup_order_bg=0x7f0201d3;
        public static final int vod_movies_posters_bg=0x7f0201d4;
        public static final int vod_option_bottom_bg=0x7f0201d5;
        public static final int vod_option_icon_buy=0x7f0201d6;
        public static final int vod_option_icon_buy_hl=0x7f0201d7;
        public static final int vod_option_icon_fav=0x7f0201d8;
        public static final int vod_option_icon_fav_added=0x7f0201d9;
        public static final int vod_option_icon_fav_hl=0x7f0201da;
        public static final int vod_option_icon_favall=0x7f0201db;
        public static final int vod_option_icon_favall_added=0x7f0201dc;
        public static final int vod_option_icon_favall_hl=0x7f0201dd;
        public static final int vod_option_icon_like=0x7f0201de;
        public static final int vod_option_icon_like_hl=0x7f0201df;
        public static final int vod_option_icon_lock=0x7f0201e0;
        public static final int vod_option_icon_lock_all=0x7f0201e1;
        public static final int vod_option_icon_lock_all_hl=0x7f0201e2;
        public static final int vod_option_icon_lock_hl=0x7f0201e3;
        public static final int vod_option_icon_preview=0x7f0201e4;
        public static final int vod_option_icon_preview_hl=0x7f0201e5;
        public static final int vod_option_icon_rate=0x7f0201e6;
        public static final int vod_option_icon_rate_hl=0x7f0201e7;
        public static final int vod_option_icon_resume=0x7f0201e8;
        public static final int vod_option_icon_resume_hl=0x7f0201e9;
        public static final int vod_option_icon_unlock=0x7f0201ea;
        public static final int vod_option_icon_unlock_all=0x7f0201eb;
        public static final int vod_option_icon_unlock_all_hl=0x7f0201ec;
        public static final int vod_option_icon_unlock_hl=0x7f0201ed;
        public static final int vod_parentat_control_icon_nc17=0x7f0201ee;
        public static final int vod_rate_icon_star=0x7f0201ef;
        public static final int vod_rate_icon_star_bg=0x7f0201f0;
        public static final int vod_rate_popup_bg=0x7f0201f1;
        public static final int vod_rate_popup_icon_gray=0x7f0201f2;
        public static final int vod_rate_popup_star=0x7f0201f3;
        public static final int vod_search_vod_list_line=0x7f0201f4;
        public static final int vod_series_bg_gray=0x7f0201f5;
        public static final int vod_series_bg_gray_hl=0x7f0201f6;
        public static final int vod_series_bg_green=0x7f0201f7;
        public static final int vod_series_bg_green_hl=0x7f0201f8;
        public static final int vod_series_underline=0x7f0201f9;
        public static final int vod_tab_btn_green_small=0x7f0201fa;
        public static final int vod_vedio_bg_watermark=0x7f0201fb;
        public static final int white=0x7f0201fe;
        public static final int yellow=0x7f020201;
        public static final int yellow_line=0x7f0201fc;
    }
    public static final class id {
        public static final int CornerAdPic0=2131231255;
        public static final int CornerAdPic0Layout=2131231254;
        public static final int CornerAdPic1=2131231258;
        public static final int CornerAdPic1Layout=2131231257;
        public static final int CornerAdPic2=2131231261;
        public static final int CornerAdPic2Layout=2131231260;
        public static final int CornerAdPic3=2131231264;
        public static final int CornerAdPic3Layout=2131231263;
        public static final int CornerAdPic4=2131231267;
        public static final int CornerAdPic4Layout=2131231266;
        public static final int RelativeLayout01=2131231244;
        public static final int RelativeLayout02=2131231306;
        public static final int about_fragment_content_llayout=2131230730;
        public static final int about_fragment_llayout=2131230729;
        public static final int alwaysScroll=2131230722;
        public static final int app_icon=2131230731;
        public static final int asset_item_layout=2131231365;
        public static final int asset_item_name=2131231366;
        public static final int asset_item_tick=2131231367;
        public static final int asset_list=2131231364;
        public static final int asset_title=2131231363;
        public static final int auto=2131230723;
        public static final int bar_fragment_brightness_regulate=2131231336;
        public static final int bar_fragment_progress=2131231326;
        public static final int bar_fragment_volume_adjustment=2131231338;
        public static final int bar_full_screen_play_progress=2131231353;
        public static final int bar_full_screen_volume_adjustment=2131231361;
        public static final int bar_play_brightness_regulate=2131231300;
        public static final int bar_play_progress=2131231284;
        public static final int bar_play_volume_adjustment=2131231302;
        public static final int bettery=2131231276;
        public static final int big_posters_flayout=2131230918;
        public static final int bookmark_fragment_cancel_llayout=2131230787;
        public static final int bookmark_fragment_cancel_txt=2131230788;
        public static final int bookmark_fragment_deal_rlayout=2131230779;
        public static final int bookmark_fragment_delete_cancel_llayout=2131230783;
        public static final int bookmark_fragment_delete_image=2131230785;
        public static final int bookmark_fragment_delete_llayout=2131230784;
        public static final int bookmark_fragment_delete_txt=2131230786;
        public static final int bookmark_fragment_detail_info_llayout=2131230764;
        public static final int bookmark_fragment_edit_image=2131230781;
        public static final int bookmark_fragment_edit_rlayout=2131230780;
        public static final int bookmark_fragment_edit_txt=2131230782;
        public static final int bookmark_fragment_layout=2131230775;
        public static final int bookmark_fragment_lvew_bookmarklist=2131230789;
        public static final int bookmark_fragment_programname_llayout=2131230762;
        public static final int bookmark_fragment_vod_info_llayout=2131230761;
        public static final int bookmark_item_ivew_cbox=2131230758;
        public static final int bookmark_item_ivew_delete=2131230759;
        public static final int bookmark_item_ivew_duration_img=2131230774;
        public static final int bookmark_item_ivew_gene_img=2131230772;
        public static final int bookmark_item_ivew_language_img=2131230768;
        public static final int bookmark_item_ivew_poster=2131230760;
        public static final int bookmark_item_ivew_year_img=2131230770;
        public static final int bookmark_item_layout=2131230757;
        public static final int bookmark_item_tvew_breakpoint=2131230765;
        public static final int bookmark_item_tvew_duration=2131230767;
        public static final int bookmark_item_tvew_gene=2131230773;
        public static final int bookmark_item_tvew_image=2131230766;
        public static final int bookmark_item_tvew_language=2131230769;
        public static final int bookmark_item_tvew_programname=2131230763;
        public static final int bookmark_item_tvew_year=2131230771;
        public static final int bottom=2131230728;
        public static final int btn=2131231358;
        public static final int btn2=2131231359;
        public static final int btn_fragment_exit=2131231320;
        public static final int btn_fragment_push=2131231332;
        public static final int btn_fragment_push_layout=2131231330;
        public static final int btn_fragment_switch=2131231333;
        public static final int btn_fragment_switch_layout=2131231331;
        public static final int btn_fragment_volume=2131231329;
        public static final int btn_full_screen_audio=2131231349;
        public static final int btn_full_screen_exit=2131231341;
        public static final int btn_full_screen_play_pause=2131231347;
        public static final int btn_full_screen_play_push=2131231351;
        public static final int btn_full_screen_subtitle=2131231348;
        public static final int btn_full_screen_tvresume=2131231362;
        public static final int btn_full_screen_volume=2131231352;
        public static final int btn_play_audio=2131231293;
        public static final int btn_play_audio_layout=2131231292;
        public static final int btn_play_backward=2131231279;
        public static final int btn_play_backward_img=2131231280;
        public static final int btn_play_exit=2131231273;
        public static final int btn_play_forward=2131231282;
        public static final int btn_play_forward_img=2131231283;
        public static final int btn_play_pause=2131231281;
        public static final int btn_play_push=2131231295;
        public static final int btn_play_push_layout=2131231294;
        public static final int btn_play_subtile=2131231291;
        public static final int btn_play_subtitle_layout=2131231290;
        public static final int btn_play_switch=2131231289;
        public static final int btn_play_switch_layout=2131231288;
        public static final int btn_play_ts=2131231297;
        public static final int btn_play_ts_layout=2131231285;
        public static final int btn_play_volume=2131231296;
        public static final int btn_refresh=2131231370;
        public static final int btn_stb_select_arrow=2131231344;
        public static final int btn_update_cancel=2131231588;
        public static final int btn_update_ok=2131231589;
        public static final int btn_zoom_out=2131231350;
        public static final int buttom_icon_eight=2131231750;
        public static final int buttom_icon_five=2131231671;
        public static final int buttom_icon_four=2131231668;
        public static final int buttom_icon_nine=2131231754;
        public static final int buttom_icon_one=2131231656;
        public static final int buttom_icon_seven=2131231753;
        public static final int buttom_icon_six=2131231659;
        public static final int buttom_icon_three=2131231665;
        public static final int buttom_icon_two=2131231662;
        public static final int chProSegBtnLeft=2131230819;
        public static final int chProSegBtnRight=2131230820;
        public static final int chProSegBtn_llayout=2131230818;
        public static final int changepassword_btn_cancel=2131231107;
        public static final int changepassword_btn_ok=2131231106;
        public static final int changepassword_etxt_new=2131231102;
        public static final int changepassword_etxt_new_confirm=2131231104;
        public static final int changepassword_etxt_old=2131231100;
        public static final int changepassword_new_confirm_layout=2131231197;
        public static final int changepassword_new_layout=2131231196;
        public static final int changepassword_old_layout=2131231195;
        public static final int changepassword_option_lyout=2131231105;
        public static final int changepassword_txt_new=2131231101;
        public static final int changepassword_txt_new_confirm=2131231103;
        public static final int changepassword_txt_old=2131231099;
        public static final int channel_fragment_container_center=2131231170;
        public static final int channel_fragment_container_right=2131231171;
        public static final int channel_item_favorite=2131230798;
        public static final int channel_item_img=2131230793;
        public static final int channel_item_layout=2131230791;
        public static final int channel_item_lock=2131230797;
        public static final int channel_item_mix_num=2131230792;
        public static final int channel_item_name=2131230796;
        public static final int channel_item_play=2131230799;
        public static final int channel_linearlayout=2131230800;
        public static final int channel_program_item_layout=2131230833;
        public static final int channel_program_item_mask=2131230795;
        public static final int channel_program_item_name=2131230835;
        public static final int channel_program_item_time=2131230834;
        public static final int channel_program_item_tstag=2131230794;
        public static final int channel_program_list_empty=2131230827;
        public static final int channel_tvod_item_layout=2131230836;
        public static final int channel_tvod_item_name=2131230838;
        public static final int channel_tvod_item_time=2131230837;
        public static final int common_confirm_dlg_cancel=2131230754;
        public static final int common_confirm_dlg_content=2131230756;
        public static final int common_confirm_dlg_layout=2131230751;
        public static final int common_confirm_dlg_llayout=2131230840;
        public static final int common_confirm_dlg_ok=2131230753;
        public static final int common_confirm_dlg_title=2131230755;
        public static final int common_hint_dlg_btn_ok=2131230843;
        public static final int common_hint_dlg_content=2131230842;
        public static final int common_hint_dlg_layout=2131230839;
        public static final int common_hint_dlg_title=2131230841;
        public static final int common_input_cancel=2131230849;
        public static final int common_input_edit_txt=2131230847;
        public static final int common_input_error=2131230846;
        public static final int common_input_ok=2131230848;
        public static final int common_input_rlayout=2131230844;
        public static final int common_input_title=2131230845;
        public static final int common_order_lock_cancel=2131230854;
        public static final int common_order_lock_choose=2131230752;
        public static final int common_order_lock_error=2131230852;
        public static final int common_order_lock_llyout_rlayou=2131230850;
        public static final int common_order_lock_ok=2131230853;
        public static final int common_order_lock_password=2131230855;
        public static final int common_order_lock_title=2131230851;
        public static final int comon_showwaitdialog=2131230858;
        public static final int comon_wait_dlg_content=2131230859;
        public static final int comon_wait_dlg_title=2131230857;
        public static final int copy_right=2131230750;
        public static final int device_id_content=2131230734;
        public static final int device_id_llayout=2131230732;
        public static final int device_id_title=2131230733;
        public static final int dialog_rlayout=2131230861;
        public static final int disabled=2131230720;
        public static final int drop_down_btn=2131230829;
        public static final int drop_down_btn_llayout=2131230828;
        public static final int drop_up_btn=2131230832;
        public static final int dtvbind_hint=2131230866;
        public static final int dtvbind_input_cancel=2131230869;
        public static final int dtvbind_input_edit_txt=2131230865;
        public static final int dtvbind_input_ok=2131230868;
        public static final int dtvbind_input_rlayout=2131230863;
        public static final int dtvbind_input_title=2131230864;
        public static final int dtvbind_ok_cancel=2131230867;
        public static final int effective_line_img=2131231118;
        public static final int expired_line_img=2131231115;
        public static final int favorite_live_tv_txt=2131230777;
        public static final int favorite_navigation_llayout=2131230776;
        public static final int favorite_tv_item_cbox=2131230871;
        public static final int favorite_tv_item_cur_prevue_llayout=2131230877;
        public static final int favorite_tv_item_cur_prevue_programname=2131230879;
        public static final int favorite_tv_item_cur_prevue_time=2131230878;
        public static final int favorite_tv_item_delete=2131230875;
        public static final int favorite_tv_item_info_llayout=2131230876;
        public static final int favorite_tv_item_next_prevue_llayout=2131230880;
        public static final int favorite_tv_item_next_prevue_programname=2131230882;
        public static final int favorite_tv_item_next_prevue_time=2131230881;
        public static final int favorite_tv_item_play=2131230874;
        public static final int favorite_tv_item_play_llayout=2131230873;
        public static final int favorite_tv_item_poster=2131230872;
        public static final int favorite_tv_item_rlayout=2131230870;
        public static final int favorite_vod_txt=2131230778;
        public static final int featured_llayout=2131230916;
        public static final int find_password_fragment_layout=2131230883;
        public static final int find_password_fragment_llayout=2131230887;
        public static final int find_password_fragment_notice_txt=2131230885;
        public static final int find_password_fragment_ok_button=2131230886;
        public static final int find_password_fragment_user_name_etxt=2131230884;
        public static final int fragment_CornerAdPic0=2131231314;
        public static final int fragment_CornerAdPic1=2131231315;
        public static final int fragment_battery=2131231323;
        public static final int fragment_gifView=2131231313;
        public static final int fragment_gl_container=2131231308;
        public static final int fragment_imageView_advertisement=2131231316;
        public static final int fragment_imageview=2131231309;
        public static final int fragment_imageviewAD=2131231312;
        public static final int fragment_left_time=2131231328;
        public static final int fragment_programme_name=2131231321;
        public static final int fragment_rlayout_gifView=2131231311;
        public static final int fragment_system_time=2131231324;
        public static final int fragment_test_container=2131230888;
        public static final int fragment_thumnailView=2131231310;
        public static final int fragment_time=2131231327;
        public static final int fragment_txtView_timer=2131231317;
        public static final int full_screen_program_name=2131231342;
        public static final int gifPauseAd=2131231252;
        public static final int gl_container=2131231246;
        public static final int green_line=2131230821;
        public static final int green_line1=2131230925;
        public static final int green_line2=2131230930;
        public static final int green_line3=2131230935;
        public static final int green_line4=2131230940;
        public static final int guide_activity_page3_close=2131230901;
        public static final int guide_activity_page3_isshow_btn=2131230899;
        public static final int guide_activity_page3_isshow_llyout=2131230898;
        public static final int guide_activity_page3_isshow_txt=2131230900;
        public static final int guide_activity_page3_llayout=2131230897;
        public static final int guide_activity_page8_close=2131230910;
        public static final int guide_activity_page8_isshow_btn=2131230909;
        public static final int guide_activity_page8_isshow_llyout=2131230907;
        public static final int guide_activity_page8_isshow_txt=2131230908;
        public static final int guide_activity_page8_llayout=2131230906;
        public static final int guide_activity_view_groups=2131230893;
        public static final int guide_activity_view_groups_llyout=2131230891;
        public static final int guide_activity_view_groups_rlyout=2131230892;
        public static final int guide_activity_view_pages=2131230890;
        public static final int guide_activity_view_pages_llyout=2131230889;
        public static final int guide_page1_skip_btn=2131230894;
        public static final int guide_page2_skip_btn=2131230895;
        public static final int guide_page3_skip_btn=2131230896;
        public static final int guide_page4_skip_btn=2131230902;
        public static final int guide_page5_skip_btn=2131230903;
        public static final int guide_page6_skip_btn=2131230904;
        public static final int guide_page7_skip_btn=2131230905;
        public static final int head_contentLayout=2131231549;
        public static final int help_fragment_layout=2131230911;
        public static final int help_fragment_text=2131230912;
        public static final int home_fragment_big_poster=2131230943;
        public static final int home_fragment_big_posters=2131230919;
        public static final int home_fragment_hot_new_arrival_llayout=2131230922;
        public static final int home_fragment_llayout=2131230917;
        public static final int home_fragment_newvod_point=2131230920;
        public static final int home_reco_gif=2131230946;
        public static final int home_reco_img=2131230945;
        public static final int home_reco_llayout=2131230944;
        public static final int home_reco_web=2131230947;
        public static final int hot_movies_hlistview=2131230927;
        public static final int hot_movies_hscrollview_rlayout=2131230926;
        public static final int hot_movies_llayout=2131230923;
        public static final int hot_movies_txt=2131230924;
        public static final int hot_series_hlistview=2131230932;
        public static final int hot_series_hscrollview_rlayout=2131230931;
        public static final int hot_series_llayout=2131230928;
        public static final int hot_series_txt=2131230929;
        public static final int imageView_advertisement=2131231269;
        public static final int imageView_skipAD=2131231305;
        public static final int imageview=2131231247;
        public static final int img_checkbox=2131231543;
        public static final int imgview_player_stb_selected=2131231374;
        public static final int init_activity_splash_screen=2131230860;
        public static final int iptvbase_navgation_progress_refreshstatus=2131231040;
        public static final int jpgCornerAdPic0=2131231256;
        public static final int jpgCornerAdPic1=2131231259;
        public static final int jpgCornerAdPic2=2131231262;
        public static final int jpgCornerAdPic3=2131231265;
        public static final int jpgCornerAdPic4=2131231268;
        public static final int jpgPauseAd=2131231253;
        public static final int left=2131230725;
        public static final int left_time=2131231287;
        public static final int level_img_focus=2131231233;
        public static final int level_img_logo=2131231232;
        public static final int level_layout=2131231231;
        public static final int level_txt_title=2131231234;
        public static final int levelmodify_btn_cancel=2131231194;
        public static final int levelmodify_btn_ok=2131231193;
        public static final int levelmodify_listview=2131231191;
        public static final int levelmodify_lyout=2131231190;
        public static final int levelmodify_option_lyout=2131231192;
        public static final int linearLayout1=2131231236;
        public static final int liststb=2131230862;
        public static final int listvew_player_stb=2131231372;
        public static final int liveTVSegBtnLeft=2131231504;
        public static final int live_program_bottom_btn_buy=2131230812;
        public static final int live_program_bottom_btn_buytext=2131230813;
        public static final int live_program_bottom_btn_record=2131230816;
        public static final int live_program_bottom_btn_recordtext=2131230817;
        public static final int live_program_bottom_btn_watch=2131230814;
        public static final int live_program_bottom_btn_watchtext=2131230815;
        public static final int live_program_channel_info=2131230802;
        public static final int live_program_description=2131230808;
        public static final int live_program_detail=2131230801;
        public static final int live_program_director=2131230805;
        public static final int live_program_genre=2131230807;
        public static final int live_program_language=2131230810;
        public static final int live_program_rating=2131230811;
        public static final int live_program_starring=2131230806;
        public static final int live_program_time=2131230809;
        public static final int live_program_title=2131230803;
        public static final int live_program_title_ex=2131230804;
        public static final int livetv_doauch_linearlayout_item=2131230959;
        public static final int livetv_doauth_choose_hint=2131230951;
        public static final int livetv_doauth_item_rllyout=2131230958;
        public static final int livetv_doauth_second_grid_view=2131230972;
        public static final int livetv_doauth_second_item_rllyout=2131230971;
        public static final int livetv_doauth_second_item_text=2131230973;
        public static final int livetv_doauth_title_hint=2131230950;
        public static final int livetv_fragment_list_menu=2131230953;
        public static final int livetv_fragment_rlyout_menulist=2131230952;
        public static final int livetv_linearlayout_title=2131230949;
        public static final int livetv_llyout_rlayou=2131230948;
        public static final int livetv_order_arrow=2131230961;
        public static final int livetv_order_list_point=2131230960;
        public static final int livetv_tvew_item_activited=2131230967;
        public static final int livetv_tvew_item_activited_layout=2131230966;
        public static final int livetv_tvew_item_data=2131230970;
        public static final int livetv_tvew_item_data_hint=2131230969;
        public static final int livetv_tvew_item_data_hint_layout=2131230968;
        public static final int livetv_tvew_item_price=2131230965;
        public static final int livetv_tvew_item_price_for=2131230964;
        public static final int livetv_tvew_item_price_for_layout=2131230963;
        public static final int livetv_tvew_item_title=2131230962;
        public static final int llayout_btn=2131231587;
        public static final int llayout_common_wait_dialog=2131230856;
        public static final int llayout_new_feature=2131231590;
        public static final int login_btn_cancel=2131231415;
        public static final int login_btn_login=2131231412;
        public static final int login_btn_sign_up=2131231414;
        public static final int login_dialog_title=2131231402;
        public static final int login_etxt_password=2131231406;
        public static final int login_etxt_username=2131231405;
        public static final int login_fragment_cancel_btn=2131230987;
        public static final int login_fragment_cancel_btn_pad=2131231009;
        public static final int login_fragment_find_password_lyout=2131230989;
        public static final int login_fragment_find_password_lyout_pad=2131231011;
        public static final int login_fragment_find_password_txt=2131230993;
        public static final int login_fragment_find_password_txt_pad=2131231015;
        public static final int login_fragment_forget_password_txt=2131230992;
        public static final int login_fragment_forget_password_txt_pad=2131231014;
        public static final int login_fragment_imgview_remember_no=2131230983;
        public static final int login_fragment_imgview_remember_no_pad=2131231005;
        public static final int login_fragment_imgview_remember_yes=2131230984;
        public static final int login_fragment_imgview_remember_yes_pad=2131231006;
        public static final int login_fragment_input_layout_pad=2131230995;
        public static final int login_fragment_input_rlayout=2131230975;
        public static final int login_fragment_not_user_txt=2131230990;
        public static final int login_fragment_not_user_txt_pad=2131231012;
        public static final int login_fragment_option_lyout=2131230985;
        public static final int login_fragment_option_lyout_pad=2131231007;
        public static final int login_fragment_password_etxt=2131230979;
        public static final int login_fragment_password_etxt_pad=2131231001;
        public static final int login_fragment_password_layout_pad=2131230999;
        public static final int login_fragment_password_txt=2131230978;
        public static final int login_fragment_password_txt_pad=2131231000;
        public static final int login_fragment_remember_layout=2131230982;
        public static final int login_fragment_remember_layout_pad=2131231004;
        public static final int login_fragment_remember_txt=2131230981;
        public static final int login_fragment_remember_txt_pad=2131231003;
        public static final int login_fragment_rememberme_rlayout=2131230980;
        public static final int login_fragment_rememberme_rlayout_pad=2131231002;
        public static final int login_fragment_rlayout=2131230974;
        public static final int login_fragment_rlayout_pad=2131230994;
        public static final int login_fragment_sign_in_btn=2131230986;
        public static final int login_fragment_sign_in_btn_pad=2131231008;
        public static final int login_fragment_sign_up_lyout=2131230988;
        public static final int login_fragment_sign_up_lyout_pad=2131231010;
        public static final int login_fragment_sign_up_txt=2131230991;
        public static final int login_fragment_sign_up_txt_pad=2131231013;
        public static final int login_fragment_user_name_etxt=2131230977;
        public static final int login_fragment_user_name_etxt_pad=2131230998;
        public static final int login_fragment_user_name_txt=2131230976;
        public static final int login_fragment_user_name_txt_pad=2131230997;
        public static final int login_fragment_username_layout_pad=2131230996;
        public static final int login_imgvew_user=2131231403;
        public static final int login_imgview_remember_no=2131231410;
        public static final int login_imgview_remember_yes=2131231411;
        public static final int login_llayout_remember=2131231409;
        public static final int login_llayout_sign_up_cancel=2131231413;
        public static final int login_popupwidow_rlayout=2131231400;
        public static final int login_rlayout_remember=2131231407;
        public static final int login_txt_hint=2131231404;
        public static final int login_txtview_remember=2131231408;
        public static final int lvHeaderArrowIv=2131231550;
        public static final int lvHeaderLastUpdatedTv=2131231553;
        public static final int lvHeaderProgressBar=2131231551;
        public static final int lvHeaderTipsTv=2131231552;
        public static final int main_fragment_btn_back=2131231019;
        public static final int main_fragment_btn_login=2131231024;
        public static final int main_fragment_btn_loginout=2131231027;
        public static final int main_fragment_btn_menu_logo=2131231018;
        public static final int main_fragment_container=2131231034;
        public static final int main_fragment_list_menu=2131231039;
        public static final int main_fragment_list_menulogo=2131231033;
        public static final int main_fragment_llyout_menu=2131231029;
        public static final int main_fragment_logo=2131231021;
        public static final int main_fragment_rlyout_login=2131231023;
        public static final int main_fragment_rlyout_loginout=2131231025;
        public static final int main_fragment_rlyout_main_title=2131231016;
        public static final int main_fragment_rlyout_menulist=2131231036;
        public static final int main_fragment_rlyout_menulogolist=2131231030;
        public static final int main_fragment_rlyout_sub_title1=2131231017;
        public static final int main_fragment_rlyout_sub_title2=2131231020;
        public static final int main_fragment_search=2131231028;
        public static final int main_fragment_tvew_title_name=2131231022;
        public static final int main_fragment_tvew_user_name=2131231026;
        public static final int main_menu_item_arrow=2131231047;
        public static final int main_menu_item_etext=2131231044;
        public static final int main_menu_item_line_left=2131231049;
        public static final int main_menu_item_line_right=2131231051;
        public static final int main_menu_item_line_text=2131231050;
        public static final int main_menu_item_llyout=2131231042;
        public static final int main_menu_item_logo=2131231045;
        public static final int main_menu_item_rllyout=2131231043;
        public static final int main_menu_item_rllyout_line=2131231048;
        public static final int main_menu_item_text=2131231046;
        public static final int main_menu_search_etext=2131231038;
        public static final int main_menu_search_rllyout=2131231037;
        public static final int main_menu_second_item_logo=2131231055;
        public static final int main_menu_second_item_rllout=2131231054;
        public static final int main_menu_second_item_text=2131231056;
        public static final int main_menu_second_list=2131231053;
        public static final int main_menu_second_rllyout=2131231052;
        public static final int main_menulog_item_line=2131231059;
        public static final int main_menulog_item_logo=2131231058;
        public static final int main_menulog_item_rllyout=2131231057;
        public static final int main_menulog_search=2131231032;
        public static final int main_menulog_search_rllyout=2131231031;
        public static final int main_slidingLayer_menu=2131231035;
        public static final int mdn_content=2131230746;
        public static final int mdn_llayout=2131230744;
        public static final int mdn_notice_llayout=2131230747;
        public static final int mdn_notice_paytype1_content=2131230749;
        public static final int mdn_notice_title=2131230748;
        public static final int mdn_title=2131230745;
        public static final int middle=2131230726;
        public static final int movies_bundles_doauth_activated_hint=2131231069;
        public static final int movies_bundles_doauth_activated_layout=2131231068;
        public static final int movies_bundles_doauth_choose_hint=2131231063;
        public static final int movies_bundles_doauth_data=2131231072;
        public static final int movies_bundles_doauth_data_hint=2131231071;
        public static final int movies_bundles_doauth_data_layout=2131231070;
        public static final int movies_bundles_doauth_data_time=2131231073;
        public static final int movies_bundles_doauth_layout__title=2131231061;
        public static final int movies_bundles_doauth_layout_rlayou=2131231060;
        public static final int movies_bundles_doauth_layout_title=2131231581;
        public static final int movies_bundles_doauth_price=2131231067;
        public static final int movies_bundles_doauth_price_all=2131231583;
        public static final int movies_bundles_doauth_price_hint=2131231066;
        public static final int movies_bundles_doauth_price_layout=2131231065;
        public static final int movies_bundles_doauth_price_one=2131231582;
        public static final int movies_bundles_doauth_productname=2131231064;
        public static final int movies_bundles_doauth_title_hint=2131231062;
        public static final int multi_stream_item_layout=2131231076;
        public static final int multi_stream_item_name=2131231077;
        public static final int multi_stream_item_tick=2131231078;
        public static final int multi_stream_list=2131231075;
        public static final int multi_stream_title=2131231074;
        public static final int myaccount_activity_detail_fragment=2131231146;
        public static final int myaccount_activity_sec_nav_hlistview=2131231144;
        public static final int myaccount_binding_devices=2131231133;
        public static final int myaccount_binding_devices_item_binding_time_content=2131231088;
        public static final int myaccount_binding_devices_item_binding_time_layout=2131231086;
        public static final int myaccount_binding_devices_item_binding_time_title=2131231087;
        public static final int myaccount_binding_devices_item_device_id_content=2131231085;
        public static final int myaccount_binding_devices_item_device_id_layout=2131231083;
        public static final int myaccount_binding_devices_item_device_id_title=2131231084;
        public static final int myaccount_binding_devices_item_layout=2131231079;
        public static final int myaccount_binding_devices_item_payment_content=2131231091;
        public static final int myaccount_binding_devices_item_payment_layout=2131231089;
        public static final int myaccount_binding_devices_item_payment_title=2131231090;
        public static final int myaccount_binding_devices_item_terminal_type_content=2131231082;
        public static final int myaccount_binding_devices_item_terminal_type_layout=2131231080;
        public static final int myaccount_binding_devices_item_terminal_type_title=2131231081;
        public static final int myaccount_binding_devices_item_unbind_button=2131231093;
        public static final int myaccount_binding_devices_item_unbind_layout=2131231092;
        public static final int myaccount_changepassword_relayout=2131231098;
        public static final int myaccount_changepassword_relayout_one=2131231108;
        public static final int myaccount_changepassword_relayout_three=2131231110;
        public static final int myaccount_changepassword_relayout_two=2131231109;
        public static final int myaccount_consumption_item_accountno=2131231138;
        public static final int myaccount_consumption_item_accounttype=2131231137;
        public static final int myaccount_consumption_item_begintime=2131231140;
        public static final int myaccount_consumption_item_endtime=2131231141;
        public static final int myaccount_consumption_item_layout=2131231134;
        public static final int myaccount_consumption_item_price=2131231136;
        public static final int myaccount_consumption_item_programname=2131231135;
        public static final int myaccount_consumption_item_time_layout=2131231139;
        public static final int myaccount_est_consumption=2131231132;
        public static final int myaccount_est_item_layout=2131231120;
        public static final int myaccount_est_item_order_time=2131231122;
        public static final int myaccount_est_item_order_time_title=2131231123;
        public static final int myaccount_est_item_programname=2131231121;
        public static final int myaccount_logout=2131231097;
        public static final int myaccount_logout_layout=2131231096;
        public static final int myaccount_modfy_password=2131231127;
        public static final int myaccount_relayout=2131231094;
        public static final int myaccount_relayout_detail=2131231143;
        public static final int myaccount_relayout_detail_hl=2131231145;
        public static final int myaccount_subscribe_terminals_llayout=2131231149;
        public static final int myaccount_subscribe_terminals_relayout=2131231147;
        public static final int myaccount_svod_consumption=2131231131;
        public static final int myaccount_svod_consumption_line=2131231130;
        public static final int myaccount_tvod_consumption=2131231129;
        public static final int myaccount_tvod_consumption_line=2131231128;
        public static final int myaccount_welcome=2131231095;
        public static final int myaccout_consumption_effective_layout=2131231116;
        public static final int myaccout_consumption_effective_txt=2131231117;
        public static final int myaccout_consumption_expired_layout=2131231113;
        public static final int myaccout_consumption_expired_txt=2131231114;
        public static final int myaccout_consumption_listview=2131231119;
        public static final int myaccout_consumption_llayout=2131231111;
        public static final int myaccout_consumption_navigation_llayout=2131231112;
        public static final int myaccout_detal_listview=2131231142;
        public static final int myaccout_detal_series_listview=2131231821;
        public static final int new_arrival_movies_hlistview=2131230937;
        public static final int new_arrival_movies_hscrollview_rlayout=2131230936;
        public static final int new_arrival_movies_llayout=2131230933;
        public static final int new_arrival_movies_txt=2131230934;
        public static final int new_arrival_series_hlistview=2131230942;
        public static final int new_arrival_series_hscrollview_rlayout=2131230941;
        public static final int new_arrival_series_llayout=2131230938;
        public static final int new_arrival_series_txt=2131230939;
        public static final int normal=2131230721;
        public static final int npvr_item_cbox=2131231156;
        public static final int npvr_item_date=2131231162;
        public static final int npvr_item_delete=2131231157;
        public static final int npvr_item_duration=2131231166;
        public static final int npvr_item_info_llayout=2131231159;
        public static final int npvr_item_layout=2131231155;
        public static final int npvr_item_line_1=2131231163;
        public static final int npvr_item_line_2=2131231165;
        public static final int npvr_item_next_prevue_llayout=2131231167;
        public static final int npvr_item_poster=2131231158;
        public static final int npvr_item_program=2131231160;
        public static final int npvr_item_status_img=2131231168;
        public static final int npvr_item_status_txt=2131231169;
        public static final int npvr_item_time=2131231164;
        public static final int npvr_item_time_llayout=2131231161;
        public static final int order_cancal=2131230956;
        public static final int order_confirm=2131230955;
        public static final int order_confirm_choose=2131230954;
        public static final int order_confirm_next=2131230957;
        public static final int order_payment_choose_hint=2131231237;
        public static final int order_payment_choose_hint2=2131231238;
        public static final int order_payment_choose_hint3=2131231239;
        public static final int order_payment_choose_hint4=2131231240;
        public static final int order_payment_input_edit_txt=2131231241;
        public static final int order_payment_rlayou=2131231235;
        public static final int order_paymenttype2_text=2131231242;
        public static final int order_paymenttype2_text2=2131231243;
        public static final int pad_main_fragment_btn_login=2131231176;
        public static final int pad_main_fragment_btn_login_menu=2131231181;
        public static final int pad_main_fragment_container_large=2131231185;
        public static final int pad_main_fragment_container_rightslide=2131231188;
        public static final int pad_main_fragment_drawlyout=2131231172;
        public static final int pad_main_fragment_list_menu=2131231183;
        public static final int pad_main_fragment_llyout=2131231184;
        public static final int pad_main_fragment_llyout_menu=2131231178;
        public static final int pad_main_fragment_logo=2131231174;
        public static final int pad_main_fragment_rlyout_main_title=2131231173;
        public static final int pad_main_fragment_rlyout_menulist=2131231179;
        public static final int pad_main_fragment_rlyout_rightslide=2131231186;
        public static final int pad_main_fragment_search=2131231177;
        public static final int pad_main_fragment_slide_btn=2131231187;
        public static final int pad_main_fragment_tvew_title_name=2131231175;
        public static final int pad_main_menu_search_etext=2131231182;
        public static final int pad_main_menu_search_rllyout=2131231180;
        public static final int pad_remote_container=2131231189;
        public static final int parental_control_container=2131231210;
        public static final int parental_control_title_item_layout=2131231211;
        public static final int parental_control_title_item_title=2131231212;
        public static final int parental_control_title_list=2131231209;
        public static final int parental_control_title_lyout=2131231208;
        public static final int pauseAdLayout=2131231251;
        public static final int pc_livetv_btn_lock=2131231206;
        public static final int pc_livetv_btn_unlock=2131231207;
        public static final int pc_livetv_list=2131231204;
        public static final int pc_livetv_list_item_checkbox=2131231199;
        public static final int pc_livetv_list_item_img=2131231201;
        public static final int pc_livetv_list_item_layout=2131231198;
        public static final int pc_livetv_list_item_lock=2131231202;
        public static final int pc_livetv_list_item_mix_num=2131231200;
        public static final int pc_livetv_list_item_name=2131231203;
        public static final int pc_livetv_option_lyout=2131231205;
        public static final int pc_vod_btn_unlock=2131231229;
        public static final int pc_vod_list=2131231230;
        public static final int pc_vod_list_item_checkbox=2131231214;
        public static final int pc_vod_list_item_duration=2131231227;
        public static final int pc_vod_list_item_duration_img=2131231226;
        public static final int pc_vod_list_item_gene=2131231225;
        public static final int pc_vod_list_item_gene_img=2131231224;
        public static final int pc_vod_list_item_img=2131231215;
        public static final int pc_vod_list_item_info_llayout=2131231219;
        public static final int pc_vod_list_item_language=2131231221;
        public static final int pc_vod_list_item_language_img=2131231220;
        public static final int pc_vod_list_item_layout=2131231213;
        public static final int pc_vod_list_item_name=2131231218;
        public static final int pc_vod_list_item_programname_llayout=2131231217;
        public static final int pc_vod_list_item_year=2131231223;
        public static final int pc_vod_list_item_year_img=2131231222;
        public static final int pc_vod_list_itemt_vod_info_llayout=2131231216;
        public static final int pc_vod_option_lyout=2131231228;
        public static final int play_container=2131231303;
        public static final int play_resume_dialog=2131231416;
        public static final int play_time=2131231286;
        public static final int player_btn_ok=2131231421;
        public static final int player_btn_resume=2131231422;
        public static final int player_llayout_resume=2131231420;
        public static final int pop_rlayout=2131231546;
        public static final int popupwindow_btn_cancel=2131231399;
        public static final int popupwindow_btn_ok=2131231398;
        public static final int popupwindow_city_name_item_llayout=2131231375;
        public static final int popupwindow_city_name_txt=2131231376;
        public static final int popupwindow_configure_epg_addressedit=2131231382;
        public static final int popupwindow_configure_epg_addresstxt=2131231380;
        public static final int popupwindow_configure_epg_info=2131231381;
        public static final int popupwindow_configure_epg_timeoutedit=2131231386;
        public static final int popupwindow_configure_epg_timeouttxt=2131231385;
        public static final int popupwindow_configure_log_level_radiobutton_db=2131231392;
        public static final int popupwindow_configure_log_level_radiobutton_er=2131231391;
        public static final int popupwindow_configure_log_level_radiogroup=2131231390;
        public static final int popupwindow_configure_log_level_txt=2131231389;
        public static final int popupwindow_configure_open_type=2131231387;
        public static final int popupwindow_configure_open_typeedit=2131231388;
        public static final int popupwindow_configure_ui_demo_version_radiobutton_start=2131231395;
        public static final int popupwindow_configure_ui_demo_version_radiobutton_stop=2131231396;
        public static final int popupwindow_configure_ui_demo_version_radiogroup=2131231394;
        public static final int popupwindow_configure_ui_mode_txt=2131231393;
        public static final int popupwindow_configure_upgrade_addredit=2131231384;
        public static final int popupwindow_configure_upgrade_addrtxt=2131231383;
        public static final int popupwindow_epglayout=2131231397;
        public static final int popupwindow_listview_choose_city=2131231379;
        public static final int popupwindow_listview_choose_city_linearlayout=2131231378;
        public static final int popupwindow_select_city_llayout=2131231377;
        public static final int prevue_date_img=2131231425;
        public static final int prevue_date_item_layout=2131231423;
        public static final int prevue_date_more_gridview=2131230831;
        public static final int prevue_date_more_llayout=2131230830;
        public static final int prevue_date_show_gridview=2131230823;
        public static final int prevue_date_show_llayout=2131230822;
        public static final int prevue_date_txt=2131231424;
        public static final int programme_name=2131231274;
        public static final int refresh_llayout=2131231369;
        public static final int refused_Open=2131231426;
        public static final int remote_btn_ch_minus=2131231463;
        public static final int remote_btn_ch_plus=2131231467;
        public static final int remote_btn_disk=2131231460;
        public static final int remote_btn_exit=2131231471;
        public static final int remote_btn_menu=2131231456;
        public static final int remote_btn_reverse=2131231466;
        public static final int remote_btn_showboard=2131231469;
        public static final int remote_btn_vol_minus=2131231462;
        public static final int remote_btn_vol_plus=2131231465;
        public static final int remote_container=2131231452;
        public static final int remote_img_downarrow=2131231459;
        public static final int remote_item_mac=2131231569;
        public static final int remote_item_select=2131231570;
        public static final int remote_keyboard_btn_delete=2131231449;
        public static final int remote_keyboard_btn_digit0=2131231450;
        public static final int remote_keyboard_btn_digit1=2131231437;
        public static final int remote_keyboard_btn_digit2=2131231438;
        public static final int remote_keyboard_btn_digit3=2131231439;
        public static final int remote_keyboard_btn_digit4=2131231441;
        public static final int remote_keyboard_btn_digit5=2131231442;
        public static final int remote_keyboard_btn_digit6=2131231443;
        public static final int remote_keyboard_btn_digit7=2131231445;
        public static final int remote_keyboard_btn_digit8=2131231446;
        public static final int remote_keyboard_btn_digit9=2131231447;
        public static final int remote_keyboard_btn_fastforward=2131231431;
        public static final int remote_keyboard_btn_fastrewind=2131231430;
        public static final int remote_keyboard_btn_hideboard=2131231428;
        public static final int remote_keyboard_btn_ok=2131231451;
        public static final int remote_keyboard_btn_playpause=2131231432;
        public static final int remote_keyboard_btn_row1=2131231429;
        public static final int remote_keyboard_btn_row2=2131231436;
        public static final int remote_keyboard_btn_row3=2131231440;
        public static final int remote_keyboard_btn_row4=2131231444;
        public static final int remote_keyboard_btn_row5=2131231448;
        public static final int remote_keyboard_btn_stop=2131231433;
        public static final int remote_keyboard_input_content=2131231435;
        public static final int remote_keyboard_keydisplayarea=2131231434;
        public static final int remote_layout_keyboard=2131231468;
        public static final int remote_llayout_top=2131231455;
        public static final int remote_main_container=2131231453;
        public static final int remote_mask=2131231470;
        public static final int remote_rlayout_ch_vol_minus=2131231461;
        public static final int remote_rlayout_ch_vol_plus=2131231464;
        public static final int remote_stb_all=2131231427;
        public static final int remote_text=2131231458;
        public static final int remote_title=2131231457;
        public static final int right=2131230724;
        public static final int rlayout_battery=2131231322;
        public static final int rlayout_bettery=2131231275;
        public static final int rlayout_fragment_adjustment=2131231334;
        public static final int rlayout_fragment_brightness_regulate=2131231335;
        public static final int rlayout_fragment_control_surface=2131231318;
        public static final int rlayout_fragment_main_panel=2131231325;
        public static final int rlayout_fragment_title=2131231319;
        public static final int rlayout_fragment_volume_adjustment=2131231337;
        public static final int rlayout_full_screen_control_surface=2131231339;
        public static final int rlayout_full_screen_main_panel=2131231346;
        public static final int rlayout_full_screen_title=2131231340;
        public static final int rlayout_full_screen_volume_adjustment=2131231360;
        public static final int rlayout_gifView=2131231250;
        public static final int rlayout_login_dialog=2131231401;
        public static final int rlayout_play_adjustment=2131231298;
        public static final int rlayout_play_brightness_regulate=2131231299;
        public static final int rlayout_play_control_surface=2131231271;
        public static final int rlayout_play_full_screen=2131231304;
        public static final int rlayout_play_main_panel=2131231278;
        public static final int rlayout_play_title=2131231272;
        public static final int rlayout_play_volume_adjustment=2131231301;
        public static final int rlayout_player_stb=2131231368;
        public static final int rlayout_resume_button=2131231417;
        public static final int rlayout_resume_content=2131231419;
        public static final int rlayout_resume_title=2131231418;
        public static final int rlayout_stb=2131231343;
        public static final int rlayout_update_bg=2131231585;
        public static final int scHomeFragmentContent=2131230921;
        public static final int scroll_rlayout=2131231454;
        public static final int search_all_list=2131231472;
        public static final int search_fragment_container=2131231507;
        public static final int search_tv_list=2131231508;
        public static final int search_tvod_list=2131231509;
        public static final int search_vod_list=2131231510;
        public static final int searchall_item_rlayout=2131231474;
        public static final int searchall_item_title=2131231476;
        public static final int searchall_nodata_txtvew=2131231473;
        public static final int searchnavigation=2131231503;
        public static final int searchtv_cur_prevue_name_txtvew=2131231482;
        public static final int searchtv_cur_prevue_time_txtvew=2131231481;
        public static final int searchtv_item_llayout=2131231477;
        public static final int searchtv_item_play_img=2131231479;
        public static final int searchtv_item_poster_img=2131231478;
        public static final int searchtv_item_title_layout=2131231475;
        public static final int searchtv_next_prevue_name_txtvew=2131231484;
        public static final int searchtv_next_prevue_time_txtvew=2131231483;
        public static final int searchtv_prevue_llayout=2131231480;
        public static final int searchtvod_item_llayout=2131231499;
        public static final int searchtvod_item_poster_img=2131231500;
        public static final int searchtvod_prevue_llayout=2131231501;
        public static final int searchtvod_prevue_name_txtvew=2131231502;
        public static final int searchvod_countryname_txtvew=2131231492;
        public static final int searchvod_detail_img0=2131231491;
        public static final int searchvod_detail_img1=2131231493;
        public static final int searchvod_detail_img2=2131231495;
        public static final int searchvod_detail_img3=2131231497;
        public static final int searchvod_detail_llayout=2131231490;
        public static final int searchvod_duration_txtvew=2131231498;
        public static final int searchvod_filename_llayout=2131231488;
        public static final int searchvod_filename_txtvew=2131231489;
        public static final int searchvod_genre_txtvew=2131231496;
        public static final int searchvod_info_llayout=2131231487;
        public static final int searchvod_item_poster_img=2131231486;
        public static final int searchvod_item_rlayout=2131231485;
        public static final int searchvod_year_txtvew=2131231494;
        public static final int series_detail_container=2131231781;
        public static final int series_season_detail_container=2131231796;
        public static final int signUpWebProgress=2131230915;
        public static final int signUpWebview=2131230914;
        public static final int sign_up_agreement_llayout=2131231542;
        public static final int sign_up_cancel_btn=2131231514;
        public static final int sign_up_captcha_etxt=2131231539;
        public static final int sign_up_captcha_llayout=2131231537;
        public static final int sign_up_captcha_txt=2131231538;
        public static final int sign_up_captcha_txt_err=2131231541;
        public static final int sign_up_captcha_txt_random=2131231540;
        public static final int sign_up_confirmpassword_etxt=2131231527;
        public static final int sign_up_confirmpassword_llayout=2131231525;
        public static final int sign_up_confirmpassword_txt=2131231526;
        public static final int sign_up_confirmpassword_txt_err=2131231528;
        public static final int sign_up_email_address_etxt=2131231531;
        public static final int sign_up_email_address_llayout=2131231529;
        public static final int sign_up_email_address_txt=2131231530;
        public static final int sign_up_email_address_txt_err=2131231532;
        public static final int sign_up_llayout=2131231516;
        public static final int sign_up_mobile_no_etxt=2131231535;
        public static final int sign_up_mobile_no_llayout=2131231533;
        public static final int sign_up_mobile_no_txt=2131231534;
        public static final int sign_up_mobile_no_txt_err=2131231536;
        public static final int sign_up_option_lyout=2131231512;
        public static final int sign_up_password_etxt=2131231523;
        public static final int sign_up_password_llayout=2131231521;
        public static final int sign_up_password_txt=2131231522;
        public static final int sign_up_password_txt_err=2131231524;
        public static final int sign_up_rlayout=2131231511;
        public static final int sign_up_sclvew=2131231515;
        public static final int sign_up_submit_btn=2131231513;
        public static final int sign_up_user_name_etxt=2131231519;
        public static final int sign_up_user_name_llayout=2131231517;
        public static final int sign_up_user_name_txt=2131231518;
        public static final int sign_up_user_name_txt_err=2131231520;
        public static final int sign_up_web_rlayout=2131230913;
        public static final int software_version_content=2131230743;
        public static final int software_version_llayout=2131230741;
        public static final int software_version_title=2131230742;
        public static final int start_ad_gif=2131231548;
        public static final int start_ad_img=2131231547;
        public static final int stblist_item_edit=2131231567;
        public static final int stblist_item_icon=2131231564;
        public static final int stblist_item_llayout=2131231563;
        public static final int stblist_item_name=2131231565;
        public static final int stblist_item_select=2131231566;
        public static final int stbmgr_btn_cancel=2131231562;
        public static final int stbmgr_btn_llayout=2131231560;
        public static final int stbmgr_btn_ok=2131231561;
        public static final int stbmgr_cleartxt=2131231559;
        public static final int stbmgr_container_nameedit=2131231557;
        public static final int stbmgr_liststb=2131231556;
        public static final int stbmgr_nameedit=2131231558;
        public static final int stbmgr_refresh=2131231555;
        public static final int stbmgr_title=2131231554;
        public static final int stbselect_item_llayout=2131231568;
        public static final int sub_id_content=2131230737;
        public static final int sub_id_llayout=2131230735;
        public static final int sub_id_title=2131230736;
        public static final int subscribe_terminals_btn_subscribe=2131231154;
        public static final int subscribe_terminals_etxt=2131231151;
        public static final int subscribe_terminals_img_add=2131231152;
        public static final int subscribe_terminals_img_sub=2131231150;
        public static final int subscribe_terminals_option_lyout=2131231153;
        public static final int subscribe_terminals_txt=2131231148;
        public static final int subtitle_textview=2131231249;
        public static final int surface=2131231245;
        public static final int svMain=2131231307;
        public static final int svod_expiring_product_info=2131231572;
        public static final int svod_expiring_product_list_item_layout=2131231571;
        public static final int svod_expiring_product_name=2131231573;
        public static final int svod_expiring_product_price=2131231574;
        public static final int svod_expiring_product_time=2131231575;
        public static final int svod_expiring_reminder_dialog=2131231577;
        public static final int svod_expiring_reminder_line=2131231579;
        public static final int svod_expiring_reminder_list=2131231580;
        public static final int svod_expiring_reminder_title=2131231578;
        public static final int svod_expiring_renew_btn=2131231576;
        public static final int system_time=2131231277;
        public static final int thumnailView=2131231248;
        public static final int title_serach_edittext=2131231041;
        public static final int top=2131230727;
        public static final int tv_channel_list=2131230790;
        public static final int tv_channel_program_list=2131230825;
        public static final int tv_channel_vod_list=2131230826;
        public static final int tv_list_llayout=2131230824;
        public static final int tvodSegBtnRight=2131231506;
        public static final int txtView_timer=2131231270;
        public static final int txt_agreement=2131231545;
        public static final int txt_agreement_firstpart=2131231544;
        public static final int txt_scan=2131231371;
        public static final int txtvew_stb_mac=2131231373;
        public static final int txtview_full_screen_channel_name=2131231356;
        public static final int txtview_full_screen_play_time=2131231354;
        public static final int txtview_full_screen_program_time=2131231357;
        public static final int txtview_full_screen_total_time=2131231355;
        public static final int txtview_stb_name=2131231345;
        public static final int ud_txt_new_feature=2131231592;
        public static final int ud_txt_new_feature_title=2131231591;
        public static final int ud_txt_title=2131231586;
        public static final int updata_dialog_layout=2131231584;
        public static final int verify_pin_input_cancel=2131231600;
        public static final int verify_pin_input_edit_txt=2131231595;
        public static final int verify_pin_input_ok=2131231599;
        public static final int verify_pin_input_rlayout=2131231593;
        public static final int verify_pin_input_title=2131231594;
        public static final int verify_pin_ok_cancel=2131231597;
        public static final int verify_pin_prompt_bottom=2131231598;
        public static final int verify_pin_prompt_mid=2131231596;
        public static final int version_of_os_content=2131230740;
        public static final int version_of_os_llayout=2131230738;
        public static final int version_of_os_title=2131230739;
        public static final int vodSegBtnMiddle=2131231505;
        public static final int vod_activity_gridview_show_empty=2131231622;
        public static final int vod_activity_sec_nav_hlistview=2131231620;
        public static final int vod_activity_sec_nav_hlistview_language=2131231621;
        public static final int vod_bottom_icon_buy=2131231748;
        public static final int vod_bottom_icon_favorite=2131231666;
        public static final int vod_bottom_icon_like=2131231663;
        public static final int vod_bottom_icon_lock=2131231672;
        public static final int vod_bottom_icon_lock_all=2131231755;
        public static final int vod_bottom_icon_order=2131231726;
        public static final int vod_bottom_icon_preview=2131231657;
        public static final int vod_bottom_icon_rate=2131231669;
        public static final int vod_bottom_icon_resume=2131231660;
        public static final int vod_bottom_icon_series_fav=2131231751;
        public static final int vod_bottom_icon_unlock=2131231673;
        public static final int vod_bottom_icon_unlock_all=2131231756;
        public static final int vod_bottom_text_buy=2131231749;
        public static final int vod_bottom_text_favorite=2131231667;
        public static final int vod_bottom_text_like=2131231664;
        public static final int vod_bottom_text_lock=2131231674;
        public static final int vod_bottom_text_lock_all=2131231757;
        public static final int vod_bottom_text_preview=2131231658;
        public static final int vod_bottom_text_rate=2131231670;
        public static final int vod_bottom_text_resume=2131231661;
        public static final int vod_bottom_text_series_fav=2131231752;
        public static final int vod_bundles_buy_dialog_available=2131231606;
        public static final int vod_bundles_buy_dialog_button=2131231607;
        public static final int vod_bundles_buy_dialog_cancel_button=2131231609;
        public static final int vod_bundles_buy_dialog_confirm_button=2131231608;
        public static final int vod_bundles_buy_dialog_des=2131231604;
        public static final int vod_bundles_buy_dialog_description=2131231603;
        public static final int vod_bundles_buy_dialog_price=2131231605;
        public static final int vod_bundles_buy_dialog_title=2131231602;
        public static final int vod_bundles_detail_bottom_icon=2131231725;
        public static final int vod_bundles_image_poster_detail=2131231733;
        public static final int vod_bundles_poster_text_detail=2131231734;
        public static final int vod_bundles_window_layout=2131231601;
        public static final int vod_detail_activity_detail_info=2131231711;
        public static final int vod_detail_activity_preview=2131231721;
        public static final int vod_detail_activity_scrollview=2131231684;
        public static final int vod_detail_activity_scrollview_new=2131231722;
        public static final int vod_detail_activity_scrollview_new_inner=2131231789;
        public static final int vod_detail_activity_tvew_audio=2131231699;
        public static final int vod_detail_activity_tvew_audio_title=2131231698;
        public static final int vod_detail_activity_tvew_available=2131231706;
        public static final int vod_detail_activity_tvew_available_until=2131231707;
        public static final int vod_detail_activity_tvew_cast=2131231691;
        public static final int vod_detail_activity_tvew_cast_title=2131231690;
        public static final int vod_detail_activity_tvew_director=2131231688;
        public static final int vod_detail_activity_tvew_director_title=2131231687;
        public static final int vod_detail_activity_tvew_duration=2131231697;
        public static final int vod_detail_activity_tvew_duration_title=2131231696;
        public static final int vod_detail_activity_tvew_genre=2131231694;
        public static final int vod_detail_activity_tvew_genre_title=2131231693;
        public static final int vod_detail_activity_tvew_price=2131231704;
        public static final int vod_detail_activity_tvew_price_dollar=2131231705;
        public static final int vod_detail_activity_tvew_price_hint=2131231718;
        public static final int vod_detail_activity_tvew_release_time=2131231702;
        public static final int vod_detail_activity_tvew_release_time_title=2131231701;
        public static final int vod_detail_activity_tvew_synopsis=2131231712;
        public static final int vod_detail_activity_watch=2131231720;
        public static final int vod_detail_all_layout=2131231780;
        public static final int vod_detail_container=2131231611;
        public static final int vod_detail_est_purchased=2131231683;
        public static final int vod_detail_fragment_share_to=2131231612;
        public static final int vod_detail_fragment_share_to_detail=2131231613;
        public static final int vod_detail_layout=2131231610;
        public static final int vod_detail_poster=2131231649;
        public static final int vod_detail_poster_est=2131231677;
        public static final int vod_detail_poster_grid_view=2131231624;
        public static final int vod_detail_program_duration=2131231652;
        public static final int vod_detail_program_duration_time=2131231653;
        public static final int vod_detail_program_main_info=2131231651;
        public static final int vod_detail_program_main_info_est=2131231679;
        public static final int vod_detail_program_name=2131231650;
        public static final int vod_detail_program_name_est=2131231678;
        public static final int vod_detail_program_price=2131231680;
        public static final int vod_detail_program_price_pay=2131231681;
        public static final int vod_detail_program_time_est=2131231682;
        public static final int vod_detail_series_main_info=2131231763;
        public static final int vod_detail_series_single=2131231766;
        public static final int vod_detail_series_single_episode=2131231765;
        public static final int vod_detail_series_single_info=2131231764;
        public static final int vod_detail_share_buttons=2131231616;
        public static final int vod_detail_share_cancel=2131231618;
        public static final int vod_detail_share_confirm=2131231617;
        public static final int vod_detail_share_edit_text=2131231615;
        public static final int vod_detail_share_title=2131231614;
        public static final int vod_detail_small_play_button=2131231642;
        public static final int vod_dialog_ratebar=2131231737;
        public static final int vod_fragment_layout_navigation=2131231124;
        public static final int vod_fragment_layout_posterbg=2131231625;
        public static final int vod_fragment_poster_show_layout=2131231619;
        public static final int vod_language_navigation_text=2131231629;
        public static final int vod_language_num_navigation=2131231628;
        public static final int vod_list_cancal=2131231638;
        public static final int vod_list_confirm=2131231637;
        public static final int vod_list_confirm_choose=2131231636;
        public static final int vod_list_doauth_choose_hint=2131231633;
        public static final int vod_list_doauth_title_hint=2131231632;
        public static final int vod_list_fragment_list_menu=2131231635;
        public static final int vod_list_fragment_rlyout_menulist=2131231634;
        public static final int vod_list_linearlayout_title=2131231631;
        public static final int vod_list_llyout_rlayou=2131231630;
        public static final int vod_movie_button_layout=2131231717;
        public static final int vod_movie_detail_actor=2131231689;
        public static final int vod_movie_detail_audio=2131231715;
        public static final int vod_movie_detail_bottom_icon=2131231655;
        public static final int vod_movie_detail_buttom_scroll=2131231654;
        public static final int vod_movie_detail_director=2131231686;
        public static final int vod_movie_detail_duration_audio=2131231695;
        public static final int vod_movie_detail_est=2131231647;
        public static final int vod_movie_detail_est_page=2131231675;
        public static final int vod_movie_detail_est_pageinside=2131231676;
        public static final int vod_movie_detail_genre=2131231692;
        public static final int vod_movie_detail_info=2131231646;
        public static final int vod_movie_detail_info_descrip=2131231685;
        public static final int vod_movie_detail_layout=2131231639;
        public static final int vod_movie_detail_layout_top=2131231713;
        public static final int vod_movie_detail_layout_top_one=2131231714;
        public static final int vod_movie_detail_navigation=2131231644;
        public static final int vod_movie_detail_play_small=2131231640;
        public static final int vod_movie_detail_play_small_re=2131231641;
        public static final int vod_movie_detail_price=2131231703;
        public static final int vod_movie_detail_price_inner=2131231716;
        public static final int vod_movie_detail_ratebar=2131231710;
        public static final int vod_movie_detail_rating=2131231708;
        public static final int vod_movie_detail_rating_image=2131231709;
        public static final int vod_movie_detail_release_time=2131231700;
        public static final int vod_movie_detail_summary=2131231648;
        public static final int vod_movie_detail_watch=2131231645;
        public static final int vod_movie_detail_watch_info=2131231643;
        public static final int vod_movie_price_hint_layout=2131231719;
        public static final int vod_movies_bundle_detail_layout_posterbg=2131231727;
        public static final int vod_movies_bundle_layout_posterbg=2131231732;
        public static final int vod_movies_bundles_detail_grid_view=2131231724;
        public static final int vod_movies_bundles_detail_image_poster=2131231728;
        public static final int vod_movies_bundles_detail_text=2131231729;
        public static final int vod_movies_bundles_grid_view=2131231731;
        public static final int vod_movies_bundles_show_detail_layout=2131231723;
        public static final int vod_movies_bundles_show_layout=2131231730;
        public static final int vod_navigation_layout=2131231125;
        public static final int vod_navigation_text=2131231126;
        public static final int vod_no_data_layout=2131231735;
        public static final int vod_rating_num_dialog=2131231736;
        public static final int vod_search_image_poster_detail=2131231626;
        public static final int vod_search_poster_text_detail=2131231627;
        public static final int vod_series_button_layout=2131231788;
        public static final int vod_series_detail_activity_scrollview=2131231769;
        public static final int vod_series_detail_actor=2131231772;
        public static final int vod_series_detail_arrow=2131231824;
        public static final int vod_series_detail_audio=2131231785;
        public static final int vod_series_detail_bottom_icon=2131231747;
        public static final int vod_series_detail_buttom_scroll=2131231746;
        public static final int vod_series_detail_director=2131231771;
        public static final int vod_series_detail_duration_audio=2131231774;
        public static final int vod_series_detail_est=2131231745;
        public static final int vod_series_detail_est_page=2131231767;
        public static final int vod_series_detail_est_pageinside=2131231768;
        public static final int vod_series_detail_genre=2131231773;
        public static final int vod_series_detail_info=2131231744;
        public static final int vod_series_detail_info_descrip=2131231770;
        public static final int vod_series_detail_layout=2131231738;
        public static final int vod_series_detail_layout_top=2131231782;
        public static final int vod_series_detail_layout_top_one=2131231783;
        public static final int vod_series_detail_navigation=2131231742;
        public static final int vod_series_detail_play_small=2131231740;
        public static final int vod_series_detail_play_small_layout=2131231739;
        public static final int vod_series_detail_price=2131231776;
        public static final int vod_series_detail_price_inner=2131231786;
        public static final int vod_series_detail_ratebar=2131231779;
        public static final int vod_series_detail_rating=2131231777;
        public static final int vod_series_detail_rating_image=2131231778;
        public static final int vod_series_detail_release_time=2131231775;
        public static final int vod_series_detail_show=2131231762;
        public static final int vod_series_detail_summary=2131231784;
        public static final int vod_series_detail_watch=2131231743;
        public static final int vod_series_detail_watch_info=2131231741;
        public static final int vod_series_episode_grid_view=2131231761;
        public static final int vod_series_episode_show=2131231758;
        public static final int vod_series_gridview_text=2131231791;
        public static final int vod_series_navigation_text=2131231793;
        public static final int vod_series_num_gridview=2131231790;
        public static final int vod_series_num_nav_hlistview=2131231760;
        public static final int vod_series_num_navigation=2131231792;
        public static final int vod_series_price_hint_layout=2131231787;
        public static final int vod_series_season_button_layout=2131231808;
        public static final int vod_series_season_detail_actor=2131231811;
        public static final int vod_series_season_detail_audio=2131231804;
        public static final int vod_series_season_detail_bottom_icon=2131231795;
        public static final int vod_series_season_detail_director=2131231810;
        public static final int vod_series_season_detail_duration_audio=2131231803;
        public static final int vod_series_season_detail_layout=2131231794;
        public static final int vod_series_season_detail_layout_top=2131231797;
        public static final int vod_series_season_detail_layout_top_one=2131231798;
        public static final int vod_series_season_detail_price=2131231805;
        public static final int vod_series_season_detail_price_inner=2131231806;
        public static final int vod_series_season_detail_ratebar=2131231802;
        public static final int vod_series_season_detail_rating=2131231800;
        public static final int vod_series_season_detail_rating_image=2131231801;
        public static final int vod_series_season_detail_summary=2131231799;
        public static final int vod_series_season_num_nav_hlistview=2131231809;
        public static final int vod_series_season_price_hint_layout=2131231807;
        public static final int vod_series_single_child_item_button_watch=2131231816;
        public static final int vod_series_single_child_item_inner=2131231813;
        public static final int vod_series_single_child_item_layout=2131231812;
        public static final int vod_series_single_child_item_text_description=2131231819;
        public static final int vod_series_single_child_item_text_name=2131231817;
        public static final int vod_series_single_child_item_text_num=2131231815;
        public static final int vod_series_single_child_item_text_one=2131231814;
        public static final int vod_series_single_child_item_text_season=2131231818;
        public static final int vod_series_single_detail_layout=2131231820;
        public static final int vod_series_single_group_item_inner=2131231822;
        public static final int vod_series_single_group_item_text=2131231823;
        public static final int vod_series_summary_num=2131231759;
        public static final int vod_txt_no_program_data=2131231623;
    }
    public static final class layout {
        public static final int about_fragment_pad=0x7f030000;
        public static final int about_fragment_phone=0x7f030001;
        public static final int bind_device_confirm_dialog=0x7f030002;
        public static final int bookmark_fragment_lvew_item=0x7f030003;
        public static final int bookmark_fragment_lvew_item_layout=0x7f030004;
        public static final int bookmark_fragment_lvew_item_layout_pad=0x7f030005;
        public static final int bookmark_fragment_main=0x7f030006;
        public static final int channel_list=0x7f030007;
        public static final int channel_list_item=0x7f030008;
        public static final int channel_program_detail=0x7f030009;
        public static final int channel_program_list=0x7f03000a;
        public static final int channel_program_list_item=0x7f03000b;
        public static final int channel_tvod_list_item=0x7f03000c;
        public static final int common_confirm_dialog=0x7f03000d;
        public static final int common_hint_dialog=0x7f03000e;
        public static final int common_input_dialog=0x7f03000f;
        public static final int common_order_lock=0x7f030010;
        public static final int common_wait_dialog=0x7f030011;
        public static final int demo=0x7f030012;
        public static final int dialog_stbselect=0x7f030013;
        public static final int dtvbind_input_dialog=0x7f030014;
        public static final int favorite_tv_item_layout=0x7f030015;
        public static final int favorite_tv_item_layout_pad=0x7f030016;
        public static final int favourite_fragment_main=0x7f030017;
        public static final int find_password_fragment_new=0x7f030018;
        public static final int find_password_fragment_new_pad=0x7f030019;
        public static final int fragment_test_main_container=0x7f03001a;
        public static final int guide_activity_main=0x7f03001b;
        public static final int guide_activity_main_pad=0x7f03001c;
        public static final int guide_activity_page1=0x7f03001d;
        public static final int guide_activity_page1_pad=0x7f03001e;
        public static final int guide_activity_page2=0x7f03001f;
        public static final int guide_activity_page2_pad=0x7f030020;
        public static final int guide_activity_page3=0x7f030021;
        public static final int guide_activity_page3_pad=0x7f030022;
        public static final int guide_activity_page4=0x7f030023;
        public static final int guide_activity_page5=0x7f030024;
        public static final int guide_activity_page6=0x7f030025;
        public static final int guide_activity_page7=0x7f030026;
        public static final int guide_activity_page8=0x7f030027;
        public static final int help_fragment=0x7f030028;
        public static final int help_web=0x7f030029;
        public static final int home_fragment=0x7f03002a;
        public static final int home_fragment_gallery_item=0x7f03002b;
        public static final int home_fragment_pad=0x7f03002c;
        public static final int home_fragment_reco_dialog=0x7f03002d;
        public static final int init_activity_main=0x7f03002e;
        public static final int livetv_doauth_main=0x7f03002f;
        public static final int livetv_doauth_menu_item=0x7f030030;
        public static final int livetv_doauth_menu_second=0x7f030031;
        public static final int livetv_doauth_menu_second_item=0x7f030032;
        public static final int login_fragment_layout=0x7f030033;
        public static final int login_fragment_layout_pad=0x7f030034;
        public static final int main_fragment_activity_main=0x7f030035;
        public static final int main_frame_search_dialog=0x7f030036;
        public static final int main_menu_item=0x7f030037;
        public static final int main_menu_second=0x7f030038;
        public static final int main_menu_second_item=0x7f030039;
        public static final int main_menulog_item=0x7f03003a;
        public static final int movies_bundles_doauth=0x7f03003b;
        public static final int multistream_dialog=0x7f03003c;
        public static final int multistream_list_item=0x7f03003d;
        public static final int myaccount_binding_devices_item=0x7f03003e;
        public static final int myaccount_change_password=0x7f03003f;
        public static final int myaccount_change_password_pad=0x7f030040;
        public static final int myaccount_consumption_fragment_layout_pad=0x7f030041;
        public static final int myaccount_consumption_fragment_layout_phone=0x7f030042;
        public static final int myaccount_est_item_pad=0x7f030043;
        public static final int myaccount_est_item_phone=0x7f030044;
        public static final int myaccount_fragment_navigation_text=0x7f030045;
        public static final int myaccount_main=0x7f030046;
        public static final int myaccount_main_detal_item=0x7f030047;
        public static final int myaccount_main_detal_item_pad=0x7f030048;
        public static final int myaccount_main_detal_listview=0x7f030049;
        public static final int myaccount_main_pad=0x7f03004a;
        public static final int myaccount_subscribe_terminals_pad=0x7f03004b;
        public static final int myaccount_subscribe_terminals_phone=0x7f03004c;
        public static final int npvr_fragment_item=0x7f03004d;
        public static final int npvr_fragment_item_pad=0x7f03004e;
        public static final int pad_channel_fragment=0x7f03004f;
        public static final int pad_main_fragment_activity_main=0x7f030050;
        public static final int pad_main_fragment_activity_slide_right=0x7f030051;
        public static final int pad_remote_activity=0x7f030052;
        public static final int parental_control_activity_level_modify=0x7f030053;
        public static final int parental_control_change_password=0x7f030054;
        public static final int parental_control_change_password_pad=0x7f030055;
        public static final int parental_control_livetv_list_item=0x7f030056;
        public static final int parental_control_livetv_main=0x7f030057;
        public static final int parental_control_main=0x7f030058;
        public static final int parental_control_title_item=0x7f030059;
        public static final int parental_control_vod_list_item=0x7f03005a;
        public static final int parental_control_vod_list_item_pad=0x7f03005b;
        public static final int parental_control_vod_list_main=0x7f03005c;
        public static final int parental_level_modify_item_list_layout=0x7f03005d;
        public static final int paymode_choose_pop=0x7f03005e;
        public static final int play_activity_layout=0x7f03005f;
        public static final int play_activity_layout_new=0x7f030060;
        public static final int play_ad_layout=0x7f030061;
        public static final int play_fragment_layout=0x7f030062;
        public static final int play_fragment_layout_new=0x7f030063;
        public static final int play_full_screen_control=0x7f030064;
        public static final int player_asset_list=0x7f030065;
        public static final int player_asset_list_item=0x7f030066;
        public static final int player_stbselect_list=0x7f030067;
        public static final int player_stbselect_list_item=0x7f030068;
        public static final int popupwindow_choose_city_item=0x7f030069;
        public static final int popupwindow_choose_city_pad=0x7f03006a;
        public static final int popupwindow_choose_city_phone=0x7f03006b;
        public static final int popupwindow_configure=0x7f03006c;
        public static final int popupwindow_login=0x7f03006d;
        public static final int popupwindow_resume=0x7f03006e;
        public static final int prevue_date_item=0x7f03006f;
        public static final int refused_activity_layout=0x7f030070;
        public static final int remotectrl_keyboard=0x7f030071;
        public static final int remotectrl_main=0x7f030072;
        public static final int remotectrl_pad=0x7f030073;
        public static final int search_alllist=0x7f030074;
        public static final int search_alllist_item=0x7f030075;
        public static final int search_alllist_item_pad=0x7f030076;
        public static final int search_fragment_main=0x7f030077;
        public static final int search_tvlist=0x7f030078;
        public static final int search_tvlist_item=0x7f030079;
        public static final int search_tvlist_item_pad=0x7f03007a;
        public static final int search_tvodlist=0x7f03007b;
        public static final int search_tvodlist_item=0x7f03007c;
        public static final int search_tvodlist_item_pad=0x7f03007d;
        public static final int search_vodlist=0x7f03007e;
        public static final int search_vodlist_item=0x7f03007f;
        public static final int search_vodlist_item_pad=0x7f030080;
        public static final int sign_up_pad=0x7f030081;
        public static final int sign_up_phone=0x7f030082;
        public static final int sign_up_web=0x7f030083;
        public static final int sign_up_web_pop_window=0x7f030084;
        public static final int sign_up_web_pop_window_pad=0x7f030085;
        public static final int start_ad_layout=0x7f030086;
        public static final int stb_lv_header=0x7f030087;
        public static final int stbmgr_fragment=0x7f030088;
        public static final int stbmgr_list_item=0x7f030089;
        public static final int stbselect_list_item=0x7f03008a;
        public static final int svod_expiring_list_item=0x7f03008b;
        public static final int svod_expiring_reminder_main=0x7f03008c;
        public static final int terminal_doauth=0x7f03008d;
        public static final int updata_dialog=0x7f03008e;
        public static final int verify_pin_input_dialog=0x7f03008f;
        public static final int vod_buy_dialog=0x7f030090;
        public static final int vod_detail=0x7f030091;
        public static final int vod_detail_activity_share_to=0x7f030092;
        public static final int vod_fragment_main=0x7f030093;
        public static final int vod_fragment_navigation_text=0x7f030094;
        public static final int vod_fragment_poster_detail=0x7f030095;
        public static final int vod_fragment_poster_detail_pad=0x7f030096;
        public static final int vod_language_navigation_text=0x7f030097;
        public static final int vod_list_doauth_main=0x7f030098;
        public static final int vod_movie_detail=0x7f030099;
        public static final int vod_movie_detail_new=0x7f03009a;
        public static final int vod_movies_bundles_detail=0x7f03009b;
        public static final int vod_movies_bundles_detail_poster_detail=0x7f03009c;
        public static final int vod_movies_bundles_main=0x7f03009d;
        public static final int vod_movies_bundles_poster_detail=0x7f03009e;
        public static final int vod_no_data_detail=0x7f03009f;
        public static final int vod_rating_dialog=0x7f0300a0;
        public static final int vod_series_detail=0x7f0300a1;
        public static final int vod_series_detail_new=0x7f0300a2;
        public static final int vod_series_gridview_text=0x7f0300a3;
        public static final int vod_series_navigation_text=0x7f0300a4;
        public static final int vod_series_season_detail_new=0x7f0300a5;
        public static final int vod_series_season_gridview_text=0x7f0300a6;
        public static final int vod_series_single_child_item=0x7f0300a7;
        public static final int vod_series_single_detail_new=0x7f0300a8;
        public static final int vod_series_single_group_item=0x7f0300a9;
    }
    public static final class string {
        public static final int about_android=2131296451;
        public static final int about_copy=2131296450;
        public static final int about_device_id=2131296436;
        public static final int about_mdn=2131296437;
        public static final int about_mdn_notice=2131296441;
        public static final int about_mdn_notice_paytype1=2131296442;
        public static final int about_mdn_notice_paytype2=2131296443;
        public static final int about_mdn_notice_paytype3=2131296444;
        public static final int about_mdn_notice_paytype4=2131296445;
        public static final int about_mdn_notice_paytype5=2131296446;
        public static final int about_mdn_notice_paytype6=2131296447;
        public static final int about_mdn_notice_paytype7=2131296448;
        public static final int about_mdn_notice_paytype8=2131296449;
        public static final int about_software_version=2131296440;
        public static final int about_sub_id=2131296438;
        public static final int about_title=2131296453;
        public static final int about_version=2131296452;
        public static final int about_version_of_os=2131296439;
        public static final int app_hint_load_data=2131296375;
        public static final int app_hint_load_data_failed=2131296376;
        public static final int app_name=2131296256;
        public static final int auth_failed=2131296394;
        public static final int auth_failed_forauth=2131296395;
        public static final int auth_failed_forpurchased=2131296396;
        public static final int auth_failed_iplimit=2131296397;
        public static final int auth_failed_purchase=2131296401;
        public static final int auth_failed_purchase_pvod_title=2131296392;
        public static final int bind_dtv_account_failed=2131296598;
        public static final int bind_stb_fail=2131296541;
        public static final int btn_text_refreshstb=2131296537;
        public static final int changechildlock_activity_oldpass_not_correct=2131296406;
        public static final int changechildlock_activity_password_contains_invalid_charactor=2131296403;
        public static final int channel_menu_name=2131296745;
        public static final int channel_program_btn_left=2131296268;
        public static final int channel_program_btn_right=2131296269;
        public static final int channel_program_empty_msg=2131296270;
        public static final int channel_program_empty_msg_hasprogram=2131296612;
        public static final int close=2131296730;
        public static final int column_all=2131296257;
        public static final int column_lock_input_error=2131296402;
        public static final int column_unlock_dialog_title=2131296390;
        public static final int common_btn_cancel=2131296259;
        public static final int common_btn_confirm=2131296260;
        public static final int common_btn_lock=2131296261;
        public static final int common_btn_ok=2131296258;
        public static final int common_btn_unlock=2131296262;
        public static final int common_cancel=2131296380;
        public static final int common_delete=2131296378;
        public static final int common_delete_more_confirm=2131296638;
        public static final int common_delete_one_confirm=2131296637;
        public static final int common_edit=2131296377;
        public static final int common_error=2131296263;
        public static final int common_logout=2131296381;
        public static final int common_min=2131296463;
        public static final int common_mins=2131296633;
        public static final int common_modify_successful=2131296341;
        public static final int common_ok=2131296379;
        public static final int common_operation_failed=2131296383;
        public static final int common_operation_failed_no_data=2131296384;
        public static final int common_operation_succ=2131296382;
        public static final int common_order_lock_error_pin=2131296386;
        public static final int common_order_lock_title=2131296385;
        public static final int common_password_change_failed=2131296347;
        public static final int common_password_invalid=2131296346;
        public static final int common_password_is_same=2131296344;
        public static final int common_password_not_be_null=2131296342;
        public static final int common_password_not_match=2131296345;
        public static final int common_password_wrong=2131296343;
        public static final int common_pin_change_failed=2131296615;
        public static final int common_pin_is_same=2131296614;
        public static final int common_pin_not_be_null=2131296613;
        public static final int common_pin_wrong=2131296616;
        public static final int common_retry=2131296264;
        public static final int common_submit=2131296265;
        public static final int common_toast_delete_confirm=2131296698;
        public static final int common_waiting=2131296266;
        public static final int configure_change_epgaddress=2131296419;
        public static final int configure_change_epgaddress_example=2131296420;
        public static final int configure_change_loglevel=2131296421;
        public static final int configure_change_open_type=2131296423;
        public static final int configure_change_timeout=2131296422;
        public static final int configure_change_ui_mode=2131296424;
        public static final int configure_change_upgradeaddress=2131296425;
        public static final int configure_loglevel_debug=2131296426;
        public static final int configure_loglevel_error=2131296427;
        public static final int configure_loglevel_warn=2131296428;
        public static final int configure_ui_demo_version_start=2131296429;
        public static final int configure_ui_demo_version_stop=2131296430;
        public static final int content_description=2131296267;
        public static final int current_network_is_cellular_network=2131296621;
        public static final int dlna_is_null=2131296522;
        public static final int download_failed=2131296625;
        public static final int dtv_account_not_active=2131296595;
        public static final int dtv_account_not_invalid=2131296593;
        public static final int dtv_binding=2131296585;
        public static final int dtv_enter_account=2131296586;
        public static final int dtv_enter_verification_code=2131296591;
        public static final int dtv_get_pin_failed=2131296596;
        public static final int dtv_hint_TV_turned_on=2131296587;
        public static final int dtv_hint_verification_code_sent_on=2131296592;
        public static final int dtv_ott_account=2131296605;
        public static final int dtv_pin_not_invalid=2131296594;
        public static final int dtv_verification_pin_prompt_bottom=2131296590;
        public static final int dtv_verification_pin_prompt_mid_has_mobile_num=2131296588;
        public static final int dtv_verification_pin_prompt_mid_no_mobile_num=2131296589;
        public static final int exit_confirm_msg=2131296389;
        public static final int file_downloading_in_2G_3G_network=2131296628;
        public static final int file_downloading_in_wifi_network=2131296627;
        public static final int find_ott_pwd_success=2131296552;
        public static final int find_password_notice=2131296460;
        public static final int find_password_return_success=2131296461;
        public static final int find_password_return_username_invalid=2131296462;
        public static final int find_password_title=2131296458;
        public static final int find_password_user_name_hint=2131296459;
        public static final int get_auth_code_success=2131296551;
        public static final int guide_do_not_show_again=2131296735;
        public static final int help_text=2131296731;
        public static final int home_hot_movies=2131296643;
        public static final int home_hot_series=2131296644;
        public static final int home_new_arrival_movies=2131296645;
        public static final int home_new_arrival_series=2131296646;
        public static final int iptv_baseactivity_delete_confirm=2131296387;
        public static final int iptv_baseactivity_logout_confirm=2131296388;
        public static final int iptv_baseactivity_signout_confirm=2131296636;
        public static final int last_update=2131296549;
        public static final int levelmodify_modify_level_success=2131296414;
        public static final int levelmodify_modify_level_unsuccess=2131296415;
        public static final int levelmodify_no_modify_hint=2131296412;
        public static final int levelmodify_pass_not_correct=2131296413;
        public static final int list_is_refreshing=2131296550;
        public static final int live_program_bottom_btn_buy=2131296276;
        public static final int live_program_bottom_btn_cancel_record=2131296279;
        public static final int live_program_bottom_btn_play_record=2131296280;
        public static final int live_program_bottom_btn_play_record_fail=2131296281;
        public static final int live_program_bottom_btn_record=2131296278;
        public static final int live_program_bottom_btn_reminder=2131296282;
        public static final int live_program_bottom_btn_watch=2131296275;
        public static final int live_program_bottom_btn_watchTVOD=2131296277;
        public static final int live_program_npvr_add_fail_msg=2131296283;
        public static final int live_program_npvr_del_fail_msg=2131296284;
        public static final int live_program_txheader_director=2131296285;
        public static final int live_program_txheader_genre=2131296287;
        public static final int live_program_txheader_starring=2131296286;
        public static final int live_tv_add_favorite_fail=2131296273;
        public static final int live_tv_add_favorite_fail_alreadyadd=2131296272;
        public static final int live_tv_add_favorite_fail_dirisfull=2131296271;
        public static final int live_tv_del_favorite_fail=2131296274;
        public static final int livetv_doauth_choose_hint=2131296290;
        public static final int livetv_doauth_data_title=2131296288;
        public static final int livetv_title=2131296289;
        public static final int lock_fail=2131296579;
        public static final int lock_success=2131296578;
        public static final int login_activity_Username_or_password_is_incorrect_error=2131296326;
        public static final int login_activity_broad_band_user_account_error=2131296324;
        public static final int login_activity_cancel=2131296297;
        public static final int login_activity_epg_load_balance_error=2131296320;
        public static final int login_activity_exceed_free_number=2131296330;
        public static final int login_activity_exceed_free_number1=2131296331;
        public static final int login_activity_exceed_maximum_allowable_number=2131296332;
        public static final int login_activity_ip_address_error=2131296325;
        public static final int login_activity_login=2131296291;
        public static final int login_activity_login_Passwd_notnull=2131296315;
        public static final int login_activity_login_failed_error=2131296301;
        public static final int login_activity_login_new_device=2131296328;
        public static final int login_activity_login_new_device1=2131296329;
        public static final int login_activity_login_passwd=2131296293;
        public static final int login_activity_login_passwd_characters=2131296316;
        public static final int login_activity_login_remberme=2131296294;
        public static final int login_activity_login_username=2131296292;
        public static final int login_activity_login_username_characters=2131296304;
        public static final int login_activity_login_username_notnull=2131296303;
        public static final int login_activity_server_connect_fail=2131296302;
        public static final int login_activity_sign_in=2131296295;
        public static final int login_activity_sign_up=2131296296;
        public static final int login_activity_successfully_login=2131296327;
        public static final int login_activity_the_stbid_is_already_bind_error=2131296318;
        public static final int login_activity_user_account_has_halted_error=2131296322;
        public static final int login_activity_user_canceled_errror=2131296323;
        public static final int login_activity_user_language=2131296398;
        public static final int login_activity_user_not_active_error=2131296319;
        public static final int login_activity_user_not_exist_error=2131296317;
        public static final int login_find_password_Verification_code=2131296309;
        public static final int login_find_password_Verification_time_hint1=2131296310;
        public static final int login_find_password_Verification_time_hint2=2131296311;
        public static final int login_find_password_Verification_time_hint3=2131296312;
        public static final int login_find_password_authcode_null=2131296313;
        public static final int login_find_password_get_password=2131296314;
        public static final int login_find_password_get_verification_code=2131296308;
        public static final int login_find_password_input_username=2131296307;
        public static final int login_find_password_link=2131296306;
        public static final int login_forget_password_link=2131296305;
        public static final int login_not_a_user=2131296299;
        public static final int login_register_account_bount_with_other_device=2131296337;
        public static final int login_register_device_bound_with_other_account=2131296336;
        public static final int login_register_device_not_bound_account_need_register=2131296321;
        public static final int login_register_device_not_bound_account_need_unbound=2131296335;
        public static final int login_register_user_password_error=2131296334;
        public static final int login_sign_up_now=2131296300;
        public static final int login_user_language=2131296298;
        public static final int main_fragment_title_bookmark=2131296640;
        public static final int main_fragment_title_favorite=2131296641;
        public static final int main_fragment_title_featured=2131296639;
        public static final int main_fragment_title_my_account=2131296656;
        public static final int main_fragment_title_npvr=2131296642;
        public static final int menu_item_Demand=2131296631;
        public static final int menu_item_VodFree=2131296632;
        public static final int menu_item_bookmarks=2131296600;
        public static final int menu_item_choosestb=2131296525;
        public static final int menu_item_dialog_tv=2131296606;
        public static final int menu_item_dtv_live=2131296584;
        public static final int menu_item_events=2131296607;
        public static final int menu_item_fvod=2131296527;
        public static final int menu_item_help=2131296536;
        public static final int menu_item_home=2131296630;
        public static final int menu_item_live_tv=2131296532;
        public static final int menu_item_live_tv_tvod=2131296535;
        public static final int menu_item_login=2131296575;
        public static final int menu_item_logout=2131296576;
        public static final int menu_item_movies=2131296533;
        public static final int menu_item_npvr=2131296531;
        public static final int menu_item_ondemand=2131296529;
        public static final int menu_item_ppv_tvod=2131296530;
        public static final int menu_item_remote=2131296526;
        public static final int menu_item_series=2131296534;
        public static final int menu_item_svod=2131296528;
        public static final int menu_item_welcome=2131296577;
        public static final int menu_item_worldcup=2131296524;
        public static final int menu_search=2131296704;
        public static final int multistream_audio=2131296554;
        public static final int multistream_text=2131296555;
        public static final int my_account_binding_devices=2131296713;
        public static final int my_account_binding_devices_binding_time=2131296559;
        public static final int my_account_binding_devices_device_id=2131296558;
        public static final int my_account_binding_devices_payment1=2131296560;
        public static final int my_account_binding_devices_payment2=2131296561;
        public static final int my_account_binding_devices_terminal_type=2131296557;
        public static final int my_account_choose_terminals_num=2131296716;
        public static final int my_account_effective=2131296723;
        public static final int my_account_est_consumption=2131296712;
        public static final int my_account_est_order_time=2131296567;
        public static final int my_account_expired=2131296722;
        public static final int my_account_fee_name=2131296566;
        public static final int my_account_modify_password=2131296709;
        public static final int my_account_my_purchases=2131296714;
        public static final int my_account_mypurchases=2131296724;
        public static final int my_account_package=2131296707;
        public static final int my_account_rented_histroy=2131296708;
        public static final int my_account_subscribe=2131296721;
        public static final int my_account_subscribe_more_terminals=2131296715;
        public static final int my_account_svod_consumption=2131296711;
        public static final int my_account_terminal_number_out_of_rage=2131296720;
        public static final int my_account_terminal_order_already=2131296719;
        public static final int my_account_terminal_order_failured=2131296717;
        public static final int my_account_terminal_order_success=2131296718;
        public static final int my_account_ternimal_type_pad=2131296563;
        public static final int my_account_ternimal_type_pc=2131296564;
        public static final int my_account_ternimal_type_phone=2131296562;
        public static final int my_account_ternimal_type_stb=2131296565;
        public static final int my_account_transation_vod=2131296706;
        public static final int my_account_tvod_consumption=2131296710;
        public static final int myaccount_activity_sec_title_text1=2131296693;
        public static final int myaccount_activity_sec_title_text2=2131296694;
        public static final int myaccount_activity_sec_title_text3=2131296695;
        public static final int myaccount_activity_sec_title_text4=2131296696;
        public static final int myaccount_unbind=2131296599;
        public static final int network_2G_3G=2131296622;
        public static final int network_no_available=2131296624;
        public static final int network_not_available_message_errorcode=2131296333;
        public static final int network_wifi=2131296623;
        public static final int no_stb_selected=2131296556;
        public static final int npvr_status_failure=2131296726;
        public static final int npvr_status_recording=2131296727;
        public static final int npvr_status_scheduled=2131296725;
        public static final int npvr_status_success=2131296728;
        public static final int open=2131296729;
        public static final int order_confirm_next=2131296517;
        public static final int parent_control_changePIN_confirm=2131296610;
        public static final int parent_control_changePIN_new=2131296609;
        public static final int parent_control_changePIN_old=2131296608;
        public static final int parent_control_changepassword_confirm=2131296340;
        public static final int parent_control_changepassword_new=2131296339;
        public static final int parent_control_changepassword_old=2131296338;
        public static final int parent_control_information=2131296611;
        public static final int parent_control_lock_password_input=2131296416;
        public static final int parent_control_no_record_selected=2131296417;
        public static final int parent_control_title_five=2131296411;
        public static final int parent_control_title_four=2131296410;
        public static final int parent_control_title_one=2131296407;
        public static final int parent_control_title_there=2131296409;
        public static final int parent_control_title_two=2131296408;
        public static final int parental_control_new_password=2131296604;
        public static final int parental_control_successful=2131296603;
        public static final int parental_control_title_level_modification=2131296602;
        public static final int parental_control_title_vod_program_lock=2131296601;
        public static final int payment_fail=2131296519;
        public static final int payment_password_valide=2131296520;
        public static final int paymode_hint=2131296507;
        public static final int paymode_hint_activited=2131296506;
        public static final int paymode_hint_content1=2131296509;
        public static final int paymode_hint_content2=2131296510;
        public static final int paymode_hint_content3=2131296511;
        public static final int paymode_hint_content4=2131296512;
        public static final int paymode_hint_content5=2131296513;
        public static final int paymode_hint_title=2131296508;
        public static final int paymode_price_for=2131296505;
        public static final int paymode_type1=2131296514;
        public static final int paymode_type2=2131296515;
        public static final int paymode_type2_password_hint=2131296516;
        public static final int pc_passwd_not_correct=2131296418;
        public static final int play_activity_audio=2131296618;
        public static final int play_activity_init_vmdrm_failed=2131296367;
        public static final int play_activity_play_Exiting=2131296368;
        public static final int play_activity_play_create_failed=2131296366;
        public static final int play_activity_play_failed=2131296364;
        public static final int play_activity_play_failed_OX=2131296365;
        public static final int play_activity_play_load_data=2131296363;
        public static final int play_activity_resume=2131296373;
        public static final int play_activity_resume_content1=2131296370;
        public static final int play_activity_resume_content2=2131296371;
        public static final int play_activity_resume_content3=2131296372;
        public static final int play_activity_resume_from=2131296374;
        public static final int play_activity_resume_title=2131296369;
        public static final int play_activity_start_play=2131296362;
        public static final int play_activity_subtitle=2131296617;
        public static final int play_wait_notice=2131296521;
        public static final int price_show_format=2131296583;
        public static final int product_subscribe_currency_unit=2131296399;
        public static final int product_subscribe_failed=2131296400;
        public static final int proxy_play_error=2131296629;
        public static final int pull_to_refresh=2131296547;
        public static final int refused_Open=2131296635;
        public static final int refused_msg=2131296634;
        public static final int release_to_refresh=2131296548;
        public static final int remote_title=2131296455;
        public static final int rewind_is_not_support=2131296582;
        public static final int scan_no_stb=2131296540;
        public static final int search_btn_left=2131296699;
        public static final int search_btn_middle=2131296700;
        public static final int search_btn_right=2131296701;
        public static final int search_context_is_null=2131296705;
        public static final int search_empty_msg=2131296702;
        public static final int search_failed_msg=2131296405;
        public static final int search_input_null=2131296703;
        public static final int search_list_empty_msg=2131296404;
        public static final int search_no_data_hint=2131296743;
        public static final int sign_in_title=2131296457;
        public static final int sign_up_agreement=2131296473;
        public static final int sign_up_agreement_firstpart=2131296472;
        public static final int sign_up_captcha=2131296471;
        public static final int sign_up_captcha_invalid=2131296480;
        public static final int sign_up_captcha_not_be_null=2131296484;
        public static final int sign_up_city=2131296465;
        public static final int sign_up_city_hint_txt=2131296538;
        public static final int sign_up_cnic=2131296474;
        public static final int sign_up_cnic_character_invaild=2131296498;
        public static final int sign_up_cnic_first_3_digit_invaild=2131296501;
        public static final int sign_up_cnic_first_digit_invaild=2131296499;
        public static final int sign_up_cnic_fourth_digit_invaild=2131296500;
        public static final int sign_up_cnic_length_invaild=2131296497;
        public static final int sign_up_cnic_not_be_null=2131296486;
        public static final int sign_up_confirmpassword=2131296470;
        public static final int sign_up_confirmpassword_not_be_null=2131296483;
        public static final int sign_up_customer_name=2131296464;
        public static final int sign_up_customer_name_not_be_null=2131296477;
        public static final int sign_up_email_address=2131296467;
        public static final int sign_up_email_address_not_be_null=2131296479;
        public static final int sign_up_email_format_invaild=2131296496;
        public static final int sign_up_get_mdn=2131296476;
        public static final int sign_up_get_mdn_before_submit=2131296503;
        public static final int sign_up_get_mdn_failed=2131296502;
        public static final int sign_up_mdn=2131296475;
        public static final int sign_up_mdn_not_be_null=2131296487;
        public static final int sign_up_mdn_usage=2131296504;
        public static final int sign_up_mobile_no=2131296466;
        public static final int sign_up_mobile_not_be_null=2131296478;
        public static final int sign_up_mobileno_character_invalid=2131296493;
        public static final int sign_up_mobileno_first_digit_invalid=2131296494;
        public static final int sign_up_mobileno_length_invaild=2131296495;
        public static final int sign_up_passward_character_invalid=2131296491;
        public static final int sign_up_passward_lenth_invalid=2131296492;
        public static final int sign_up_password=2131296469;
        public static final int sign_up_password_not_be_null=2131296482;
        public static final int sign_up_passwords_not_match=2131296485;
        public static final int sign_up_register_user_failed=2131296518;
        public static final int sign_up_title=2131296456;
        public static final int sign_up_user_name=2131296468;
        public static final int sign_up_user_name_not_be_null=2131296481;
        public static final int sign_up_username_character_invalid=2131296489;
        public static final int sign_up_username_character_space_invalid=2131296490;
        public static final int sign_up_username_used=2131296488;
        public static final int stb_is_not_choose=2131296523;
        public static final int stb_scan=2131296619;
        public static final int storage_not_enough_prompt_msg=2131296626;
        public static final int svod_expiring_reminder_price=2131296573;
        public static final int svod_expiring_reminder_renew=2131296572;
        public static final int svod_expiring_reminder_time=2131296574;
        public static final int svod_expiring_reminder_title_day=2131296570;
        public static final int svod_expiring_reminder_title_days=2131296571;
        public static final int svod_expiring_reminder_title_package=2131296568;
        public static final int svod_expiring_reminder_title_packages=2131296569;
        public static final int terminal_order_buy_hint1=2131296543;
        public static final int terminal_order_buy_hint2=2131296544;
        public static final int terminal_order_buy_price_all=2131296546;
        public static final int terminal_order_buy_price_one=2131296545;
        public static final int terminal_order_title=2131296542;
        public static final int toast_dlna_nostb=2131296435;
        public static final int tvod_title=2131296454;
        public static final int unlock_activity_btn_ok=2131296391;
        public static final int unlock_fail=2131296581;
        public static final int unlock_success=2131296580;
        public static final int update=2131296746;
        public static final int update_btn_cancel=2131296750;
        public static final int update_btn_ok=2131296749;
        public static final int update_title_txtvew=2131296747;
        public static final int user_no_stb=2131296539;
        public static final int user_not_ott_hint=2131296553;
        public static final int valid_characters_input=2131296393;
        public static final int vas_npvr_auth_title=2131296432;
        public static final int vas_tvod_auth_title=2131296431;
        public static final int verify_pin_failed=2131296597;
        public static final int vod_bundles_buy_dialog_available=2131296351;
        public static final int vod_bundles_buy_dialog_cancel=2131296354;
        public static final int vod_bundles_buy_dialog_confirm=2131296352;
        public static final int vod_bundles_buy_dialog_confirm_buy=2131296353;
        public static final int vod_bundles_buy_dialog_des=2131296350;
        public static final int vod_bundles_buy_dialog_title=2131296348;
        public static final int vod_bundles_buy_dialog_title_vod=2131296349;
        public static final int vod_bundles_doauth_data_hint=2131296360;
        public static final int vod_bundles_doauth_ppv_title=2131296356;
        public static final int vod_bundles_doauth_price_hint=2131296358;
        public static final int vod_bundles_doauth_rental_choose_hint=2131296357;
        public static final int vod_bundles_doauth_title=2131296355;
        public static final int vod_bundles_rental_doauth_price_hint=2131296359;
        public static final int vod_column_locked=2131296434;
        public static final int vod_detail_activity_del_fav_err=2131296686;
        public static final int vod_detail_activity_fav_add_err=2131296688;
        public static final int vod_detail_activity_fav_add_full=2131296687;
        public static final int vod_detail_activity_fav_added=2131296689;
        public static final int vod_detail_activity_fav_other_err=2131296690;
        public static final int vod_detail_activity_get_data_error=2131296685;
        public static final int vod_detail_activity_lock_add_err=2131296691;
        public static final int vod_detail_activity_lock_del_err=2131296692;
        public static final int vod_detail_activity_no_data=2131296684;
        public static final int vod_detail_activity_rating_failed=2131296668;
        public static final int vod_detail_activity_rating_success=2131296667;
        public static final int vod_detail_activity_series_null=2131296697;
        public static final int vod_detail_activity_share_canceled=2131296683;
        public static final int vod_detail_activity_share_failure=2131296682;
        public static final int vod_detail_activity_share_hint=2131296678;
        public static final int vod_detail_activity_share_success=2131296681;
        public static final int vod_detail_activity_share_text_hint1=2131296679;
        public static final int vod_detail_activity_share_text_hint2=2131296680;
        public static final int vod_detail_activity_share_title=2131296677;
        public static final int vod_detail_activity_tvew_actor=2131296670;
        public static final int vod_detail_activity_tvew_audio=2131296674;
        public static final int vod_detail_activity_tvew_available_until=2131296676;
        public static final int vod_detail_activity_tvew_director=2131296669;
        public static final int vod_detail_activity_tvew_duration=2131296673;
        public static final int vod_detail_activity_tvew_genre=2131296671;
        public static final int vod_detail_activity_tvew_left_time_min=2131296433;
        public static final int vod_detail_activity_tvew_price=2131296675;
        public static final int vod_detail_activity_tvew_release_time=2131296672;
        public static final int vod_detail_button_buy=2131296649;
        public static final int vod_detail_button_buy_success=2131296650;
        public static final int vod_detail_button_favorite=2131296655;
        public static final int vod_detail_button_favorite_cancel=2131296657;
        public static final int vod_detail_button_like=2131296654;
        public static final int vod_detail_button_lock=2131296660;
        public static final int vod_detail_button_lock_all=2131296661;
        public static final int vod_detail_button_preview=2131296647;
        public static final int vod_detail_button_rate=2131296659;
        public static final int vod_detail_button_rating_cancel=2131296658;
        public static final int vod_detail_button_resume=2131296648;
        public static final int vod_detail_button_unlock=2131296662;
        public static final int vod_detail_button_unlock_all=2131296663;
        public static final int vod_detail_button_watch=2131296736;
        public static final int vod_detail_description_head=2131296744;
        public static final int vod_detail_est=2131296732;
        public static final int vod_detail_est_order_failed=2131296734;
        public static final int vod_detail_est_time=2131296733;
        public static final int vod_detail_like_data_text_head=2131296361;
        public static final int vod_detail_order_price_hint=2131296740;
        public static final int vod_detail_ordered_price_hint=2131296739;
        public static final int vod_detail_series_button_buy=2131296651;
        public static final int vod_detail_series_button_fav=2131296652;
        public static final int vod_detail_series_button_fav_cancel=2131296653;
        public static final int vod_detail_series_item_hint1=2131296741;
        public static final int vod_detail_series_item_hint2=2131296742;
        public static final int vod_detail_tab_info=2131296665;
        public static final int vod_detail_tab_watch=2131296666;
        public static final int vod_detail_text_actor=2131296737;
        public static final int vod_detail_text_lead=2131296738;
        public static final int vod_txt_no_program_data=2131296664;
        public static final int vu_new_feature=2131296748;
        public static final int wrong_store_path=2131296620;
    }
    public static final class style {
        public static final int CustomCheckboxTheme=0x7f0a0004;
        public static final int FullScreenDialog=0x7f0a0001;
        public static final int PopupAnimation=0x7f0a0002;
        public static final int dialog_noframe=0x7f0a0003;
        public static final int logoutdialog=0x7f0a0000;
        public static final int translucent=0x7f0a0005;
        public static final int vod_ratingBar_dialog=0x7f0a0006;
        public static final int vod_ratingBar_result=0x7f0a0007;
    }
    public static final class styleable {
        /**
         * Attributes that can be used with an AbsHListView.
         *
         * @see #AbsHListView_android_listSelector
         * @see #AbsHListView_android_drawSelectorOnTop
         * @see #AbsHListView_android_scrollingCache
         * @see #AbsHListView_android_cacheColorHint
         * @see #AbsHListView_android_choiceMode
         * @see #AbsHListView_android_smoothScrollbar
         * @see #AbsHListView_hlv_stackFromRight
         * @see #AbsHListView_hlv_transcriptMode
         */
        public static final int[] AbsHListView=new int[]{0x010100fb, 0x010100fc, 0x010100fe, 0x01010101, 0x0101012b, 0x01010231, 0x7f010009, 0x7f01000a};
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#listSelector}
         * attribute's value can be found in the {@link #AbsHListView} array.
         *
         * @attr name android:listSelector
         */
        public static final int AbsHListView_android_listSelector=0x00000000;
        /**
         * <p>This symbol is the offset where the
         * {@link android.R.attr#drawSelectorOnTop} attribute's value can be found in the
         * {@link #AbsHListView} array.
         *
         * @attr name android:drawSelectorOnTop
         */
        public static final int AbsHListView_android_drawSelectorOnTop=0x00000001;
        /**
         * <p>This symbol is the offset where the
         * {@link android.R.attr#scrollingCache} attribute's value can be found in the
         * {@link #AbsHListView} array.
         *
         * @attr name android:scrollingCache
         */
        public static final int AbsHListView_android_scrollingCache=0x00000002;
        /**
         * <p>This symbol is the offset where the
         * {@link android.R.attr#cacheColorHint} attribute's value can be found in the
         * {@link #AbsHListView} array.
         *
         * @attr name android:cacheColorHint
         */
        public static final int AbsHListView_android_cacheColorHint=0x00000003;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#choiceMode}
         * attribute's value can be found in the {@link #AbsHListView} array.
         *
         * @attr name android:choiceMode
         */
        public static final int AbsHListView_android_choiceMode=0x00000004;
        /**
         * <p>This symbol is the offset where the
         * {@link android.R.attr#smoothScrollbar} attribute's value can be found in the
         * {@link #AbsHListView} array.
         *
         * @attr name android:smoothScrollbar
         */
        public static final int AbsHListView_android_smoothScrollbar=0x00000005;
        /**
         * <p>This symbol is the offset where the
         * {@link com.talletia.iptvclient.android.lkhd.R.attr#hlv_stackFromRight}
         * attribute's value can be found in the {@link #AbsHListView} array.
         *
         * @attr name com.talletia.iptvclient.android.lkhd:hlv_stackFromRight
         */
        public static final int AbsHListView_hlv_stackFromRight=0x00000006;
        /**
         * <p>This symbol is the offset where the
         * {@link com.talletia.iptvclient.android.lkhd.R.attr#hlv_transcriptMode}
         * attribute's value can be found in the {@link #AbsHListView} array.
         *
         * @attr name com.talletia.iptvclient.android.lkhd:hlv_transcriptMode
         */
        public static final int AbsHListView_hlv_transcriptMode=0x00000007;
        /**
         * Attributes that can be used with a HListView.
         *
         * @see #HListView_hlv_dividerWidth
         * @see #HListView_hlv_footerDividersEnabled
         * @see #HListView_android_divider
         * @see #HListView_hlv_headerDividersEnabled
         * @see #HListView_android_entries
         * @see #HListView_hlv_measureWithChild
         * @see #HListView_hlv_overScrollFooter
         * @see #HListView_hlv_overScrollHeader
         */
        public static final int[] HListView=new int[]{0x010100b2, 0x01010129, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008};
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#divider}
         * attribute's value can be found in the {@link #HListView} array.
         *
         * @attr name android:divider
         */
        public static final int HListView_android_divider=0x00000001;
        /**
         * <p>This symbol is the offset where the
         * {@link com.talletia.iptvclient.android.lkhd.R.attr#hlv_dividerWidth}
         * attribute's value can be found in the {@link #HListView} array.
         *
         * @attr name com.talletia.iptvclient.android.lkhd:hlv_dividerWidth
         */
        public static final int HListView_hlv_dividerWidth=0x00000002;
        /**
         * <p>This symbol is the offset where the
         * {@link com.talletia.iptvclient.android.lkhd.R.attr#hlv_footerDividersEnabled}
         * attribute's value can be found in the {@link #HListView} array.
         *
         * @attr name com.talletia.iptvclient.android.lkhd:hlv_footerDividersEnabled
         */
        public static final int HListView_hlv_footerDividersEnabled=0x00000004;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#entries}
         * attribute's value can be found in the {@link #HListView} array.
         *
         * @attr name android:entries
         */
        public static final int HListView_android_entries=0x00000000;
        /**
         * <p>This symbol is the offset where the
         * {@link com.talletia.iptvclient.android.lkhd.R.attr#hlv_headerDividersEnabled}
         * attribute's value can be found in the {@link #HListView} array.
         *
         * @attr name com.talletia.iptvclient.android.lkhd:hlv_headerDividersEnabled
         */
        public static final int HListView_hlv_headerDividersEnabled=0x00000003;
        /**
         * <p>This symbol is the offset where the
         * {@link com.talletia.iptvclient.android.lkhd.R.attr#hlv_overScrollFooter}
         * attribute's value can be found in the {@link #HListView} array.
         *
         * @attr name com.talletia.iptvclient.android.lkhd:hlv_overScrollFooter
         */
        public static final int HListView_hlv_overScrollFooter=0x00000006;
        /**
         * <p>This symbol is the offset where the
         * {@link com.talletia.iptvclient.android.lkhd.R.attr#hlv_overScrollHeader}
         * attribute's value can be found in the {@link #HListView} array.
         *
         * @attr name com.talletia.iptvclient.android.lkhd:hlv_overScrollHeader
         */
        public static final int HListView_hlv_overScrollHeader=0x00000005;
        /**
         * <p>This symbol is the offset where the
         * {@link com.talletia.iptvclient.android.lkhd.R.attr#hlv_measureWithChild}
         * attribute's value can be found in the {@link #HListView} array.
         *
         * @attr name com.talletia.iptvclient.android.lkhd:hlv_measureWithChild
         */
        public static final int HListView_hlv_measureWithChild=0x00000007;
        /**
         * Attributes that can be used with a ProgressBar.
         *
         * @see #ProgressBar_android_minWidth
         * @see #ProgressBar_android_max
         * @see #ProgressBar_android_progress
         * @see #ProgressBar_android_minHeight
         * @see #ProgressBar_android_progressDrawable
         * @see #ProgressBar_android_secondaryProgress
         * @see #ProgressBar_android_maxHeight
         * @see #ProgressBar_android_maxWidth
         */
        public static final int[] ProgressBar=new int[]{0x0101011f, 0x01010120, 0x01010136, 0x01010137, 0x01010138, 0x0101013c, 0x0101013f, 0x01010140};
        /**
         * <p>This symbol is the offset where the
         * {@link android.R.attr#maxHeight} attribute's value can be found in the
         * {@link #ProgressBar} array.
         *
         * @attr name android:maxHeight
         */
        public static final int ProgressBar_android_maxHeight=0x00000001;
        /**
         * <p>This symbol is the offset where the
         * {@link android.R.attr#progressDrawable} attribute's value can be found in the
         * {@link #ProgressBar} array.
         *
         * @attr name android:progressDrawable
         */
        public static final int ProgressBar_android_progressDrawable=0x00000005;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#max}
         * attribute's value can be found in the {@link #ProgressBar} array.
         *
         * @attr name android:max
         */
        public static final int ProgressBar_android_max=0x00000002;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#maxWidth}
         * attribute's value can be found in the {@link #ProgressBar} array.
         *
         * @attr name android:maxWidth
         */
        public static final int ProgressBar_android_maxWidth=0x00000000;
        /**
         * <p>This symbol is the offset where the
         * {@link android.R.attr#secondaryProgress} attribute's value can be found in the
         * {@link #ProgressBar} array.
         *
         * @attr name android:secondaryProgress
         */
        public static final int ProgressBar_android_secondaryProgress=0x00000004;
        /**
         * <p>This symbol is the offset where the
         * {@link android.R.attr#minHeight} attribute's value can be found in the
         * {@link #ProgressBar} array.
         *
         * @attr name android:minHeight
         */
        public static final int ProgressBar_android_minHeight=0x00000007;
        /**
         * <p>This symbol is the offset where the
         * {@link android.R.attr#progress} attribute's value can be found in the
         * {@link #ProgressBar} array.
         *
         * @attr name android:progress
         */
        public static final int ProgressBar_android_progress=0x00000003;
        /**
         * <p>This symbol is the offset where the
         * {@link android.R.attr#minWidth} attribute's value can be found in the
         * {@link #ProgressBar} array.
         *
         * @attr name android:minWidth
         */
        public static final int ProgressBar_android_minWidth=0x00000006;
        /**
         * Attributes that can be used with a SeekBar.
         *
         * @see #SeekBar_android_thumbOffset
         * @see #SeekBar_android_thumb
         */
        public static final int[] SeekBar=new int[]{0x01010142, 0x01010143};
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#thumb}
         * attribute's value can be found in the {@link #SeekBar} array.
         *
         * @attr name android:thumb
         */
        public static final int SeekBar_android_thumb=0x00000000;
        /**
         * <p>This symbol is the offset where the
         * {@link android.R.attr#thumbOffset} attribute's value can be found in the
         * {@link #SeekBar} array.
         *
         * @attr name android:thumbOffset
         */
        public static final int SeekBar_android_thumbOffset=0x00000001;
        /**
         * Attributes that can be used with a SlidingLayer.
         *
         * @see #SlidingLayer_closeOnTapEnabled
         * @see #SlidingLayer_offsetWidth
         * @see #SlidingLayer_openOnTapEnabled
         * @see #SlidingLayer_shadowDrawable
         * @see #SlidingLayer_shadowWidth
         * @see #SlidingLayer_stickTo
         */
        public static final int[] SlidingLayer=new int[]{0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010};
        /**
         * <p>This symbol is the offset where the
         * {@link com.talletia.iptvclient.android.lkhd.R.attr#closeOnTapEnabled}
         * attribute's value can be found in the {@link #SlidingLayer} array.
         *
         * @attr name com.talletia.iptvclient.android.lkhd:closeOnTapEnabled
         */
        public static final int SlidingLayer_closeOnTapEnabled=0x00000002;
        /**
         * <p>This symbol is the offset where the
         * {@link com.talletia.iptvclient.android.lkhd.R.attr#shadowDrawable}
         * attribute's value can be found in the {@link #SlidingLayer} array.
         *
         * @attr name com.talletia.iptvclient.android.lkhd:shadowDrawable
         */
        public static final int SlidingLayer_shadowDrawable=0x00000000;
        /**
         * <p>This symbol is the offset where the
         * {@link com.talletia.iptvclient.android.lkhd.R.attr#stickTo}
         * attribute's value can be found in the {@link #SlidingLayer} array.
         *
         * @attr name com.talletia.iptvclient.android.lkhd:stickTo
         */
        public static final int SlidingLayer_stickTo=0x00000005;
        /**
         * <p>This symbol is the offset where the
         * {@link com.talletia.iptvclient.android.lkhd.R.attr#offsetWidth}
         * attribute's value can be found in the {@link #SlidingLayer} array.
         *
         * @attr name com.talletia.iptvclient.android.lkhd:offsetWidth
         */
        public static final int SlidingLayer_offsetWidth=0x00000004;
        /**
         * <p>This symbol is the offset where the
         * {@link com.talletia.iptvclient.android.lkhd.R.attr#openOnTapEnabled}
         * attribute's value can be found in the {@link #SlidingLayer} array.
         *
         * @attr name com.talletia.iptvclient.android.lkhd:openOnTapEnabled
         */
        public static final int SlidingLayer_openOnTapEnabled=0x00000003;
        /**
         * <p>This symbol is the offset where the
         * {@link com.talletia.iptvclient.android.lkhd.R.attr#shadowWidth}
         * attribute's value can be found in the {@link #SlidingLayer} array.
         *
         * @attr name com.talletia.iptvclient.android.lkhd:shadowWidth
         */
        public static final int SlidingLayer_shadowWidth=0x00000001;
        /**
         * Attributes that can be used with a Theme.
         *
         * @see #Theme_android_disabledAlpha
         */
        public static final int[] Theme=new int[]{0x01010033};
        /**
         * <p>This symbol is the offset where the
         * {@link android.R.attr#disabledAlpha} attribute's value can be found in the
         * {@link #Theme} array.
         *
         * @attr name android:disabledAlpha
         */
        public static final int Theme_android_disabledAlpha=0x00000000;
    }
    public static final class xml {
        public static final int error=0x7f050000;
    }
}
