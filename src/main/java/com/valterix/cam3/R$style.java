/*
 * Names style and theme resources by int id. A theme id given to setTheme, or a style referenced
 * from a layout, applies a bundle of attribute values at once. The entries are compile-time
 * constants like the other id classes.
 */
package com.valterix.cam3;

public final class R$style {
    /**
     * ATLITheme, AppTheme, SplashTheme and Theme_aTLi are four distinct ids: 2131951616,
     * 2131951629, 2131951976 and 2131952154. Any inheritance among them is declared in the style
     * resources and cannot be seen from these values.
     */
    public static final int ATLITheme = 2131951616;
    public static final int AppTheme = 2131951629;
    public static final int Bold_333333_12 = 2131951851;
    public static final int Bold_333333_14 = 2131951852;
    public static final int Bold_333333_16 = 2131951853;
    public static final int Bold_Text = 2131951854;
    public static final int Gallery_tab_select = 2131951892;
    public static final int Gallery_tab_unselect = 2131951893;
    public static final int Medium_333333_14 = 2131951904;
    public static final int Medium_333333_16 = 2131951905;
    public static final int Medium_999999_14 = 2131951906;
    public static final int Medium_D5D5D5_14 = 2131951907;
    public static final int Medium_Text = 2131951908;
    public static final int Normal_00aaff_12 = 2131951909;
    public static final int Normal_00aaff_14 = 2131951910;
    public static final int Normal_00aaff_16 = 2131951911;
    public static final int Normal_333333_12 = 2131951912;
    public static final int Normal_333333_14 = 2131951913;
    public static final int Normal_333333_16 = 2131951914;
    public static final int Normal_999999_12 = 2131951915;
    public static final int Normal_999999_14 = 2131951916;
    public static final int Normal_D5D5D5_14 = 2131951917;
    public static final int Normal_DDDDDD_12 = 2131951918;
    public static final int Normal_FF0003_12 = 2131951919;
    public static final int Normal_Text = 2131951920;
    public static final int SplashTheme = 2131951976;
    public static final int Theme_aTLi = 2131952154;

    private R$style() {
    }
}
