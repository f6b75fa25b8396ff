package cn.raltedor.baopinche;

public final class R {
    public static final class layout {
        public static final int abc_action_bar_title_item=0x7f040000;
        public static final int abc_action_bar_up_container=0x7f040001;
        public static final int abc_action_bar_view_list_nav_layout=0x7f040002;
        public static final int abc_action_menu_item_layout=0x7f040003;
        public static final int abc_action_menu_layout=0x7f040004;
        public static final int abc_action_mode_bar=0x7f040005;
        public static final int abc_action_mode_close_item_material=0x7f040006;
        public static final int abc_activity_chooser_view=0x7f040007;
        public static final int abc_activity_chooser_view_list_item=0x7f040008;
        public static final int abc_alert_dialog_material=0x7f040009;
        public static final int abc_dialog_title_material=0x7f04000a;
        public static final int abc_expanded_menu_layout=0x7f04000b;
        public static final int abc_list_menu_item_checkbox=0x7f04000c;
        public static final int abc_list_menu_item_icon=0x7f04000d;
        public static final int abc_list_menu_item_layout=0x7f04000e;
        public static final int abc_list_menu_item_radio=0x7f04000f;
        public static final int abc_popup_menu_item_layout=0x7f040010;
        public static final int abc_screen_content_include=0x7f040011;
        public static final int abc_screen_simple=0x7f040012;
        public static final int abc_screen_simple_overlay_action_mode=0x7f040013;
        public static final int abc_screen_toolbar=0x7f040014;
        public static final int abc_search_dropdown_item_icons_2line=0x7f040015;
        public static final int abc_search_view=0x7f040016;
        public static final int abc_select_dialog_material=0x7f040017;
        public static final int abc_simple_dropdown_hint=0x7f040018;
        public static final int activity_aggrement=0x7f040019;
        public static final int activity_appointment=0x7f04001a;
        public static final int activity_appointment_result=0x7f04001b;
        public static final int activity_blank=0x7f04001c;
        public static final int activity_customer_question=0x7f04001d;
        public static final int activity_feedback=0x7f04001e;
        public static final int activity_login=0x7f04001f;
        public static final int activity_main=0x7f040020;
        public static final int activity_message=0x7f040021;
        public static final int activity_mobile_verify=0x7f040022;
        public static final int activity_more=0x7f040023;
        public static final int activity_my_route=0x7f040024;
        public static final int activity_order=0x7f040025;
        public static final int activity_owner_info=0x7f040026;
        public static final int activity_pay_order_pay=0x7f040027;
        public static final int activity_pay_result=0x7f040028;
        public static final int activity_personal_base_info_detail=0x7f040029;
        public static final int activity_personal_center=0x7f04002a;
        public static final int activity_personal_info=0x7f04002b;
        public static final int activity_piece_screen=0x7f04002c;
        public static final int activity_register=0x7f04002d;
        public static final int activity_search_location_server=0x7f04002e;
        public static final int activity_start=0x7f04002f;
        public static final int activity_verify_leagal_id=0x7f040030;
        public static final int activity_web_view=0x7f040031;
        public static final int alert_dialog=0x7f040032;
        public static final int dialog_idcard=0x7f040033;
        public static final int item_appoint_piece_screen=0x7f040034;
        public static final int item_message_child=0x7f040035;
        public static final int item_message_group=0x7f040036;
        public static final int item_myroute=0x7f040037;
        public static final int item_order=0x7f040038;
        public static final int item_personal_center_button=0x7f040039;
        public static final int item_search_result=0x7f04003a;
        public static final int item_text_1=0x7f04003b;
        public static final int jpush_richpush_actionbar_layout=0x7f04003c;
        public static final int layout_scroll_date_time=0x7f04003d;
        public static final int layout_test_temp=0x7f04003e;
        public static final int layout_toast_self=0x7f04003f;
        public static final int list_header_view_load=0x7f040040;
        public static final int notification_media_action=0x7f040041;
        public static final int notification_media_cancel_action=0x7f040042;
        public static final int notification_template_big_media=0x7f040043;
        public static final int notification_template_big_media_narrow=0x7f040044;
        public static final int notification_template_lines=0x7f040045;
        public static final int notification_template_media=0x7f040046;
        public static final int notification_template_part_chronometer=0x7f040047;
        public static final int notification_template_part_time=0x7f040048;
        public static final int popup_date_time_picker=0x7f040049;
        public static final int popup_getphoto_from_camera_or_file=0x7f04004a;
        public static final int popup_list_search_result=0x7f04004b;
        public static final int popup_message_detail=0x7f04004c;
        public static final int popuppersonalinfoinput=0x7f04004d;
        public static final int select_dialog_item_material=0x7f04004e;
        public static final int select_dialog_multichoice_material=0x7f04004f;
        public static final int select_dialog_singlechoice_material=0x7f040050;
        public static final int support_simple_spinner_dropdown_item=0x7f040051;
        public static final int title_with_back=0x7f040052;
        public static final int title_with_input_edittext=0x7f040053;
        public static final int view_normal_refresh_footer=0x7f040054;
        public static final int view_refresh_header_mooc_style=0x7f040055;
        public static final int view_refresh_header_normal=0x7f040056;
        public static final int view_refresh_header_stickiness=0x7f040057;
    }
    public static final class menu {
        public static final int menu_appointment=0x7f0e0000;
        public static final int menu_blank=0x7f0e0001;
        public static final int menu_login=0x7f0e0002;
        public static final int menu_main=0x7f0e0003;
        public static final int menu_personal_center=0x7f0e0004;
        public static final int menu_search_location_server=0x7f0e0005;
        public static final int menu_start=0x7f0e0006;
    }
    public static final class id {
        public static final int action0=0x7f0d0142;
        public static final int action_bar=0x7f0d0043;
        public static final int action_bar_activity_content=0x7f0d0000;
        public static final int action_bar_container=0x7f0d0042;
        public static final int action_bar_root=0x7f0d003e;
        public static final int action_bar_spinner=0x7f0d0001;
        public static final int action_bar_subtitle=0x7f0d0027;
        public static final int action_bar_title=0x7f0d0026;
        public static final int action_context_bar=0x7f0d0044;
        public static final int action_divider=0x7f0d0146;
        public static final int action_menu_divider=0x7f0d0002;
        public static final int action_menu_presenter=0x7f0d0003;
        public static final int action_mode_bar=0x7f0d0040;
        public static final int action_mode_bar_stub=0x7f0d003f;
        public static final int action_mode_close_button=0x7f0d0028;
        public static final int action_settings=0x7f0d0170;
        public static final int actionbarLayoutId=0x7f0d013b;
        public static final int activity_chooser_view_content=0x7f0d0029;
        public static final int alertTitle=0x7f0d0033;
        public static final int always=0x7f0d0016;
        public static final int beginning=0x7f0d0013;
        public static final int bt_apply_appoint=0x7f0d006a;
        public static final int bt_appointment=0x7f0d0085;
        public static final int bt_appraise=0x7f0d0134;
        public static final int bt_appraise_apply=0x7f0d00b3;
        public static final int bt_call=0x7f0d012f;
        public static final int bt_cancle=0x7f0d0152;
        public static final int bt_cancle_piece=0x7f0d0132;
        public static final int bt_check_my_appoint=0x7f0d006f;
        public static final int bt_exchange=0x7f0d0059;
        public static final int bt_id_verify=0x7f0d0123;
        public static final int bt_login=0x7f0d007c;
        public static final int bt_makesure_piece=0x7f0d0131;
        public static final int bt_pay=0x7f0d00ca;
        public static final int bt_piece_again=0x7f0d00cd;
        public static final int bt_regist=0x7f0d00f5;
        public static final int bt_rightaway=0x7f0d0086;
        public static final int bt_select_piece=0x7f0d0126;
        public static final int bt_send_verify_code=0x7f0d008c;
        public static final int bt_submit_feedback=0x7f0d0075;
        public static final int bt_to_main_page=0x7f0d0070;
        public static final int bt_verify=0x7f0d010b;
        public static final int bt_verify_tel=0x7f0d008e;
        public static final int bt_yes=0x7f0d0150;
        public static final int buttonPanel=0x7f0d0039;
        public static final int cancel_action=0x7f0d0143;
        public static final int cancel_button=0x7f0d011b;
        public static final int check_message_select=0x7f0d012a;
        public static final int checkbox=0x7f0d003b;
        public static final int chronometer=0x7f0d0149;
        public static final int ck_right=0x7f0d0166;
        public static final int collapseActionView=0x7f0d0017;
        public static final int confirm_button=0x7f0d011c;
        public static final int contentPanel=0x7f0d0034;
        public static final int content_text=0x7f0d011a;
        public static final int custom=0x7f0d0038;
        public static final int customPanel=0x7f0d0037;
        public static final int custom_image=0x7f0d010f;
        public static final int decor_content_parent=0x7f0d0041;
        public static final int default_activity_button=0x7f0d002c;
        public static final int dialog=0x7f0d001e;
        public static final int disableHome=0x7f0d000c;
        public static final int dropdown=0x7f0d001f;
        public static final int edit_query=0x7f0d0045;
        public static final int end=0x7f0d0014;
        public static final int end_padder=0x7f0d014e;
        public static final int error_frame=0x7f0d0110;
        public static final int error_x=0x7f0d0111;
        public static final int et_feedaback_content=0x7f0d0053;
        public static final int et_idcard_name=0x7f0d011f;
        public static final int et_idcard_no=0x7f0d0121;
        public static final int et_input_1=0x7f0d008b;
        public static final int et_input_2=0x7f0d008d;
        public static final int et_makesure_pwd=0x7f0d00f4;
        public static final int et_pwd=0x7f0d007b;
        public static final int et_title_search=0x7f0d0167;
        public static final int et_user_name=0x7f0d0079;
        public static final int et_user_tel=0x7f0d00f0;
        public static final int et_verify_code=0x7f0d00f2;
        public static final int expand_activities_button=0x7f0d002a;
        public static final int expanded_menu=0x7f0d003a;
        public static final int expandlist=0x7f0d0074;
        public static final int giftview_loading=0x7f0d0072;
        public static final int grid_center_button=0x7f0d00e4;
        public static final int home=0x7f0d0004;
        public static final int homeAsUp=0x7f0d000d;
        public static final int icon=0x7f0d002e;
        public static final int ifRoom=0x7f0d0018;
        public static final int image=0x7f0d002b;
        public static final int imagebutton_title_delete=0x7f0d0164;
        public static final int imagebutton_title_readed=0x7f0d0165;
        public static final int imgRichpushBtnBack=0x7f0d013c;
        public static final int imgView=0x7f0d013d;
        public static final int imgbutton_get_mylocation=0x7f0d0084;
        public static final int include__more_feedback=0x7f0d0052;
        public static final int include__more_title=0x7f0d008f;
        public static final int include_main_title=0x7f0d0080;
        public static final int include_more_title_question=0x7f0d0073;
        public static final int include_myorder_title=0x7f0d00a2;
        public static final int include_myroute_title=0x7f0d009f;
        public static final int include_piece_screen_title=0x7f0d00eb;
        public static final int include_resutl_title=0x7f0d006b;
        public static final int include_title=0x7f0d0076;
        public static final int include_title_appointment=0x7f0d0054;
        public static final int include_title_appraise=0x7f0d00a7;
        public static final int include_title_bound_tel=0x7f0d008a;
        public static final int include_title_input=0x7f0d015d;
        public static final int include_title_legal=0x7f0d0106;
        public static final int include_title_pay=0x7f0d00b4;
        public static final int include_title_pay_result=0x7f0d00cb;
        public static final int include_title_personalinfo=0x7f0d00e5;
        public static final int include_title_personalinfo_detail=0x7f0d00ce;
        public static final int include_title_pop_message=0x7f0d015b;
        public static final int include_title_search=0x7f0d00f6;
        public static final int include_title_webview=0x7f0d010c;
        public static final int info=0x7f0d014d;
        public static final int iv_appointment_endlocation=0x7f0d005e;
        public static final int iv_appointment_startlocation=0x7f0d005b;
        public static final int iv_appointment_time=0x7f0d0056;
        public static final int iv_bg_result_page=0x7f0d006c;
        public static final int iv_bg_start=0x7f0d0102;
        public static final int iv_birth=0x7f0d00d8;
        public static final int iv_button=0x7f0d0136;
        public static final int iv_company=0x7f0d00fd;
        public static final int iv_favicon=0x7f0d00a9;
        public static final int iv_gender=0x7f0d00d5;
        public static final int iv_head=0x7f0d00e2;
        public static final int iv_head_image=0x7f0d00cf;
        public static final int iv_home=0x7f0d00fa;
        public static final int iv_id_photo=0x7f0d010a;
        public static final int iv_login_icon=0x7f0d0077;
        public static final int iv_message_group_icon=0x7f0d012b;
        public static final int iv_message_isread=0x7f0d0127;
        public static final int iv_mobile=0x7f0d00dd;
        public static final int iv_more_address=0x7f0d0091;
        public static final int iv_more_aggreement=0x7f0d0097;
        public static final int iv_more_checkversion=0x7f0d0099;
        public static final int iv_more_exit=0x7f0d009b;
        public static final int iv_more_feedback=0x7f0d0095;
        public static final int iv_more_question=0x7f0d0093;
        public static final int iv_motion=0x7f0d00e0;
        public static final int iv_my_start_location=0x7f0d0081;
        public static final int iv_name=0x7f0d00d2;
        public static final int iv_normal_refresh_footer_chrysanthemum=0x7f0d0168;
        public static final int iv_normal_refresh_header_arrow=0x7f0d016b;
        public static final int iv_normal_refresh_header_chrysanthemum=0x7f0d016c;
        public static final int iv_pay_endlocation=0x7f0d00b8;
        public static final int iv_pay_price=0x7f0d00ba;
        public static final int iv_pay_startlocation=0x7f0d00b6;
        public static final int iv_personal_baseinfo=0x7f0d00e7;
        public static final int iv_personal_verify=0x7f0d00e9;
        public static final int iv_route_end_location=0x7f0d00ad;
        public static final int iv_route_start_location=0x7f0d00ab;
        public static final int iv_route_time=0x7f0d00af;
        public static final int iv_sign_icon=0x7f0d013f;
        public static final int iv_tag_1=0x7f0d00be;
        public static final int iv_tag_2=0x7f0d00c2;
        public static final int iv_tag_3=0x7f0d00c6;
        public static final int iv_use_always=0x7f0d0100;
        public static final int iv_verify_owner=0x7f0d0124;
        public static final int iv_weixin=0x7f0d00db;
        public static final int layer_list_shape_deep_colorful_stroke=0x7f0d016f;
        public static final int layout_title=0x7f0d00ee;
        public static final int line1=0x7f0d0147;
        public static final int line3=0x7f0d014b;
        public static final int listMode=0x7f0d0009;
        public static final int list_item=0x7f0d002d;
        public static final int list_view_message=0x7f0d0089;
        public static final int ll_app_cor=0x7f0d0103;
        public static final int ll_data_select=0x7f0d0153;
        public static final int ll_income_remain=0x7f0d0088;
        public static final int ll_info=0x7f0d00ef;
        public static final int ll_main_button=0x7f0d0083;
        public static final int ll_makepiece_cancle=0x7f0d0130;
        public static final int ll_makesure_pwd=0x7f0d00f3;
        public static final int ll_owner_info=0x7f0d00a8;
        public static final int ll_pay_result_button=0x7f0d00cc;
        public static final int ll_pieceagain_appraise=0x7f0d0133;
        public static final int ll_pwd=0x7f0d007a;
        public static final int ll_right=0x7f0d0163;
        public static final int ll_select_price=0x7f0d0060;
        public static final int ll_tel=0x7f0d0078;
        public static final int ll_verify=0x7f0d00f1;
        public static final int loading=0x7f0d010e;
        public static final int lv_location_ever_use=0x7f0d0101;
        public static final int lv_my_order=0x7f0d00a6;
        public static final int lv_my_piece_screen=0x7f0d00ed;
        public static final int lv_my_route=0x7f0d00a1;
        public static final int lv_search_result=0x7f0d015a;
        public static final int lv_select=0x7f0d015e;
        public static final int mapview_main=0x7f0d007f;
        public static final int mask_left=0x7f0d0114;
        public static final int mask_right=0x7f0d0113;
        public static final int media_actions=0x7f0d0145;
        public static final int message_title=0x7f0d00ec;
        public static final int middle=0x7f0d0015;
        public static final int moocView=0x7f0d016a;
        public static final int multiply=0x7f0d0021;
        public static final int never=0x7f0d0019;
        public static final int none=0x7f0d000e;
        public static final int normal=0x7f0d000a;
        public static final int parentPanel=0x7f0d0030;
        public static final int progressWheel=0x7f0d0118;
        public static final int progress_circular=0x7f0d0005;
        public static final int progress_dialog=0x7f0d0117;
        public static final int progress_horizontal=0x7f0d0006;
        public static final int radio=0x7f0d003d;
        public static final int rating_bar=0x7f0d00b2;
        public static final int rb_Right_finished=0x7f0d00a5;
        public static final int rb_left_unfinished=0x7f0d00a4;
        public static final int rb_pay_alipay=0x7f0d00c9;
        public static final int rb_search_type_1=0x7f0d00f9;
        public static final int rb_search_type_2=0x7f0d00fc;
        public static final int rb_search_type_3=0x7f0d00ff;
        public static final int rdb_0=0x7f0d0066;
        public static final int rdb_1=0x7f0d0067;
        public static final int rdb_2=0x7f0d0068;
        public static final int rdb_3=0x7f0d0069;
        public static final int refreshview=0x7f0d0087;
        public static final int rg_location_selector=0x7f0d00f7;
        public static final int rg_order_type=0x7f0d00a3;
        public static final int rg_price_select=0x7f0d0065;
        public static final int rl_appoint_endlocation=0x7f0d005d;
        public static final int rl_appoint_startlocation=0x7f0d005a;
        public static final int rl_appoint_time=0x7f0d0055;
        public static final int rl_birthday=0x7f0d00d7;
        public static final int rl_commen_address=0x7f0d0090;
        public static final int rl_commen_question=0x7f0d0092;
        public static final int rl_exit=0x7f0d009a;
        public static final int rl_gender=0x7f0d00d4;
        public static final int rl_mobile=0x7f0d00dc;
        public static final int rl_motion=0x7f0d00df;
        public static final int rl_name=0x7f0d00d1;
        public static final int rl_pay_endlocation=0x7f0d00b7;
        public static final int rl_pay_insurance=0x7f0d00bd;
        public static final int rl_pay_price=0x7f0d00b9;
        public static final int rl_pay_privilege=0x7f0d00c1;
        public static final int rl_pay_startlocation=0x7f0d00b5;
        public static final int rl_pay_total=0x7f0d00c5;
        public static final int rl_personal_baseinfo=0x7f0d00e6;
        public static final int rl_personal_verify=0x7f0d00e8;
        public static final int rl_piece_aggreement=0x7f0d0096;
        public static final int rl_price_selector=0x7f0d0063;
        public static final int rl_radio_type_1=0x7f0d00f8;
        public static final int rl_radio_type_2=0x7f0d00fb;
        public static final int rl_radio_type_3=0x7f0d00fe;
        public static final int rl_suggesttion_feedback=0x7f0d0094;
        public static final int rl_title=0x7f0d014f;
        public static final int rl_version_check=0x7f0d0098;
        public static final int rl_weixin=0x7f0d00da;
        public static final int screen=0x7f0d0022;
        public static final int scrollView=0x7f0d0035;
        public static final int search_badge=0x7f0d0047;
        public static final int search_bar=0x7f0d0046;
        public static final int search_button=0x7f0d0048;
        public static final int search_close_btn=0x7f0d004d;
        public static final int search_edit_frame=0x7f0d0049;
        public static final int search_go_btn=0x7f0d004f;
        public static final int search_mag_icon=0x7f0d004a;
        public static final int search_plate=0x7f0d004b;
        public static final int search_src_text=0x7f0d004c;
        public static final int search_voice_btn=0x7f0d0050;
        public static final int select_dialog_listview=0x7f0d0051;
        public static final int shortcut=0x7f0d003c;
        public static final int showCustom=0x7f0d000f;
        public static final int showHome=0x7f0d0010;
        public static final int showTitle=0x7f0d0011;
        public static final int split_action_bar=0x7f0d0007;
        public static final int src_atop=0x7f0d0023;
        public static final int src_in=0x7f0d0024;
        public static final int src_over=0x7f0d0025;
        public static final int status_bar_latest_event_content=0x7f0d0144;
        public static final int stickinessRefreshView=0x7f0d016e;
        public static final int submit_area=0x7f0d004e;
        public static final int success_frame=0x7f0d0112;
        public static final int success_tick=0x7f0d0115;
        public static final int swipe_route=0x7f0d00a0;
        public static final int tabMode=0x7f0d000b;
        public static final int text=0x7f0d014c;
        public static final int text2=0x7f0d014a;
        public static final int textSpacerNoButtons=0x7f0d0036;
        public static final int time=0x7f0d0148;
        public static final int title=0x7f0d002f;
        public static final int title_template=0x7f0d0032;
        public static final int title_text=0x7f0d0119;
        public static final int topPanel=0x7f0d0031;
        public static final int tvRichpushTitle=0x7f0d013e;
        public static final int tv_app_name=0x7f0d0104;
        public static final int tv_appraise=0x7f0d00b1;
        public static final int tv_birthday=0x7f0d00d9;
        public static final int tv_bubble=0x7f0d0082;
        public static final int tv_button_name=0x7f0d0137;
        public static final int tv_cancle_select=0x7f0d0159;
        public static final int tv_company_copration=0x7f0d0105;
        public static final int tv_content=0x7f0d0140;
        public static final int tv_day=0x7f0d0057;
        public static final int tv_des=0x7f0d0071;
        public static final int tv_dialog_title=0x7f0d011d;
        public static final int tv_district=0x7f0d0139;
        public static final int tv_emotion=0x7f0d00e1;
        public static final int tv_end_location=0x7f0d005f;
        public static final int tv_error=0x7f0d0122;
        public static final int tv_forget_pwd=0x7f0d007e;
        public static final int tv_gender=0x7f0d00d6;
        public static final int tv_get_id_photo=0x7f0d0109;
        public static final int tv_group_last_time=0x7f0d012d;
        public static final int tv_header=0x7f0d0141;
        public static final int tv_idcard_no_tag=0x7f0d0120;
        public static final int tv_insurance=0x7f0d00c0;
        public static final int tv_left=0x7f0d0161;
        public static final int tv_location_search=0x7f0d0138;
        public static final int tv_message_title=0x7f0d0128;
        public static final int tv_mobile=0x7f0d00de;
        public static final int tv_name=0x7f0d00d3;
        public static final int tv_name_tag=0x7f0d011e;
        public static final int tv_normal_refresh_footer_status=0x7f0d0169;
        public static final int tv_normal_refresh_header_status=0x7f0d016d;
        public static final int tv_order_status=0x7f0d0135;
        public static final int tv_our_text=0x7f0d006e;
        public static final int tv_owner_name=0x7f0d00aa;
        public static final int tv_pay_price=0x7f0d00bc;
        public static final int tv_personal_tel=0x7f0d00e3;
        public static final int tv_piece_times=0x7f0d00d0;
        public static final int tv_price=0x7f0d0062;
        public static final int tv_price_tag=0x7f0d00bb;
        public static final int tv_privilege=0x7f0d00c4;
        public static final int tv_register=0x7f0d007d;
        public static final int tv_result=0x7f0d006d;
        public static final int tv_right=0x7f0d0162;
        public static final int tv_rout_end_location=0x7f0d00ae;
        public static final int tv_rout_start_location=0x7f0d00ac;
        public static final int tv_rout_time=0x7f0d00b0;
        public static final int tv_route_state=0x7f0d012e;
        public static final int tv_select_from_camera=0x7f0d0158;
        public static final int tv_select_from_gallery=0x7f0d0157;
        public static final int tv_send_time=0x7f0d0129;
        public static final int tv_sender=0x7f0d015c;
        public static final int tv_sep_vertical=0x7f0d0064;
        public static final int tv_soft_aggreement=0x7f0d009e;
        public static final int tv_start_location=0x7f0d005c;
        public static final int tv_success_times=0x7f0d0125;
        public static final int tv_tag_insurance=0x7f0d00bf;
        public static final int tv_tag_price=0x7f0d0061;
        public static final int tv_tag_privilege=0x7f0d00c3;
        public static final int tv_tag_total=0x7f0d00c7;
        public static final int tv_text_1=0x7f0d013a;
        public static final int tv_time=0x7f0d0058;
        public static final int tv_title=0x7f0d0151;
        public static final int tv_title_group_message=0x7f0d012c;
        public static final int tv_total=0x7f0d00c8;
        public static final int tv_user_auth=0x7f0d00ea;
        public static final int tv_verify_status=0x7f0d0108;
        public static final int tv_verify_tag=0x7f0d0107;
        public static final int tv_weibo=0x7f0d009c;
        public static final int tv_weixin=0x7f0d009d;
        public static final int up=0x7f0d0008;
        public static final int useLogo=0x7f0d0012;
        public static final int warning_frame=0x7f0d0116;
        public static final int webView=0x7f0d010d;
        public static final int wheel_day=0x7f0d0154;
        public static final int wheel_hour=0x7f0d0155;
        public static final int wheel_minitues=0x7f0d0156;
        public static final int wheel_month=0x7f0d0160;
        public static final int wheel_year=0x7f0d015f;
        public static final int withText=0x7f0d001a;
        public static final int wrap_content=0x7f0d0020;
        public static final int x=0x7f0d001b;
        public static final int y=0x7f0d001c;
        public static final int z=0x7f0d001d;
    }
    public static final class integer {
        public static final int abc_config_activityDefaultDur=0x7f0b0001;
        public static final int abc_config_activityShortDur=0x7f0b0002;
        public static final int abc_max_action_buttons=0x7f0b0000;
        public static final int cancel_button_image_alpha=0x7f0b0003;
        public static final int status_bar_notification_info_maxnum=0x7f0b0004;
    }
    /**
      图档存取
     *
     */
    public static final class drawable {


