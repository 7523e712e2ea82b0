/*
 * Holds integer drawable identifiers for notification backgrounds as static constants.
 */
package com;

public final class NotificationDrawables {
    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant and code reading it loads this class instead of inlining the value.
     */
    public static final int abc_vector_test;
    /**
     * The constants below this one each run one higher than the last.
     */
    public static final int notification_action_background = 2131165341;
    public static final int notification_bg = 2131165342;
    public static final int notification_bg_low = 2131165343;
    public static final int notification_bg_low_normal = 2131165344;
    public static final int notification_bg_low_pressed = 2131165345;
    public static final int notification_bg_normal = 2131165346;
    public static final int notification_bg_normal_pressed = 2131165347;
    public static final int notification_icon_background = 2131165348;
    public static final int notification_template_icon_bg = 2131165349;
    public static final int notification_template_icon_low_bg = 2131165350;
    public static final int notification_tile_bg = 2131165351;
    public static final int notify_panel_notification_icon_bg = 2131165352;

    static {
        abc_vector_test = 2131165275;
    }
}
