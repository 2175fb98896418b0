/*
 * Custom button view that inflates view_hi_button into itself. It sets its text from the first
 * attribute of the HiButton styleable when that attribute is non-empty, and shows the disabled
 * state by dimming.
 */
package com.valterix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valterix.cam3.R;

public class HiButton
        extends RelativeLayout {

    public final View contentView;
    public final TextView textView;

    public HiButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // inflate() with a non-null root returns that root, so contentView is this view itself,
        // with the layout added as its children.
        this.contentView = LayoutInflater.from(context).inflate(R.layout.view_hi_button, this);
        this.textView = this.contentView.findViewById(R.id.textView);
        // The TypedArray must be recycled after reading. An empty or missing attribute leaves the
        // layout's own text in place.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HiButton, 0, 0);
        String text = typedArray.getString(0);
        if (!TextUtils.isEmpty(text)) {
            this.textView.setText(text);
        }
        typedArray.recycle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            setAlpha(1.0f);
        } else {
            // When disabled, the whole view is drawn at 60% opacity; enabling restores full
            // opacity.
            setAlpha(0.6f);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public TextView getTextView() {
        return textView;
    }
}
