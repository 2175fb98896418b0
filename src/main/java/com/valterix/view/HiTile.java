/*
 * Settings-style row: it reads a title, right-hand text, two image ids and an alignment from
 * styled attributes, inflates one of three layouts by alignment, then shows or removes each
 * optional child depending on whether its attribute was given.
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

public class HiTile extends RelativeLayout {

    public static final int DEFAULT_VALUE = 0;

    public final View contentView;

    public final TextView titleText;

    public final TextView rightText;

    public final ImageView rightImage;

    public HiTile(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // Attributes are read before inflating because the alignment decides which layout is used.
        TypedArray ta = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.HiTile,
                DEFAULT_VALUE,
                DEFAULT_VALUE
        );

        String title = ta.getString(4);
        String rightText = ta.getString(2);
        int extraImage = ta.getResourceId(0, 0);
        int rightImage = ta.getResourceId(1, 0);
        // Alignments 1 and 2 pick their own layouts; 0 (the default when the attribute is absent)
        // or any other value falls back to a third.
        int align = ta.getInt(3, 0);

        ta.recycle();

        if (align == 1) {
            contentView = LayoutInflater.from(context).inflate(2131558677, this);
        } else if (align == 2) {
            contentView = LayoutInflater.from(context).inflate(2131558678, this);
        } else {
            contentView = LayoutInflater.from(context).inflate(2131558676, this);
        }

        titleText = findViewById(R.id.text_title);
        // Constructor locals share names with these fields, so this. selects the views and the
        // bare names the attribute values.
        this.rightText = findViewById(R.id.text_right);
        this.rightImage = findViewById(R.id.iv_right);
        ImageView extraImageView = findViewById(R.id.iv_extra);

        // An empty or missing title keeps whatever text the layout gives.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        if (!TextUtils.isEmpty(rightText)) {
            this.rightText.setText(rightText);
            this.rightText.setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an absent right text takes no space in the row.
            this.rightText.setVisibility(GONE);
        }
        // A resource id of 0 means the attribute was not set, so the image is removed from layout.
        if (rightImage != 0) {
            this.rightImage.setImageResource(rightImage);
            this.rightImage.setVisibility(VISIBLE);
        } else {
            this.rightImage.setVisibility(GONE);
        }
        if (extraImage != 0) {
            extraImageView.setImageResource(extraImage);
            extraImageView.setVisibility(VISIBLE);
        } else {
            extraImageView.setVisibility(GONE);
        }

    }

    public View getContentView() {
        return contentView;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public TextView getRightText() {
        return rightText;
    }

    public TextView getTitleText() {
        return titleText;
    }
}
