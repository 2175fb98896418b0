/*
 * Declares int ids for color resources. Each is a compile-time constant that Java copies into any
 * class reading it, so a changed value here reaches callers only after they are recompiled. A
 * lookup by such an id returns the color from the resource table, which may vary by device
 * configuration.
 */
package com.valterix.cam3;

public final class R$color {
    public static final int black = 2131099693;
    public static final int black_000000 = 2131099694;
    public static final int black_333333 = 2131099695;
    public static final int blue_00aaff = 2131099696;
    public static final int blue_68d0ec = 2131099697;
    public static final int blue_f2f9ff = 2131099698;
    public static final int dark_141b2d = 2131099739;
    public static final int gray_bbbbbb = 2131099797;
    public static final int gray_bfbfbf = 2131099798;
    public static final int gray_cbcbcb = 2131099799;
    public static final int gray_cccccc = 2131099800;
    public static final int gray_dddddd = 2131099801;
    public static final int gray_eeeeee = 2131099802;
    public static final int gray_f2f2f4 = 2131099803;
    public static final int gray_f5f5f5 = 2131099804;
    /**
     * ic_launcher_background is 2131099807, between gray_f5f5f5 at 2131099804 and mask_40 at
     * 2131099816. The gaps show the values are not consecutive, so no id can be computed from a
     * neighbour's value.
     */
    public static final int ic_launcher_background = 2131099807;
    public static final int mask_40 = 2131099816;
    public static final int purple_200 = 2131099923;
    public static final int purple_500 = 2131099924;
    public static final int purple_700 = 2131099925;
    public static final int red_c81f21 = 2131099927;
    public static final int tab_selected_color = 2131099944;
    public static final int teal_200 = 2131099946;
    public static final int teal_700 = 2131099947;
    public static final int text_2364A7 = 2131099950;
    public static final int text_333333 = 2131099951;
    public static final int text_5a5a5a = 2131099952;
    public static final int text_666666 = 2131099953;
    public static final int text_8f8f8f = 2131099954;
    public static final int text_999999 = 2131099955;
    public static final int text_D5D5D5 = 2131099956;
    public static final int text_DDDDDD = 2131099957;
    public static final int text_ff0003 = 2131099959;
    public static final int text_ffffff = 2131099960;
    public static final int transparent = 2131099963;
    public static final int white_ffffff = 2131099990;
    public static final int yellow_ffb40a = 2131099991;

    /**
     * The constructor is private and the class is final, so no instance or subclass can be made
     * and the fields are reached only statically.
     */
    private R$color() {
    }
}
