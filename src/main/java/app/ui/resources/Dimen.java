/*
 * Gives each name below a fixed int, so other code can pass a number instead of a string; the
 * class holds only these static fields and has no state or methods. Every field is a static final
 * int with a literal initializer, which makes it a compile-time constant: javac copies its value
 * into each class that reads it, so a changed value reaches those readers only after they are
 * recompiled too. Names appear in ASCII order and values rise strictly with them, so no two names
 * share a value and all of them can be case labels in one switch.
 */
package app.ui.resources;

/**
 * Final, so no subclass can add members under this name; with only static fields, callers read
 * Dimen.name directly and need no instance.
 */
public final class Dimen {
    /**
     * The 78 names with the abc_ prefix take the unbroken run 2131099650 through 2131099727, each
     * one above the last, since 2131099727 - 2131099650 + 1 = 78; a bounds test over that range
     * matches exactly these names and no other field here.
     */
    public static final int abc_action_bar_content_inset_material = 2131099650;
    public static final int abc_action_bar_content_inset_with_nav = 2131099651;
    public static final int abc_action_bar_default_height_material = 2131099652;
    public static final int abc_action_bar_default_padding_end_material = 2131099653;
    public static final int abc_action_bar_default_padding_start_material = 2131099654;
    public static final int abc_action_bar_elevation_material = 2131099655;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131099656;
    public static final int abc_action_bar_overflow_padding_end_material = 2131099657;
    public static final int abc_action_bar_overflow_padding_start_material = 2131099658;
    public static final int abc_action_bar_stacked_max_height = 2131099659;
    public static final int abc_action_bar_stacked_tab_max_width = 2131099660;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099661;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131099662;
    public static final int abc_action_button_min_height_material = 2131099663;
    public static final int abc_action_button_min_width_material = 2131099664;
    public static final int abc_action_button_min_width_overflow_material = 2131099665;
    public static final int abc_alert_dialog_button_bar_height = 2131099666;
    public static final int abc_alert_dialog_button_dimen = 2131099667;
    public static final int abc_button_inset_horizontal_material = 2131099668;
    public static final int abc_button_inset_vertical_material = 2131099669;
    public static final int abc_button_padding_horizontal_material = 2131099670;
    public static final int abc_button_padding_vertical_material = 2131099671;
    public static final int abc_cascading_menus_min_smallest_width = 2131099672;
    public static final int abc_config_prefDialogWidth = 2131099673;
    public static final int abc_control_corner_material = 2131099674;
    public static final int abc_control_inset_material = 2131099675;
    public static final int abc_control_padding_material = 2131099676;
    public static final int abc_dialog_corner_radius_material = 2131099677;
    public static final int abc_dialog_fixed_height_major = 2131099678;
    public static final int abc_dialog_fixed_height_minor = 2131099679;
    public static final int abc_dialog_fixed_width_major = 2131099680;
    public static final int abc_dialog_fixed_width_minor = 2131099681;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131099682;
    public static final int abc_dialog_list_padding_top_no_title = 2131099683;
    public static final int abc_dialog_min_width_major = 2131099684;
    public static final int abc_dialog_min_width_minor = 2131099685;
    public static final int abc_dialog_padding_material = 2131099686;
    public static final int abc_dialog_padding_top_material = 2131099687;
    public static final int abc_dialog_title_divider_material = 2131099688;
    public static final int abc_disabled_alpha_material_dark = 2131099689;
    public static final int abc_disabled_alpha_material_light = 2131099690;
    public static final int abc_dropdownitem_icon_width = 2131099691;
    public static final int abc_dropdownitem_text_padding_left = 2131099692;
    public static final int abc_dropdownitem_text_padding_right = 2131099693;
    public static final int abc_edit_text_inset_bottom_material = 2131099694;
    public static final int abc_edit_text_inset_horizontal_material = 2131099695;
    public static final int abc_edit_text_inset_top_material = 2131099696;
    public static final int abc_floating_window_z = 2131099697;
    public static final int abc_list_item_height_large_material = 2131099698;
    public static final int abc_list_item_height_material = 2131099699;
    public static final int abc_list_item_height_small_material = 2131099700;
    public static final int abc_list_item_padding_horizontal_material = 2131099701;
    public static final int abc_panel_menu_list_width = 2131099702;
    public static final int abc_progress_bar_height_material = 2131099703;
    public static final int abc_search_view_preferred_height = 2131099704;
    public static final int abc_search_view_preferred_width = 2131099705;
    public static final int abc_seekbar_track_background_height_material = 2131099706;
    public static final int abc_seekbar_track_progress_height_material = 2131099707;
    public static final int abc_select_dialog_padding_start_material = 2131099708;
    public static final int abc_switch_padding = 2131099709;
    public static final int abc_text_size_body_1_material = 2131099710;
    public static final int abc_text_size_body_2_material = 2131099711;
    public static final int abc_text_size_button_material = 2131099712;
    public static final int abc_text_size_caption_material = 2131099713;
    public static final int abc_text_size_display_1_material = 2131099714;
    public static final int abc_text_size_display_2_material = 2131099715;
    public static final int abc_text_size_display_3_material = 2131099716;
    public static final int abc_text_size_display_4_material = 2131099717;
    public static final int abc_text_size_headline_material = 2131099718;
    public static final int abc_text_size_large_material = 2131099719;
    public static final int abc_text_size_medium_material = 2131099720;
    public static final int abc_text_size_menu_header_material = 2131099721;
    public static final int abc_text_size_menu_material = 2131099722;
    public static final int abc_text_size_small_material = 2131099723;
    public static final int abc_text_size_subhead_material = 2131099724;
    public static final int abc_text_size_subtitle_material_toolbar = 2131099725;
    public static final int abc_text_size_title_material = 2131099726;
    public static final int abc_text_size_title_material_toolbar = 2131099727;
    /**
     * The next value is 2131099735, not 2131099728, so the seven compat_ names form their own run
     * up to 2131099741, and the seven numbers 2131099728 to 2131099734 belong to no field here;
     * code must not assume that neighbouring names differ by one across prefixes.
     */
    public static final int compat_button_inset_horizontal_material = 2131099735;
    public static final int compat_button_inset_vertical_material = 2131099736;
    public static final int compat_button_padding_horizontal_material = 2131099737;
    public static final int compat_button_padding_vertical_material = 2131099738;
    public static final int compat_control_corner_material = 2131099739;
    public static final int compat_notification_large_icon_max_height = 2131099740;
    public static final int compat_notification_large_icon_max_width = 2131099741;
    /**
     * These two values, 2131099789 and 2131099790, stand apart from both neighbouring runs: the
     * jump of 48 from 2131099741 leaves 47 numbers with no field.
     */
    public static final int disabled_alpha_material_dark = 2131099789;
    public static final int disabled_alpha_material_light = 2131099790;
    /**
     * The highlight_ and hint_ names together fill 2131099804 through 2131099810, seven values for
     * seven fields, so the two prefixes form one contiguous run even though their names differ.
     */
    public static final int highlight_alpha_material_colored = 2131099804;
    public static final int highlight_alpha_material_dark = 2131099805;
    public static final int highlight_alpha_material_light = 2131099806;
    public static final int hint_alpha_material_dark = 2131099807;
    public static final int hint_alpha_material_light = 2131099808;
    public static final int hint_pressed_alpha_material_dark = 2131099809;
    public static final int hint_pressed_alpha_material_light = 2131099810;
    /**
     * The 15 notification_ names run from 2131099964 to 2131099978 without a gap; inserting a name
     * here in sorted position and keeping the run contiguous would shift every later value by one,
     * and that shift reaches other classes only once they are recompiled.
     */
    public static final int notification_action_icon_size = 2131099964;
    public static final int notification_action_text_size = 2131099965;
    public static final int notification_big_circle_margin = 2131099966;
    public static final int notification_content_margin_start = 2131099967;
    public static final int notification_large_icon_height = 2131099968;
    public static final int notification_large_icon_width = 2131099969;
    public static final int notification_main_column_padding_top = 2131099970;
    public static final int notification_media_narrow_margin = 2131099971;
    public static final int notification_right_icon_size = 2131099972;
    public static final int notification_right_side_padding_top = 2131099973;
    public static final int notification_small_icon_background_padding = 2131099974;
    public static final int notification_small_icon_size_as_large = 2131099975;
    public static final int notification_subtext_size = 2131099976;
    public static final int notification_top_pad = 2131099977;
    public static final int notification_top_pad_large_text = 2131099978;
    /**
     * The eight tooltip_ names start at 2131099984, a step of six after 2131099978, and end the
     * class at 2131099991, the largest value here.
     */
    public static final int tooltip_corner_radius = 2131099984;
    public static final int tooltip_horizontal_padding = 2131099985;
    public static final int tooltip_margin = 2131099986;
    public static final int tooltip_precise_anchor_extra_offset = 2131099987;
    public static final int tooltip_precise_anchor_threshold = 2131099988;
    public static final int tooltip_vertical_padding = 2131099989;
    public static final int tooltip_y_offset_non_touch = 2131099990;
    public static final int tooltip_y_offset_touch = 2131099991;

}
