/*
 * Labelled variant of the input row: it inflates its own layout, configures one EditText as email,
 * password or numeric entry from five styled attributes, writes a per-type title label and assigns
 * a Validator built from this view. The email type reveals the send-code controls and the password
 * types reveal the clear image. showTip writes a message under the field and records whether it
 * was an error, and startCountDown runs a one-second countdown label.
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

import app.ui.SendCodeClickListener;
import ui.RequestHeaders;
import app.ui.HiInput2DelayTask;
import app.ui.InputTextWatcher2;

import app.ui2.EmailValidatingCallback;
import app.ui2.RegisterInputCallbacks;

import app.mine.logic.InputClickListener;

import retrofit2.Call;

import app.callback.Callback2;
import app.callback.CallProvider;

public class HiInput2 extends RelativeLayout {

    public static final int DEFAULT_VALUE = 0;

    public final View contentView;

    public final EditText valueInput;

    public final TextView tipText;

    public final TextView sendCodeText;

    public final TextView countDownText;

    public final View sendCodeView;

    public final ImageView clearImage;

    public CallProvider<Call<BaseEntity>> sendCodeCallProvider;

    public Callback2<String> errorListener;

    public Callback2<String> textChangeListener;

    /**
     * True while the last showTip call passed error=true; showTip uses it to decide whether an
     * empty tip must overwrite an earlier message.
     */
    public boolean errorShown;

    /**
     * Assigned by the type branch in the constructor; stays null when no type flag is set.
     */
    public Validator validator;

    public boolean hidden;

    public HiInput2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        contentView = LayoutInflater.from(context)
                .inflate(2131558671, this);

        valueInput = contentView.findViewById(R.id.et_value);
        // Kept as a local because it is written only once, by the type branch below.
        TextView labelText = contentView.findViewById(R.id.text_title);
        sendCodeText = contentView.findViewById(R.id.text_send_code);
        countDownText = contentView.findViewById(R.id.text_count_down);
        sendCodeView = contentView.findViewById(R.id.view_send_split);
        tipText = contentView.findViewById(R.id.text_tip);

        clearImage = contentView.findViewById(R.id.iv_clear);

        TypedArray ta = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.HiInput2,
                DEFAULT_VALUE,
                DEFAULT_VALUE
        );

        // Indices differ from HiInput: here 0 is read as number, 1 as password, 2 as email, 3 as
        // hint and 4 as new password.
        String hint = ta.getString(3);
        boolean isNumber = ta.getBoolean(0, false);
        boolean isEmail = ta.getBoolean(2, false);
        boolean isNewPassword = ta.getBoolean(4, false);
        boolean isPassword = ta.getBoolean(1, false);

        ta.recycle();

        InputFilter[] filters = new InputFilter[1];
        // Email is checked first, then either password flag, then number; when both password flags
        // are true the new-password label is used.
        if (isEmail) {
            valueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            filters[0] = new InputFilter.LengthFilter(255);
            valueInput.setFilters(filters);
            labelText.setText(2131886509);
            validator = new EmailValidatingCallback(this);

            sendCodeText.setVisibility(VISIBLE);
            sendCodeView.setVisibility(VISIBLE);
            sendCodeText.setOnClickListener(new SendCodeClickListener(this, context));
        } else if (isNewPassword || isPassword) {
            valueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            filters[0] = new InputFilter.LengthFilter(32);
            valueInput.setFilters(filters);
            if (isNewPassword) {
                labelText.setText(2131886463);
            } else {
                labelText.setText(2131886217);
            }
            validator = new RequestHeaders(this);

            clearImage.setVisibility(VISIBLE);
            clearImage.setOnClickListener(new InputClickListener(this, 1));
        } else if (isNumber) {
            valueInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            filters[0] = new InputFilter.LengthFilter(4);
            valueInput.setFilters(filters);
            labelText.setText(2131886191);
            validator = new RegisterInputCallbacks(this);
        }

        // Only the hint comes from attributes; the per-type texts go to the label, so no
        // type-specific hint is overridden here.
        if (!TextUtils.isEmpty(hint)) {
            valueInput.setHint(hint);
        }

        valueInput.addTextChangedListener(new InputTextWatcher2(this));
    }

    /**
     * Shows "Ns" and, while count is above 0, posts a task built from this view and count 1000 ms
     * later; at 0 or below it shows the send-code text again and hides the countdown label.
     */
    public final void startCountDown(int count) {
        countDownText.setText(count + "s");
        if (count > 0) {
            countDownText.postDelayed(new HiInput2DelayTask(this, count), 1000);
        } else {
            sendCodeText.setVisibility(VISIBLE);
            countDownText.setVisibility(INVISIBLE);
        }
    }

    /**
     * Updates the tip when it has text, or when an error is showing so that an empty tip can clear
     * it; errorShown is updated on every call. Example: after showTip("Bad email", true),
     * showTip("", false) empties the tip and switches to the non-error color, and a second
     * showTip("", false) changes nothing.
     */
    public final void showTip(String tip, boolean error) {
        if (errorShown || !TextUtils.isEmpty(tip)) {
            tipText.setText(tip);
            tipText.setTextColor(getContext().getColor(error ? 2131099959 : 2131099955));
        }
        errorShown = error;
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

    public void setSendCodeCallProvider(CallProvider<Call<BaseEntity>> sendCodeCallProvider) {
        this.sendCodeCallProvider = sendCodeCallProvider;
    }

    /**
     * The constructor assigns one implementation each for the email, password and number types.
     */
    public interface Validator {

        boolean isValid();
    }
}
