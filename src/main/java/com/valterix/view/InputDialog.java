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

import callback.Callback2;

/**
 * Popup with an optional title and one text field. title, content, hint and confirmListener must
 * be set before r() runs, because they are read only there.
 */
public class InputDialog extends BasePopupWindow {

    public String title;

    public String content;

    public String hint;

    public Callback2<String> resultCallback;

    public View.OnClickListener confirmListener;

    public final boolean highlightConfirm;

    public final boolean autoDismiss;

    public final boolean outsideCancelable;

    public InputDialog(BaseActivity activity) {
        super(activity);
        // All three flags are final and always true in this class, so i() always returns true.
        highlightConfirm = true;
        autoDismiss = true;
        outsideCancelable = true;
    }

    @Override
    public final void r() {
        HiTextView titleText = h.findViewById(R.id.text_title);
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }

        EditText contentText = h.findViewById(R.id.et_content);
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
        if (!TextUtils.isEmpty(hint)) {
            contentText.setHint(hint);
        }

        TextView confirmText = h.findViewById(R.id.text_confirm);
        // ConfirmClickListener is handed the EditText itself rather than its current text.
        confirmText.setOnClickListener(new ConfirmClickListener(this, contentText));
        TextView cancelText = h.findViewById(R.id.text_cancel);
        cancelText.setOnClickListener(new DialogClickListener2(this, 2));

        View splitLine = h.findViewById(R.id.view_split);

        // Without a confirmListener, only the confirm button remains, with no cancel button or
        // divider.
        if (confirmListener == null) {
            cancelText.setVisibility(View.GONE);
            splitLine.setVisibility(View.GONE);
        }

        // highlightConfirm is always true here, so the first color is the one used.
        confirmText.setTextColor(d.getColor(highlightConfirm ? 2131099696 : 2131099955));
        cancelText.setTextColor(d.getColor(2131099955));

        if (!TextUtils.isEmpty(null)) {
            confirmText.setText(null);
        }
        if (!TextUtils.isEmpty(null)) {
            cancelText.setText(null);
        }
        super.r();
    }

    @Override
    public final View c() {
        return d(2131558493);
    }

    @Override
    public final boolean i() {
        return outsideCancelable;
    }
}
