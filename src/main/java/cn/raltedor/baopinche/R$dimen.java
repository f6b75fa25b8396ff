package cn.raltedor.baopinche;

/**
  自定义距离
 */
public final class R$dimen {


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