        /**
         * Drawable IDs use package 0x7f and type 0x02 and run from 0x00 to 0x6d without gaps. The type
         * byte differs from the 0x08 in R.dimen, so the same entry index in the two classes names
         * different resources. Pass these values only to drawable lookups; a dimension lookup with one
         * of them fails or reads the wrong entry. As in R.dimen, the values are compile-time constants
         * copied into the classes that use them. After a change, callers must be recompiled to see the
         * new ID.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
        public static final int abc_btn_borderless_material = 0x7f020001;
        public static final int abc_btn_check_material = 0x7f020002;
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
        public static final int abc_btn_default_mtrl_shape = 0x7f020005;
        public static final int abc_btn_radio_material = 0x7f020006;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
        public static final int abc_cab_background_internal_bg = 0x7f02000d;
        public static final int abc_cab_background_top_material = 0x7f02000e;
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
        public static final int abc_dialog_material_background_dark = 0x7f020010;
        public static final int abc_dialog_material_background_light = 0x7f020011;
        public static final int abc_edit_text_material = 0x7f020012;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
        public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
        public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
        public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
        public static final int abc_item_background_holo_dark = 0x7f02001f;
        public static final int abc_item_background_holo_light = 0x7f020020;
        public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
        public static final int abc_list_focused_holo = 0x7f020022;
        public static final int abc_list_longpressed_holo = 0x7f020023;
        public static final int abc_list_pressed_holo_dark = 0x7f020024;
        public static final int abc_list_pressed_holo_light = 0x7f020025;
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
        public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
        public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
        public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
        public static final int abc_list_selector_holo_dark = 0x7f02002a;
        public static final int abc_list_selector_holo_light = 0x7f02002b;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
        public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
        public static final int abc_ratingbar_full_material = 0x7f02002e;
        public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
        public static final int abc_spinner_textfield_background_material = 0x7f020030;
        public static final int abc_switch_thumb_material = 0x7f020031;
        public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
        public static final int abc_tab_indicator_material = 0x7f020033;
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
        public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
        public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
        public static final int abc_textfield_search_material = 0x7f02003a;
        /**
         * The app's own drawables continue the same sequence at 0x3b, right after the last abc_ entry
         * at 0x3a. Numbering is shared across both groups, not restarted, so adding one shifts nothing
         * here unless the value itself is edited.
         */
        public static final int bg_login_napwd_white = 0x7f02003b;
        public static final int blue_button_background = 0x7f02003c;
        public static final int dialog_background = 0x7f02003d;
        public static final int error_center_x = 0x7f02003e;
        public static final int error_circle = 0x7f02003f;
        public static final int gray_button_background = 0x7f020040;
        public static final int ic_launcher = 0x7f020041;
        public static final int ic_richpush_actionbar_back = 0x7f020042;
        public static final int ic_richpush_actionbar_divider = 0x7f020043;
        public static final int layerlist_main_button_gradient = 0x7f020044;
        public static final int laylist_rating_bar = 0x7f020045;
        public static final int red_button_background = 0x7f020046;
        public static final int richpush_btn_selector = 0x7f020047;
        public static final int selector_center_button = 0x7f020048;
        public static final int selector_check_message_right = 0x7f020049;
        public static final int selector_get_location = 0x7f02004a;
        public static final int selector_get_verify_button_oringe = 0x7f02004b;
        public static final int selector_imagebutton_bg_nosolid_to_alphawhit = 0x7f02004c;
        public static final int selector_login_blue = 0x7f02004d;
        public static final int selector_main_gradient_buton = 0x7f02004e;
        public static final int selector_message_check = 0x7f02004f;
        public static final int selector_order_rb_left = 0x7f020050;
        public static final int selector_order_rb_right = 0x7f020051;
        public static final int selector_radio_search_color_gray_to_white = 0x7f020052;
        public static final int selector_red_solid_round_white = 0x7f020053;
        public static final int selector_resultpage_backto_main = 0x7f020054;
        public static final int selector_solidalphawhite_to_white = 0x7f020055;
        public static final int selector_white_to_gray = 0x7f020056;
        public static final int shape_alphasolidwhite_round_blue = 0x7f020057;
        public static final int shape_bg_idcard_dialog = 0x7f020058;
        public static final int shape_bg_white_round_corner = 0x7f020059;
        public static final int shape_circle_checkbox_uncheck = 0x7f02005a;
        public static final int shape_get_verify_button_board_oringe = 0x7f02005b;
        public static final int shape_get_verify_button_oringe = 0x7f02005c;
        public static final int shape_login_button_blue = 0x7f02005d;
        public static final int shape_login_button_board_blue = 0x7f02005e;
        public static final int shape_order_left_oringe = 0x7f02005f;
        public static final int shape_order_left_oringe_board = 0x7f020060;
        public static final int shape_order_phone_call = 0x7f020061;
        public static final int shape_order_right_oringe = 0x7f020062;
        public static final int shape_order_right_oringe_board = 0x7f020063;
        public static final int shape_red_solid_round_white = 0x7f020064;
        public static final int shape_smallcorner_solidnull_strokewhite = 0x7f020065;
        public static final int shape_solid_alphawhite_round_corner = 0x7f020066;
        public static final int shape_title_search_white_board = 0x7f020067;
        public static final int shape_white_solid_round_red = 0x7f020068;
        public static final int success_bow = 0x7f020069;
        public static final int success_circle = 0x7f02006a;
        public static final int warning_circle = 0x7f02006b;
        public static final int warning_sigh = 0x7f02006c;
        /**
         * notification_template_icon_bg holds the highest index, 0x6d, even though its name is out of
         * alphabetical order with the rest of the list. Every index from 0x00 to 0x6d is taken. A new
         * constant must match its own ID in the resource table and must not repeat any value already
         * listed.
         */
        public static final int notification_template_icon_bg = 0x7f02006d;

    }
    /**
      自定义距离
     */
    public static final class dimen {


