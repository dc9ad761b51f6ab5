/*
 * Holds int identifiers keyed by name, as public static final fields of a final class that other
 * code reads directly. All values are distinct, and together they run consecutively from
 * 2130837504 to 2130837523. Fields with an initializer are compile-time constants that javac
 * copies into calling classes, so changing one here means recompiling those callers.
 */
package app.resources;

public final class AnimatorResources {
    public static final int design_appbar_state_list_animator = 2130837504;

    /**
     * Blank final that the static block must assign exactly once. Because it is not a constant
     * expression, it cannot be a switch case label, and reading it initializes this class.
     */
    public static final int design_fab_hide_motion_spec;

    public static final int design_fab_show_motion_spec;

    public static final int linear_indeterminate_line1_head_interpolator = 2130837507;

    public static final int linear_indeterminate_line1_tail_interpolator = 2130837508;

    public static final int linear_indeterminate_line2_head_interpolator = 2130837509;

    public static final int linear_indeterminate_line2_tail_interpolator = 2130837510;

    public static final int mtrl_btn_state_list_anim = 2130837511;

    public static final int mtrl_btn_unelevated_state_list_anim = 2130837512;

    public static final int mtrl_card_state_list_anim = 2130837513;

    public static final int mtrl_chip_state_list_anim = 2130837514;

    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837515;

    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837516;

    public static final int mtrl_extended_fab_hide_motion_spec = 2130837517;

    public static final int mtrl_extended_fab_show_motion_spec = 2130837518;

    public static final int mtrl_extended_fab_state_list_animator = 2130837519;

    public static final int mtrl_fab_hide_motion_spec = 2130837520;

    public static final int mtrl_fab_show_motion_spec = 2130837521;

    public static final int mtrl_fab_transformation_sheet_collapse_spec;

    public static final int mtrl_fab_transformation_sheet_expand_spec;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // These four values (2130837505, 2130837506, 2130837522 and 2130837523) fill the slots the
        // initialized fields skip, so the whole set stays one unbroken run.
        design_fab_hide_motion_spec = 2130837505;
        design_fab_show_motion_spec = 2130837506;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837522;
        mtrl_fab_transformation_sheet_expand_spec = 2130837523;
    }
}
