/*
 * Maps names to fixed int identifiers declared as compile-time constants, so any class that reads
 * one gets the number copied in when it is compiled and keeps the old value until it is recompiled
 * after a change. The class is final and has only static fields, so no subclass can add to it, and
 * callers read the fields through the class name.
 */
package app.resources;

public final class StringResources {
    /**
     * These five constants lie outside the run below: app_name sits three above the last abc_
     * value, and the rest are higher still, so declaration order does not follow numeric order.
     */
    public final static int app_name = 2131623977;
    /**
     * The three invalid_ constants are consecutive, from 2131624004 to 2131624006, and scale_ok
     * then jumps to 2131624023.
     */
    public final static int invalid_min_max = 2131624004;
    public final static int invalid_min_max_ratio = 2131624005;
    public final static int invalid_number_of_nicks = 2131624006;
    public final static int scale_ok = 2131624023;

    /**
     * From here to abc_toolbar_collapse_description the values rise by one per line, from
     * 2131623936 to 2131623974, giving 39 distinct ids. Because each value is written out, adding
     * or removing a line does not renumber the others.
     */
    public final static int abc_action_bar_home_description = 2131623936;
    public final static int abc_action_bar_up_description = 2131623937;
    public final static int abc_action_menu_overflow_description = 2131623938;
    public final static int abc_action_mode_done = 2131623939;
    public final static int abc_activity_chooser_view_see_all = 2131623940;
    public final static int abc_activitychooserview_choose_application = 2131623941;
    public final static int abc_capital_off = 2131623942;
    public final static int abc_capital_on = 2131623943;
    public final static int abc_font_family_body_1_material = 2131623944;
    public final static int abc_font_family_body_2_material = 2131623945;
    public final static int abc_font_family_button_material = 2131623946;
    public final static int abc_font_family_caption_material = 2131623947;
    public final static int abc_font_family_display_1_material = 2131623948;
    public final static int abc_font_family_display_2_material = 2131623949;
    public final static int abc_font_family_display_3_material = 2131623950;
    public final static int abc_font_family_display_4_material = 2131623951;
    public final static int abc_font_family_headline_material = 2131623952;
    public final static int abc_font_family_menu_material = 2131623953;
    public final static int abc_font_family_subhead_material = 2131623954;
    public final static int abc_font_family_title_material = 2131623955;
    public final static int abc_menu_alt_shortcut_label = 2131623956;
    public final static int abc_menu_ctrl_shortcut_label = 2131623957;
    public final static int abc_menu_delete_shortcut_label = 2131623958;
    public final static int abc_menu_enter_shortcut_label = 2131623959;
    public final static int abc_menu_function_shortcut_label = 2131623960;
    public final static int abc_menu_meta_shortcut_label = 2131623961;
    public final static int abc_menu_shift_shortcut_label = 2131623962;
    public final static int abc_menu_space_shortcut_label = 2131623963;
    public final static int abc_menu_sym_shortcut_label = 2131623964;
    public final static int abc_prepend_shortcut_label = 2131623965;
    public final static int abc_search_hint = 2131623966;
    public final static int abc_searchview_description_clear = 2131623967;
    public final static int abc_searchview_description_query = 2131623968;
    public final static int abc_searchview_description_search = 2131623969;
    public final static int abc_searchview_description_submit = 2131623970;
    public final static int abc_searchview_description_voice = 2131623971;
    public final static int abc_shareactionprovider_share_with = 2131623972;
    public final static int abc_shareactionprovider_share_with_application = 2131623973;
    public final static int abc_toolbar_collapse_description = 2131623974;

    /**
     * These two follow scale_ok directly, at 2131624024 and 2131624025, and with them every field
     * in the class keeps a distinct number.
     */
    public final static int search_menu_title = 2131624024;
    public final static int status_bar_notification_info_overflow = 2131624025;
}
