/*
 * Holds int ids for custom view attributes. Each of these fields appears as an entry in exactly
 * one array in R$styleable. A reader of a styled-attribute result indexes by the field's position
 * in that array, not by its value. The private constructor leaves the class as a namespace of
 * constants only.
 */
package com.valterix.cam3;

public final class R$attr {
    public static final int autoPlay = 2130968633;
    public static final int bottom_background = 2130968696;
    public static final int button_text = 2130968758;
    /**
     * input_code (2130969101) and input_code2 (2130969102) are separate attributes. The first is
     * only in the HiInput array and the second only in HiInput2, so reading a view's HiInput array
     * does not return a value written under the input_code2 name.
     */
    public static final int input_code = 2130969101;
    public static final int input_code2 = 2130969102;
    public static final int input_confirm_password2 = 2130969103;
    public static final int input_email = 2130969104;
    public static final int input_email2 = 2130969105;
    public static final int input_hint = 2130969106;
    public static final int input_hint2 = 2130969107;
    public static final int input_password = 2130969108;
    public static final int input_password2 = 2130969109;
    public static final int intervalTime = 2130969111;
    public static final int layout_itemType = 2130969208;
    public static final int loop = 2130969238;
    public static final int tile_left_image = 2130969689;
    public static final int tile_right_image = 2130969690;
    public static final int tile_right_text = 2130969691;
    public static final int tile_style = 2130969692;
    public static final int tile_title = 2130969693;
    public static final int toolbar_left_image_1 = 2130969749;
    public static final int toolbar_left_image_2 = 2130969750;
    public static final int toolbar_left_text = 2130969751;
    public static final int toolbar_left_text_color = 2130969752;
    public static final int toolbar_right_image_1 = 2130969753;
    public static final int toolbar_right_image_2 = 2130969754;
    public static final int toolbar_right_text = 2130969755;
    public static final int toolbar_right_text_color = 2130969756;
    public static final int toolbar_style = 2130969757;
    public static final int toolbar_title = 2130969758;
    public static final int top_background = 2130969763;

    private R$attr() {
    }
}
