/*
 * Custom input row that inflates its own layout and reads four styled attributes to set up one
 * EditText as email, password or numeric entry. Each type sets an input type, a one-element length
 * filter and a default hint, and may reveal child views and attach click listeners built from this
 * view. startCountDown drives the countdown label beside the send-code text. The listener and
 * provider fields are only stored here, through their setters.
 */
package com.valterix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valterix.cam3.R;
import com.valterix.entity.BaseEntity;

import app.ui.HiInputDelayTask;
import app.ui.InputTextWatcher;

import app.camera.EntityClickListener;
import app.camera.MainClickListener;

import retrofit2.Call;

import app.callback.Callback2;
import app.callback.CallProvider;

public class HiInput extends RelativeLayout {

    public static final int DEFAULT_VALUE = 0;

    /**
     * With a non-null root, inflate attaches the layout to this view and returns that root, so
     * contentView is this view itself and the lookups below search its inflated children.
     */
    public final View contentView;

    public final EditText valueInput;

    public final TextView sendCodeText;

    public final TextView countDownText;

    public final View sendCodeView;

    public final ImageView clearImage;

    public CallProvider<Call<BaseEntity>> sendCodeCallProvider;

    public Callback2<String> errorListener;

    public Callback2<String> textChangeListener;

    public boolean hidden;

    public HiInput(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        contentView = LayoutInflater.from(context)
                .inflate(2131558670, this);

        valueInput = contentView.findViewById(R.id.et_value);
        sendCodeText = contentView.findViewById(R.id.text_send_code);
        countDownText = contentView.findViewById(R.id.text_count_down);
        sendCodeView = contentView.findViewById(R.id.view_send_split);
        clearImage = contentView.findViewById(R.id.iv_clear);

        // Both default-style arguments are DEFAULT_VALUE (0), so no default style attribute or
        // resource is applied; the numbers passed to the getters are positions in the HiInput
        // styleable array.
        TypedArray ta = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.HiInput,
                DEFAULT_VALUE,
                DEFAULT_VALUE
        );

        String hint = ta.getString(2);
        boolean isNumber = ta.getBoolean(0, false);
        boolean isEmail = ta.getBoolean(1, false);
        boolean isPassword = ta.getBoolean(3, false);

        // Recycling returns the array to a shared pool, so it must come after the last read.
        ta.recycle();

        // setFilters replaces any filters set by the layout, so only this one length cap applies.
        InputFilter[] filters = new InputFilter[1];
        // The checks run in order, so if several flags are true email wins over password and
        // password over number; with none true, no input type, filter or listener is set here.
        if (isEmail) {
            //处理内容是邮箱的情况,即内容是邮箱的情况
            valueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            filters[0] = new InputFilter.LengthFilter(255);
            valueInput.setFilters(filters);
            valueInput.setHint(2131886257);
        } else if (isPassword) {
            //处理内容是密码的情况,即内容是密码的情况
            valueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            filters[0] = new InputFilter.LengthFilter(32);
            valueInput.setFilters(filters);
            valueInput.setHint(2131886463);
            clearImage.setVisibility(VISIBLE);
            clearImage.setOnClickListener(new MainClickListener(this, 4));
        } else if (isNumber) {
            valueInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Caps numeric entry at 4 characters, e.g. a fifth digit typed after "1234" is dropped
            // by the filter.
            filters[0] = new InputFilter.LengthFilter(4);
            valueInput.setFilters(filters);
            valueInput.setHint(2131886191);

            sendCodeText.setVisibility(VISIBLE);
            sendCodeView.setVisibility(VISIBLE);

            sendCodeText.setOnClickListener(new EntityClickListener(this, 1, context));
        }

        // Runs after the branches, so a non-empty hint attribute overrides the type-specific hint;
        // an empty or missing one keeps it.
        if (!TextUtils.isEmpty(hint)) {
            valueInput.setHint(hint);
        }

        valueInput.addTextChangedListener(new InputTextWatcher(this));
    }

    /**
     * Shows the count with an "s" suffix and, while it is positive, posts a task built from this
     * view and that count to run 1000 ms later. For example startCountDown(60) shows "60s";
     * startCountDown(0) shows "0s", shows the send-code text again and makes the countdown
     * INVISIBLE, which keeps its layout space. A negative count takes the same path as 0.
     */
    public final void startCountDown(int count) {
        countDownText.setText(count + "s");
        if (count > 0) {
            countDownText.postDelayed(new HiInputDelayTask(this, count), 1000);
        } else {
            sendCodeText.setVisibility(VISIBLE);
            countDownText.setVisibility(INVISIBLE);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public TextView getCountDownText() {
        return countDownText;
    }

    public TextView getSendCodeText() {
        return sendCodeText;
    }

    public View getSendCodeView() {
        return sendCodeView;
    }

    public String getValue() {
        return valueInput.getText().toString();
    }

    public EditText getValueInput() {
        return valueInput;
    }

    public void setOnErrorListener(Callback2<String> errorListener) {
        this.errorListener = errorListener;
    }

    public void setOnTextChangeListener(Callback2<String> textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    /**
     * The three setters only store their argument; nothing in this class reads these fields, and
     * passing null clears them.
     */
    public void setSendCodeCallProvider(CallProvider<Call<BaseEntity>> sendCodeCallProvider) {
        this.sendCodeCallProvider = sendCodeCallProvider;
    }
}
