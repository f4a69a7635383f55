/*
 * Integer resource id constants for notification template layouts and tab layouts.
 */
package unnamed;

public final class ResourceIds {
    /**
     * These are compile-time constants, so code in other classes that reads them gets the values
     * copied in when it is compiled.
     */
    public static final int notification_action = 2131493146;
    public static final int notification_action_tombstone = 2131493147;
    public static final int notification_media_action = 2131493148;
    public static final int notification_media_cancel_action = 2131493149;
    public static final int notification_template_big_media = 2131493150;
    public static final int notification_template_big_media_custom = 2131493151;
    public static final int notification_template_big_media_narrow = 2131493152;
    public static final int notification_template_big_media_narrow_custom = 2131493153;
    public static final int notification_template_custom_big = 2131493154;
    public static final int notification_template_icon_group = 2131493155;
    public static final int notification_template_lines_media = 2131493156;
    public static final int notification_template_media = 2131493157;
    public static final int notification_template_media_custom = 2131493158;
    public static final int notification_template_part_chronometer = 2131493159;
    public static final int notification_template_part_time = 2131493160;

    /**
     * These are blank finals set in the static block, so they are not compile-time constants. Each
     * read goes through this class and triggers its initialisation on first use.
     */
    public static final int layout_scale_tab;
    public static final int layout_tab;
    public static final int layout_tab_bottom;
    public static final int layout_tab_left;
    public static final int layout_tab_right;
    public static final int layout_tab_segment;
    public static final int layout_tab_top;

    static {
        // Values in each group are consecutive, one per layout in declaration order.
        layout_scale_tab = 2131493104;
        layout_tab = 2131493105;
        layout_tab_bottom = 2131493106;
        layout_tab_left = 2131493107;
        layout_tab_right = 2131493108;
        layout_tab_segment = 2131493109;
        layout_tab_top = 2131493110;
    }
}
