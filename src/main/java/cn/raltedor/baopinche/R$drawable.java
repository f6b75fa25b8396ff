package cn.raltedor.baopinche;

/**
  图档存取
 *
 */
public final class R$drawable {


	/**
	 * Drawable IDs use package 0x7f and type 0x02 and run from 0x00 to 0x6d without gaps. The type
	 * byte differs from the 0x08 in R$dimen, so the same entry index in the two classes names
	 * different resources. Pass these values only to drawable lookups; a dimension lookup with one
	 * of them fails or reads the wrong entry. As in R$dimen, the values are compile-time constants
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
