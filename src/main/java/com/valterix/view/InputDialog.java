/*
 * Popup window with a title, one editable text field and confirm and cancel buttons. Configuration
 * is written to public fields; showPopupWindow copies them into views found in the content view,
 * attaches the button listeners, and only then lets the base class show the popup.
 */
package com.valterix.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valterix.cam3.R;
import com.valterix.common.component.BaseActivity;

import app.ui.ConfirmClickListener;

import app.camera.DialogClickListener2;

import razerdp.basepopup.BasePopupWindow;

import app.callback.Callback2;

/**
 * Popup with an optional title and one text field. title, content, hint and confirmListener must
 * be set before showPopupWindow() runs, because they are read only there.
 */
public class InputDialog extends BasePopupWindow {

    /**
     * Title, content and hint are each applied only when non-empty; otherwise the title is hidden
     * and the field keeps its current text or hint.
     */
    public String title;

    public String content;

    public String hint;

    /**
     * resultCallback and the autoDismiss flag are not read in this class.
     */
    public Callback2<String> resultCallback;

    public View.OnClickListener confirmListener;

    public final boolean highlightConfirm;

    public final boolean autoDismiss;

    public final boolean outsideCancelable;

    public InputDialog(BaseActivity activity) {
        super(activity);
        // All three flags are final and always true in this class, so onBackPressed() always returns true.
        highlightConfirm = true;
        autoDismiss = true;
        outsideCancelable = true;
    }

    @Override
    public final void showPopupWindow() {
        HiTextView titleText = getContentView().findViewById(R.id.text_title);
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }

        EditText contentText = getContentView().findViewById(R.id.et_content);
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
        if (!TextUtils.isEmpty(hint)) {
            contentText.setHint(hint);
        }

        TextView confirmText = getContentView().findViewById(R.id.text_confirm);
        confirmText.setOnClickListener(new ConfirmClickListener(this, contentText));
        TextView cancelText = getContentView().findViewById(R.id.text_cancel);
        cancelText.setOnClickListener(new DialogClickListener2(this, 2));

        View splitLine = getContentView().findViewById(R.id.view_split);

        // When confirmListener is null, cancel and the divider are hidden, leaving a single
        // confirm button.
        if (confirmListener == null) {
            cancelText.setVisibility(View.GONE);
            splitLine.setVisibility(View.GONE);
        }

        // highlightConfirm chooses between two color resources for confirm; cancel always uses the
        // second of them.
        confirmText.setTextColor(getContext().getColor(highlightConfirm ? 2131099696 : 2131099955));
        cancelText.setTextColor(getContext().getColor(2131099955));

        if (!TextUtils.isEmpty(null)) {
            confirmText.setText(null);
        }
        if (!TextUtils.isEmpty(null)) {
            cancelText.setText(null);
        }
        // Called last so every view is configured before the base class displays the popup.
        super.showPopupWindow();
    }

    @Override
    public final View onCreateContentView() {
        // Supplies the popup's content layout to the base class; the lookups in showPopupWindow
        // search the view built here.
        return createPopupById(2131558493);
    }

    @Override
    public final boolean onBackPressed() {
        return outsideCancelable;
    }
}
