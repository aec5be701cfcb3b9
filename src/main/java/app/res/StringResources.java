/*
 * Maps names of text entries to integer identifiers through public static final int fields,
 * letting code ask for a string by symbol. All but two fields are constant expressions set at
 * their declaration. The other two, lib_dlg_alert_title and lib_dlg_error_title, are blank finals
 * given values in the closing static block, so only those two are read from this class at run
 * time.
 */
package app.res;

/**
 * Like IdResources, this class defines only static data and no methods, so the numbers are all it
 * shares with other code.
 */
public final class StringResources {
    /**
     * The abc_ run from 2131689514 to 2131689552 is consecutive, one value per field in
     * declaration order (39 fields, 39 values). app_name then jumps to 2131689573.
     */
    public static final int abc_action_bar_home_description = 2131689514;
    public static final int abc_action_bar_up_description = 2131689515;
    public static final int abc_action_menu_overflow_description = 2131689516;
    public static final int abc_action_mode_done = 2131689517;
    public static final int abc_activity_chooser_view_see_all = 2131689518;
    public static final int abc_activitychooserview_choose_application = 2131689519;
    public static final int abc_capital_off = 2131689520;
    public static final int abc_capital_on = 2131689521;
    public static final int abc_font_family_body_1_material = 2131689522;
    public static final int abc_font_family_body_2_material = 2131689523;
    public static final int abc_font_family_button_material = 2131689524;
    public static final int abc_font_family_caption_material = 2131689525;
    public static final int abc_font_family_display_1_material = 2131689526;
    public static final int abc_font_family_display_2_material = 2131689527;
    public static final int abc_font_family_display_3_material = 2131689528;
    public static final int abc_font_family_display_4_material = 2131689529;
    public static final int abc_font_family_headline_material = 2131689530;
    public static final int abc_font_family_menu_material = 2131689531;
    public static final int abc_font_family_subhead_material = 2131689532;
    public static final int abc_font_family_title_material = 2131689533;
    public static final int abc_menu_alt_shortcut_label = 2131689534;
    public static final int abc_menu_ctrl_shortcut_label = 2131689535;
    public static final int abc_menu_delete_shortcut_label = 2131689536;
    public static final int abc_menu_enter_shortcut_label = 2131689537;
    public static final int abc_menu_function_shortcut_label = 2131689538;
    public static final int abc_menu_meta_shortcut_label = 2131689539;
    public static final int abc_menu_shift_shortcut_label = 2131689540;
    public static final int abc_menu_space_shortcut_label = 2131689541;
    public static final int abc_menu_sym_shortcut_label = 2131689542;
    public static final int abc_prepend_shortcut_label = 2131689543;
    public static final int abc_search_hint = 2131689544;
    public static final int abc_searchview_description_clear = 2131689545;
    public static final int abc_searchview_description_query = 2131689546;
    public static final int abc_searchview_description_search = 2131689547;
    public static final int abc_searchview_description_submit = 2131689548;
    public static final int abc_searchview_description_voice = 2131689549;
    public static final int abc_shareactionprovider_share_with = 2131689550;
    public static final int abc_shareactionprovider_share_with_application = 2131689551;
    public static final int abc_toolbar_collapse_description = 2131689552;
    public static final int app_name = 2131689573;
    /**
     * The four err_ values, 2131689748 to 2131689751, are also consecutive in declaration order.
     */
    public static final int err_exp_default = 2131689748;
    public static final int err_sql_default = 2131689749;
    public static final int err_sql_primary_key_not_found = 2131689750;
    public static final int err_txno_invalid = 2131689751;
    /**
     * Declared as a blank final, so this is not a compile-time constant and cannot be a switch
     * case label. Its value, 2131689782, is fixed by the static block.
     */
    public static final int lib_dlg_alert_title;
    public static final int lib_dlg_error_title;
    public static final int search_menu_title = 2131690211;
    public static final int status_bar_notification_info_overflow = 2131690234;

    static {
        lib_dlg_alert_title = 2131689782;
        // This is one above lib_dlg_alert_title's value. Both fall between err_txno_invalid
        // (2131689751) and search_menu_title (2131690211), which preserves the ascending order.
        lib_dlg_error_title = 2131689783;
    }
}