        /**
         * Every value here is an Android resource ID of the form 0xPPTTEEEE. The first byte is package
         * 0x7f, the second byte is type 0x08, and the last two bytes are the entry index. All
         * constants in this class share that type byte. Each value must equal the ID in the packaged
         * resource table. If it does not, a lookup returns a different dimension or throws
         * Resources.NotFoundException. These are static final int constants, so javac copies each
         * value into every class that uses it. A changed value only reaches those classes after they
         * are recompiled.
         */
        public static final int alert_width = 0x7f0800a2;
        public static final int common_circle_width = 0x7f0800a3;
        /**
         * Entries 0x00 to 0x0b belong to the abc_ and dialog_fixed_ names further down. dimen_value
         * takes 0x0c, so the margin block starts at 0x0d.
         */
        public static final int dimen_value = 0x7f08000c;

        /**
         * 边距 margin_1～margin_75
         */
        public static final int margin_1 = 0x7f08000d;
        /**
         * Indices follow the names as strings, not as numbers. margin_1 is 0x0d and margin_10 is 0x0e,
         * but margin_2 is only 0x18. Never compute an ID from the number in the name.
         */
        public static final int margin_10 = 0x7f08000e;
        public static final int margin_11 = 0x7f08000f;
        public static final int margin_12 = 0x7f080010;
        public static final int margin_13 = 0x7f080011;
        public static final int margin_14 = 0x7f080012;
        public static final int margin_15 = 0x7f080013;
        public static final int margin_16 = 0x7f080014;
        public static final int margin_17 = 0x7f080015;
        public static final int margin_18 = 0x7f080016;
        public static final int margin_19 = 0x7f080017;
        /**
         * margin_2 = 0x18, which is 0x0d plus 11 entries: margin_1 and margin_10 through margin_19.
         */
        public static final int margin_2 = 0x7f080018;
        public static final int margin_20 = 0x7f080019;
        public static final int margin_21 = 0x7f08001a;
        public static final int margin_22 = 0x7f08001b;
        public static final int margin_23 = 0x7f08001c;
        public static final int margin_24 = 0x7f08001d;
        public static final int margin_25 = 0x7f08001e;
        public static final int margin_26 = 0x7f08001f;
        public static final int margin_27 = 0x7f080020;
        public static final int margin_28 = 0x7f080021;
        public static final int margin_29 = 0x7f080022;
        public static final int margin_3 = 0x7f080023;
        public static final int margin_30 = 0x7f080024;
        public static final int margin_31 = 0x7f080025;
        public static final int margin_32 = 0x7f080026;
        public static final int margin_33 = 0x7f080027;
        public static final int margin_34 = 0x7f080028;
        public static final int margin_35 = 0x7f080029;
        public static final int margin_36 = 0x7f08002a;
        public static final int margin_37 = 0x7f08002b;
        public static final int margin_38 = 0x7f08002c;
        public static final int margin_39 = 0x7f08002d;
        public static final int margin_4 = 0x7f08002e;
        public static final int margin_40 = 0x7f08002f;
        public static final int margin_41 = 0x7f080030;
        public static final int margin_42 = 0x7f080031;
        public static final int margin_43 = 0x7f080032;
        public static final int margin_44 = 0x7f080033;
        public static final int margin_45 = 0x7f080034;
        public static final int margin_46 = 0x7f080035;
        public static final int margin_47 = 0x7f080036;
        public static final int margin_48 = 0x7f080037;
        public static final int margin_49 = 0x7f080038;
        public static final int margin_5 = 0x7f080039;
        public static final int margin_50 = 0x7f08003a;
        public static final int margin_51 = 0x7f08003b;
        public static final int margin_52 = 0x7f08003c;
        public static final int margin_53 = 0x7f08003d;
        public static final int margin_54 = 0x7f08003e;
        public static final int margin_55 = 0x7f08003f;
        public static final int margin_56 = 0x7f080040;
        public static final int margin_57 = 0x7f080041;
        public static final int margin_58 = 0x7f080042;
        public static final int margin_59 = 0x7f080043;
        public static final int margin_6 = 0x7f080044;
        public static final int margin_60 = 0x7f080045;
        public static final int margin_61 = 0x7f080046;
        public static final int margin_62 = 0x7f080047;
        public static final int margin_63 = 0x7f080048;
        public static final int margin_64 = 0x7f080049;
        public static final int margin_65 = 0x7f08004a;
        public static final int margin_66 = 0x7f08004b;
        public static final int margin_67 = 0x7f08004c;
        public static final int margin_68 = 0x7f08004d;
        public static final int margin_69 = 0x7f08004e;
        public static final int margin_7 = 0x7f08004f;
        public static final int margin_70 = 0x7f080050;
        public static final int margin_71 = 0x7f080051;
        public static final int margin_72 = 0x7f080052;
        public static final int margin_73 = 0x7f080053;
        public static final int margin_74 = 0x7f080054;
        public static final int margin_75 = 0x7f080055;
        public static final int margin_8 = 0x7f080056;
        /**
         * The margin block spans 0x0d to 0x57. That is 75 entries, one for each name from margin_1 to
         * margin_75, with no gaps.
         */
        public static final int margin_9 = 0x7f080057;

