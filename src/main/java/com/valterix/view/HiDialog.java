/*
 * Confirm popup built from public fields. showPopupWindow copies the title, message, clickable
 * text, button texts and emphasis flags onto dialog_hi and wires both buttons. Button clicks go to
 * DispatchClickListener and DialogClickListener, each of which receives this dialog. Back is
 * consumed.
 */
package com.valterix.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.camera.DialogClickListener;

import com.valterix.cam3.R;

import app.ui2.DispatchClickListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * General confirm dialog. Set all fields before showPopupWindow(), because they are read only there.
 */
public class HiDialog
        extends BasePopupWindow {

    public boolean negativeEmphasized = false;
    public boolean positiveEmphasized = true;
    public boolean touchOutsideEnabled = true;
    public boolean dismissible = true;
    public String positiveText;
    public String negativeText;
    public String title;
    public String message;
    public String clickableText;
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;

    public HiDialog(Context context) {
        super(context);
    }

    @Override
    public final View onCreateContentView() {
        return createPopupById(R.layout.dialog_hi);
    }

    @Override
    public final void showPopupWindow() {
        var titleView = (HiTextView) getContentView().findViewById(R.id.hint);
        // An empty or null title hides the title view instead of showing it blank.
        if (!TextUtils.isEmpty(this.title)) {
            titleView.setText(this.title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        var messageView = (HiTextView) getContentView().findViewById(R.id.content);
        // An empty message or clickable text leaves the layout's own content untouched.
        if (!TextUtils.isEmpty(this.message)) {
            messageView.setText(this.message);
        }
        if (!TextUtils.isEmpty(this.clickableText)) {
            messageView.setClickableText(this.clickableText);
        }
        TextView positiveButton = getContentView().findViewById(R.id.sure_btn);
        positiveButton.setOnClickListener(new DispatchClickListener(this, 1));
        TextView negativeButton = getContentView().findViewById(R.id.cancel_btn);
        negativeButton.setOnClickListener(new DialogClickListener(this, 1));
        View divide = getContentView().findViewById(R.id.divide_line);
        // Here negativeListener only decides visibility: when it is null, the cancel button and
        // the divider are hidden, leaving a single button. The positive button is shown whatever
        // positiveListener holds.
        if (this.negativeListener == null) {
            negativeButton.setVisibility(View.GONE);
            divide.setVisibility(View.GONE);
        }
        // Each emphasis flag picks orange over grey for its button. With the defaults, the
        // positive button is orange and the negative one grey.
        positiveButton.setTextColor(getContext().getColor(this.positiveEmphasized ? R.color.orange_fd6 : R.color.grey_c8b));
        negativeButton.setTextColor(getContext().getColor(this.negativeEmphasized ? R.color.orange_fd6 : R.color.grey_c8b));
        if (!TextUtils.isEmpty(this.positiveText)) {
            positiveButton.setText(this.positiveText);
        }
        if (!TextUtils.isEmpty(this.negativeText)) {
            negativeButton.setText(this.negativeText);
        }
        super.showPopupWindow();
    }

    /**
     * Returns true without calling super, so Back is reported as handled and the base class's back
     * handling does not run.
     */
    @Override
    public final boolean onBackPressed() {
        return true;
    }
}
