/*
 * Toolbar built from styled attributes: it picks one of two layouts, reads a title, a left text, a
 * right text and four image slots, then fills or hides each slot depending on whether its
 * attribute was given. The left image always gets a click listener, and which one it ends with
 * depends on whether a custom left image was supplied. Text colors are applied only when non-zero.
 */
package com.valterix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valterix.cam3.R;

import app.camera.NavClickListener;
import app.camera.AccountClickListener;

public class HiToolbar extends RelativeLayout {
    public static final int DEFAULT_VALUE = 0;

    public final View contentView;

    public final View statusPadding;

    public final TextView titleText;

    public final TextView leftText1;

    public final TextView rightText1;

    public final ImageView leftImage1;

    public final ImageView leftImage2;

    public final ImageView rightImage1;

    public final ImageView rightImage2;

    public HiToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        TypedArray ta = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.HiToolbar,
                DEFAULT_VALUE,
                DEFAULT_VALUE
        );
        // Value 1 selects one layout and any other value, including the default 0, selects the
        // other; every id looked up below is expected in both.
        int layout = ta.getInt(8, 0);
        if (layout == 1) {
            contentView = LayoutInflater.from(context).inflate(2131558683, this);
        } else {
            contentView = LayoutInflater.from(context).inflate(2131558682, this);
        }

        // Sets a listener on the left image first; the branch below replaces it when no left image
        // resource is given, because a view holds only one click listener.
        contentView.findViewById(R.id.iv_left).setOnClickListener(new NavClickListener(context, 3));
        statusPadding = findViewById(R.id.view_status_padding);
        titleText = findViewById(R.id.text_title);
        leftText1 = findViewById(R.id.text_left_1);
        rightText1 = findViewById(R.id.text_right_1);
        leftImage1 = findViewById(R.id.iv_left);
        leftImage2 = findViewById(R.id.iv_left_2);
        rightImage1 = findViewById(R.id.iv_right_1);
        rightImage2 = findViewById(R.id.iv_right_2);

        // The TypedArray is still open here and is recycled only after the last read.
        String title = ta.getString(9);
        String leftText = ta.getString(2);
        // A color of 0 counts as unset, so a fully transparent color given in the attribute is
        // ignored and the layout's color stays.
        int leftTextColor = ta.getColor(3, 0);
        String rightText = ta.getString(6);
        int rightTextColor = ta.getColor(7, 0);
        int leftImage1 = ta.getResourceId(0, 0);
        int leftImage2 = ta.getResourceId(1, 0);
        int rightImage1 = ta.getResourceId(4, 0);
        int rightImage2 = ta.getResourceId(5, 0);

        ta.recycle();

        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        // With a custom icon the view shows it and keeps the NavClickListener; without one it
        // keeps the layout's icon and gets an AccountClickListener instead.
        if (leftImage1 != 0) {
            this.leftImage1.setImageResource(leftImage1);
        } else {
            this.leftImage1.setOnClickListener(new AccountClickListener(context, 2));
        }
        // Locals shadow the image fields, so this. refers to the views and the bare names to
        // resource ids; 0 means the attribute was absent.
        if (leftImage2 != 0) {
            this.leftImage2.setVisibility(VISIBLE);
            this.leftImage2.setImageResource(leftImage2);
        } else {
            this.leftImage2.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(leftText)) {
            // INVISIBLE keeps the left icon's space in the layout while the left text is shown.
            this.leftImage1.setVisibility(INVISIBLE);
            leftText1.setText(leftText);
            if (leftTextColor != 0) {
                leftText1.setTextColor(leftTextColor);
            }
            leftText1.setVisibility(VISIBLE);
        } else {
            // Without left text the label is GONE and the left image keeps its current visibility.
            leftText1.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(rightText)) {
            rightText1.setText(rightText);
            if (rightTextColor != 0) {
                rightText1.setTextColor(rightTextColor);
            }
            rightText1.setVisibility(VISIBLE);
        } else {
            rightText1.setVisibility(GONE);
        }
        // Right images follow the same rule: a non-zero id sets and shows the image, and 0 removes
        // it with GONE.
        if (rightImage1 != 0) {
            this.rightImage1.setImageResource(rightImage1);
            this.rightImage1.setVisibility(VISIBLE);
        } else {
            this.rightImage1.setVisibility(GONE);
        }
        if (rightImage2 != 0) {
            this.rightImage2.setImageResource(rightImage2);
            this.rightImage2.setVisibility(VISIBLE);
        } else {
            this.rightImage2.setVisibility(GONE);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public ImageView getLeftImage1() {
        return leftImage1;
    }

    public ImageView getLeftImage2() {
        return leftImage2;
    }

    public TextView getLeftText1() {
        return leftText1;
    }

    public ImageView getRightImage1() {
        return rightImage1;
    }

    public ImageView getRightImage2() {
        return rightImage2;
    }

    public TextView getRightText1() {
        return rightText1;
    }

    public View getStatusPadding() {
        return statusPadding;
    }

    public TextView getTitleText() {
        return titleText;
    }
}
