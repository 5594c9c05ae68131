/*
 * Holds four int constants with consecutive values, which compilers copy into every class that
 * reads them.
 */
package app.resources;

public final class IntegerResources {
    public final static int abc_action_bar_embed_tabs = 2130968576;
    public final static int abc_allow_stacked_button_bar = 2130968577;
    public final static int abc_config_actionMenuItemAllCaps = 2130968578;
    public final static int landscape = 2130968579;
}
