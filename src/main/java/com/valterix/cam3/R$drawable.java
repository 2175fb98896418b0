/*
 * Lists int ids for drawable resources. A caller hands one to a resource lookup or to a view
 * setter that takes a drawable id. The int carries no image, only the key that the runtime
 * resolves against the packaged resource table, picking the variant that suits the current device
 * configuration.
 */
package com.valterix.cam3;

public final class R$drawable {
    /**
     * The first three values are 2131230955, 2131230956 and 2131230958, skipping 2131230957.
     * Values cannot be assumed consecutive even within one run of similar names.
     */
    public static final int ic_fullscreen = 2131230955;
    public static final int ic_hdr_auto_24 = 2131230956;
    public static final int ic_launcher_foreground = 2131230958;
    /**
     * Every field here is a plain int, as are the ids in the color and string classes. Passing a
     * drawable id where a color or string id is expected compiles, and the mismatch shows up only
     * at runtime, when the lookup finds a resource of the wrong type.
     */
    public static final int shape_black_8_40 = 2131231002;
    public static final int shape_black_8_a80 = 2131231003;
    public static final int shape_blue_14 = 2131231004;
    public static final int shape_blue_22 = 2131231005;
    public static final int shape_blue_4 = 2131231006;
    public static final int shape_blue_8 = 2131231007;
    public static final int shape_blue_s22 = 2131231008;
    public static final int shape_blue_s8 = 2131231009;
    public static final int shape_blue_shallow_6 = 2131231010;
    /**
     * shape_dialog_button_negative (2131231011) and shape_dialog_button_positive (2131231012) are
     * distinct ids. Swapping them at a call site swaps the drawables shown, and nothing in the
     * type system catches it.
     */
    public static final int shape_dialog_button_negative = 2131231011;
    public static final int shape_dialog_button_positive = 2131231012;
    public static final int shape_gray_18_4 = 2131231013;
    public static final int shape_gray_18_6 = 2131231014;
    public static final int shape_gray_3b_8 = 2131231015;
    public static final int shape_gray_70_25s1 = 2131231016;
    public static final int shape_gray_70_5s1 = 2131231017;
    public static final int shape_gray_70_8s1 = 2131231018;
    public static final int shape_gray_77_8_s1 = 2131231019;
    public static final int shape_gray_bb_8s1 = 2131231020;
    public static final int shape_gray_cc_15 = 2131231021;
    public static final int shape_gray_cc_8 = 2131231022;
    public static final int shape_gray_cc_8_top = 2131231023;
    public static final int shape_gray_dd_4 = 2131231024;
    public static final int shape_gray_dd_s4 = 2131231025;
    public static final int shape_gray_dd_s8 = 2131231026;
    public static final int shape_gray_ee_3 = 2131231027;
    public static final int shape_gray_ee_50 = 2131231028;
    public static final int shape_gray_ee_6 = 2131231029;
    public static final int shape_gray_f2_15 = 2131231030;
    public static final int shape_gray_f2_25 = 2131231031;
    public static final int shape_gray_f2_4 = 2131231032;
    public static final int shape_green_4 = 2131231033;
    public static final int shape_input = 2131231034;
    public static final int shape_loading = 2131231035;
    public static final int shape_mask_4 = 2131231036;
    public static final int shape_point_normal = 2131231037;
    public static final int shape_point_select = 2131231038;
    public static final int shape_red_4 = 2131231039;
    public static final int shape_red_8 = 2131231040;
    public static final int shape_tab_top_indicator = 2131231041;
    public static final int shape_toast = 2131231042;
    public static final int shape_toast_fail = 2131231043;
    public static final int shape_toast_success = 2131231044;
    public static final int shape_transparent = 2131231045;
    public static final int shape_transparent_4 = 2131231046;
    public static final int shape_white_11 = 2131231047;
    public static final int shape_white_16 = 2131231048;
    public static final int shape_white_4 = 2131231049;
    public static final int shape_white_8 = 2131231050;
    public static final int shape_white_8_bottom = 2131231051;
    public static final int shape_white_8_s1_bottom = 2131231052;
    public static final int shape_white_8_top = 2131231053;
    public static final int shape_yellow_22 = 2131231054;
    /**
     * switch_thumb is 2131231056, after shape_yellow_22 at 2131231054, leaving 2131231055 unused.
     * From here the nine switch entries are consecutive, ending at switch_tile_track_enable,
     * 2131231064.
     */
    public static final int switch_thumb = 2131231056;
    public static final int switch_thumb_disable = 2131231057;
    public static final int switch_thumb_enable = 2131231058;
    public static final int switch_tile_thumb = 2131231059;
    public static final int switch_tile_thumb_disable = 2131231060;
    public static final int switch_tile_thumb_enable = 2131231061;
    public static final int switch_tile_track = 2131231062;
    public static final int switch_tile_track_disable = 2131231063;
    public static final int switch_tile_track_enable = 2131231064;

    /**
     * The constructor is private, so the class cannot be instantiated from outside and serves only
     * as a holder of static constants.
     */
    private R$drawable() {
    }
}