        /**
         * pix_1 sits directly after the margin block at 0x58.
         */
        public static final int pix_1 = 0x7f080058;

        /**
         * 字号
         */
        public static final int tv_12 = 0x7f080059;
        /**
         * tv_12 to tv_30 take 19 consecutive indices, 0x59 to 0x6b. Here string order and numeric
         * order agree because every suffix has two digits.
         */
        public static final int tv_13 = 0x7f08005a;
        public static final int tv_14 = 0x7f08005b;
        public static final int tv_15 = 0x7f08005c;
        public static final int tv_16 = 0x7f08005d;
        public static final int tv_17 = 0x7f08005e;
        public static final int tv_18 = 0x7f08005f;
        public static final int tv_19 = 0x7f080060;
        public static final int tv_20 = 0x7f080061;
        public static final int tv_21 = 0x7f080062;
        public static final int tv_22 = 0x7f080063;
        public static final int tv_23 = 0x7f080064;
        public static final int tv_24 = 0x7f080065;
        public static final int tv_25 = 0x7f080066;
        public static final int tv_26 = 0x7f080067;
        public static final int tv_27 = 0x7f080068;
        public static final int tv_28 = 0x7f080069;
        public static final int tv_29 = 0x7f08006a;
        public static final int tv_30 = 0x7f08006b;

