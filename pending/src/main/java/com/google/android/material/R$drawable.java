package com.google.android.material;

/**
 * Drawable resource IDs exposed to this package, one int per drawable name. Each field is a static
 * final int with a constant initializer, so javac copies the value into every class that reads it.
 * If a value here changes, every referencing class must be recompiled, or it keeps the old number
 * and loads the wrong drawable.
 */
public final class R$drawable {
    /**
     * Each value follows the packed Android resource ID layout 0xPPTTEEEE: package byte, type
     * byte, then a 16-bit entry index. For example, 2131165225 is 0x7F070029: package 0x7F, type
     * 0x07, entry 0x0029. Every field in this class shares the 0x7F07 prefix, so they all resolve
     * through the same package and type. Only the entry index tells them apart.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165225;
    public static final int abc_action_bar_item_background_material = 2131165226;
    public static final int abc_btn_borderless_material = 2131165227;
    public static final int abc_btn_check_material = 2131165228;
    public static final int abc_btn_check_material_anim = 2131165229;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165230;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165231;
    public static final int abc_btn_colored_material = 2131165232;
    public static final int abc_btn_default_mtrl_shape = 2131165233;
    public static final int abc_btn_radio_material = 2131165234;
    public static final int abc_btn_radio_material_anim = 2131165235;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165236;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165237;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165238;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165239;
    public static final int abc_cab_background_internal_bg = 2131165240;
    public static final int abc_cab_background_top_material = 2131165241;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165242;
    public static final int abc_control_background_material = 2131165243;
    public static final int abc_dialog_material_background = 2131165244;
    public static final int abc_edit_text_material = 2131165245;
    public static final int abc_ic_ab_back_material = 2131165246;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165247;
    public static final int abc_ic_clear_material = 2131165248;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165249;
    public static final int abc_ic_go_search_api_material = 2131165250;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165251;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165252;
    public static final int abc_ic_menu_overflow_material = 2131165253;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165254;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165255;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165256;
    public static final int abc_ic_search_api_material = 2131165257;
    public static final int abc_ic_voice_search_api_material = 2131165258;
    public static final int abc_item_background_holo_dark = 2131165259;
    public static final int abc_item_background_holo_light = 2131165260;
    public static final int abc_list_divider_material = 2131165261;
    public static final int abc_list_divider_mtrl_alpha = 2131165262;
    public static final int abc_list_focused_holo = 2131165263;
    public static final int abc_list_longpressed_holo = 2131165264;
    public static final int abc_list_pressed_holo_dark = 2131165265;
    public static final int abc_list_pressed_holo_light = 2131165266;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165267;
    public static final int abc_list_selector_background_transition_holo_light = 2131165268;
    public static final int abc_list_selector_disabled_holo_dark = 2131165269;
    public static final int abc_list_selector_disabled_holo_light = 2131165270;
    public static final int abc_list_selector_holo_dark = 2131165271;
    public static final int abc_list_selector_holo_light = 2131165272;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165273;
    public static final int abc_popup_background_mtrl_mult = 2131165274;
    public static final int abc_ratingbar_indicator_material = 2131165275;
    public static final int abc_ratingbar_material = 2131165276;
    public static final int abc_ratingbar_small_material = 2131165277;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165278;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165279;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165280;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165281;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165282;
    public static final int abc_seekbar_thumb_material = 2131165283;
    public static final int abc_seekbar_tick_mark_material = 2131165284;
    public static final int abc_seekbar_track_material = 2131165285;
    public static final int abc_spinner_mtrl_am_alpha = 2131165286;
    public static final int abc_spinner_textfield_background_material = 2131165287;
    public static final int abc_star_black_48dp = 2131165288;
    public static final int abc_star_half_black_48dp = 2131165289;
    public static final int abc_switch_thumb_material = 2131165290;
    public static final int abc_switch_track_mtrl_alpha = 2131165291;
    public static final int abc_tab_indicator_material = 2131165292;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165293;
    public static final int abc_text_cursor_material = 2131165294;
    public static final int abc_text_select_handle_left_mtrl = 2131165295;
    public static final int abc_text_select_handle_middle_mtrl = 2131165296;
    public static final int abc_text_select_handle_right_mtrl = 2131165297;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165298;
    public static final int abc_textfield_default_mtrl_alpha = 2131165299;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165300;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165301;
    public static final int abc_textfield_search_material = 2131165302;
    public static final int abc_vector_test = 2131165303;
    /**
     * The numbering jumps here, from 2131165303 to 2131165317, and it jumps again further down.
     * Entry indexes are ascending but not contiguous, so no ID can be worked out by adding an
     * offset to another one. Always refer to the field by name.
     */
    public static final int avd_hide_password = 2131165317;
    public static final int avd_show_password = 2131165318;
    public static final int btn_checkbox_checked_mtrl = 2131165328;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165329;
    public static final int btn_checkbox_unchecked_mtrl = 2131165330;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165331;
    public static final int btn_radio_off_mtrl = 2131165333;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165334;
    public static final int btn_radio_on_mtrl = 2131165335;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165336;
    /**
     * The IDs are ordered by name within the type, not grouped by component. A drawable's place in
     * this list says nothing about which widget uses it.
     */
    public static final int design_fab_background = 2131165372;
    public static final int design_ic_visibility = 2131165373;
    public static final int design_ic_visibility_off = 2131165374;
    public static final int design_password_eye = 2131165375;
    public static final int design_snackbar_background = 2131165376;
    public static final int ic_arrow_back_black_24 = 2131165396;
    public static final int ic_clear_black_24 = 2131165425;
    public static final int ic_clock_black_24dp = 2131165426;
    public static final int ic_keyboard_black_24dp = 2131165456;
    public static final int ic_m3_chip_check = 2131165466;
    public static final int ic_m3_chip_checked_circle = 2131165467;
    public static final int ic_m3_chip_close = 2131165468;
    public static final int ic_mtrl_checked_circle = 2131165478;
    public static final int ic_mtrl_chip_checked_black = 2131165479;
    public static final int ic_mtrl_chip_checked_circle = 2131165480;
    public static final int ic_mtrl_chip_close_circle = 2131165481;
    public static final int ic_search_black_24 = 2131165519;
    public static final int m3_appbar_background = 2131165559;
    public static final int m3_avd_hide_password = 2131165560;
    public static final int m3_avd_show_password = 2131165561;
    public static final int m3_password_eye = 2131165562;
    public static final int m3_popupmenu_background_overlay = 2131165563;
    public static final int m3_radiobutton_ripple = 2131165564;
    public static final int m3_selection_control_ripple = 2131165565;
    public static final int m3_tabs_background = 2131165566;
    public static final int m3_tabs_line_indicator = 2131165567;
    public static final int m3_tabs_rounded_line_indicator = 2131165568;
    public static final int m3_tabs_transparent_background = 2131165569;
    public static final int material_cursor_drawable = 2131165570;
    public static final int material_ic_calendar_black_24dp = 2131165571;
    public static final int material_ic_clear_black_24dp = 2131165572;
    public static final int material_ic_edit_black_24dp = 2131165573;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165574;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165575;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165576;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165577;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165578;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165579;
    public static final int mtrl_bottomsheet_drag_handle = 2131165592;
    public static final int mtrl_checkbox_button = 2131165593;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131165594;
    public static final int mtrl_checkbox_button_icon = 2131165595;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131165596;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131165597;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131165598;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131165599;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131165600;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131165601;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131165602;
    public static final int mtrl_dialog_background = 2131165603;
    public static final int mtrl_dropdown_arrow = 2131165604;
    public static final int mtrl_ic_arrow_drop_down = 2131165605;
    public static final int mtrl_ic_arrow_drop_up = 2131165606;
    public static final int mtrl_ic_cancel = 2131165607;
    public static final int mtrl_ic_check_mark = 2131165608;
    public static final int mtrl_ic_checkbox_checked = 2131165609;
    public static final int mtrl_ic_checkbox_unchecked = 2131165610;
    public static final int mtrl_ic_error = 2131165611;
    public static final int mtrl_ic_indeterminate = 2131165612;
    public static final int mtrl_navigation_bar_item_background = 2131165613;
    public static final int mtrl_popupmenu_background = 2131165614;
    public static final int mtrl_popupmenu_background_overlay = 2131165615;
    public static final int mtrl_switch_thumb = 2131165616;
    public static final int mtrl_switch_thumb_checked = 2131165617;
    public static final int mtrl_switch_thumb_checked_pressed = 2131165618;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131165619;
    public static final int mtrl_switch_thumb_pressed = 2131165620;
    public static final int mtrl_switch_thumb_pressed_checked = 2131165621;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131165622;
    public static final int mtrl_switch_thumb_unchecked = 2131165623;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131165624;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131165625;
    public static final int mtrl_switch_track = 2131165626;
    public static final int mtrl_switch_track_decoration = 2131165627;
    public static final int mtrl_tabs_default_indicator = 2131165628;
    public static final int navigation_empty_icon = 2131165630;
    public static final int notification_action_background = 2131165646;
    public static final int notification_bg = 2131165647;
    public static final int notification_bg_low = 2131165648;
    public static final int notification_bg_low_normal = 2131165649;
    public static final int notification_bg_low_pressed = 2131165650;
    public static final int notification_bg_normal = 2131165651;
    public static final int notification_bg_normal_pressed = 2131165652;
    public static final int notification_icon_background = 2131165653;
    public static final int notification_template_icon_bg = 2131165655;
    public static final int notification_template_icon_low_bg = 2131165656;
    public static final int notification_tile_bg = 2131165657;
    public static final int notify_panel_notification_icon_bg = 2131165658;
    /**
     * Every value is an int and is meant to be passed where a drawable resource ID is expected.
     * Passing one of these where a different resource type is expected would resolve to an entry
     * of the wrong type, or fail to resolve at all.
     */
    public static final int test_level_drawable = 2131165684;
    public static final int tooltip_frame_dark = 2131165685;
    public static final int tooltip_frame_light = 2131165686;
}