        public static final int abc_action_bar_content_inset_material = 0x7f08006c;
        public static final int abc_action_bar_navigation_padding_start_material = 0x7f08006d;
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f08006e;
        public static final int abc_switch_padding = 0x7f08006f;
        public static final int activity_horizontal_margin = 0x7f080070;
        /**
         * activity_vertical_margin is 0xa1, far from activity_horizontal_margin at 0x70. The pair is
         * not adjacent, so neither ID can be derived from the other.
         */
        public static final int activity_vertical_margin = 0x7f0800a1;
        /**
         * Source order does not match index order here: the light variant is 0xa5 and the dark one is
         * 0xa4. The same holds for the notification icon width (0xa7) and height (0xa6). Only the
         * value counts, not the position in this file.
         */
        public static final int disabled_alpha_material_light = 0x7f0800a5;
        public static final int disabled_alpha_material_dark = 0x7f0800a4;
        public static final int notification_large_icon_width = 0x7f0800a7;
        public static final int notification_large_icon_height = 0x7f0800a6;
        public static final int notification_subtext_size = 0x7f0800a8;
        public static final int progress_circle_radius = 0x7f0800a9;

        /**
         * These abc_ names hold some of the lowest indices, 0x01 to 0x07, mixed with others from 0x71
         * upward. This block is not one contiguous range.
         */
        public static final int abc_action_bar_default_height_material = 0x7f080001;
        public static final int abc_action_bar_default_padding_material = 0x7f080002;
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080071;
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f080072;
        public static final int abc_action_bar_progress_bar_size = 0x7f080003;
        public static final int abc_action_bar_stacked_max_height = 0x7f080073;
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f080074;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f080075;
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080076;
        public static final int abc_action_button_min_height_material = 0x7f080077;
        public static final int abc_action_button_min_width_material = 0x7f080078;
        public static final int abc_action_button_min_width_overflow_material = 0x7f080079;
        /**
         * This entry has index 0, the first in the type. A zero entry index is an ordinary ID and does
         * not mean "unset".
         */
        public static final int abc_alert_dialog_button_bar_height = 0x7f080000;
        public static final int abc_button_inset_horizontal_material = 0x7f08007a;
        public static final int abc_button_inset_vertical_material = 0x7f08007b;
        public static final int abc_button_padding_horizontal_material = 0x7f08007c;
        public static final int abc_button_padding_vertical_material = 0x7f08007d;
        public static final int abc_config_prefDialogWidth = 0x7f080006;
        public static final int abc_control_corner_material = 0x7f08007e;
        public static final int abc_control_inset_material = 0x7f08007f;
        public static final int abc_control_padding_material = 0x7f080080;
        public static final int abc_dialog_list_padding_vertical_material = 0x7f080081;
        public static final int abc_dialog_min_width_major = 0x7f080082;
        public static final int abc_dialog_min_width_minor = 0x7f080083;
        public static final int abc_dialog_padding_material = 0x7f080084;
        public static final int abc_dialog_padding_top_material = 0x7f080085;
        public static final int abc_disabled_alpha_material_dark = 0x7f080086;
        public static final int abc_disabled_alpha_material_light = 0x7f080087;
        public static final int abc_dropdownitem_icon_width = 0x7f080088;
        public static final int abc_dropdownitem_text_padding_left = 0x7f080089;
        public static final int abc_dropdownitem_text_padding_right = 0x7f08008a;
        public static final int abc_edit_text_inset_bottom_material = 0x7f08008b;
        public static final int abc_edit_text_inset_horizontal_material = 0x7f08008c;
        public static final int abc_edit_text_inset_top_material = 0x7f08008d;
        public static final int abc_floating_window_z = 0x7f08008e;
        public static final int abc_list_item_padding_horizontal_material = 0x7f08008f;
        public static final int abc_panel_menu_list_width = 0x7f080090;
        public static final int abc_search_view_preferred_width = 0x7f080091;
        public static final int abc_search_view_text_min_width = 0x7f080007;
        public static final int abc_text_size_body_1_material = 0x7f080092;
        public static final int abc_text_size_body_2_material = 0x7f080093;
        public static final int abc_text_size_button_material = 0x7f080094;
        public static final int abc_text_size_caption_material = 0x7f080095;
        public static final int abc_text_size_display_1_material = 0x7f080096;
        public static final int abc_text_size_display_2_material = 0x7f080097;
        public static final int abc_text_size_display_3_material = 0x7f080098;
        public static final int abc_text_size_display_4_material = 0x7f080099;
        public static final int abc_text_size_headline_material = 0x7f08009a;
        public static final int abc_text_size_large_material = 0x7f08009b;
        public static final int abc_text_size_medium_material = 0x7f08009c;
        public static final int abc_text_size_menu_material = 0x7f08009d;
        public static final int abc_text_size_small_material = 0x7f08009e;
        public static final int abc_text_size_subhead_material = 0x7f08009f;
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f080004;
        public static final int abc_text_size_title_material = 0x7f0800a0;
        public static final int abc_text_size_title_material_toolbar = 0x7f080005;
        public static final int dialog_fixed_height_major = 0x7f080008;
        public static final int dialog_fixed_height_minor = 0x7f080009;
        public static final int dialog_fixed_width_major = 0x7f08000a;
        public static final int dialog_fixed_width_minor = 0x7f08000b;


    }
}
