/*
 * Shows one row per entry in items, with Agree and Cancel buttons, and reports the outcome through
 * the dismiss listener. Agree sets state before it dismisses. Every other way of closing leaves
 * state false, so the callback runs once per dismissal, whatever closed the popup.
 */
package com.valterix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valterix.cam3.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.callback.Callback2;
import app.camera.ActionClickListener2;
import razerdp.basepopup.BasePopupWindow;

/**
 * Tells the user which permissions come next and why. Agree or refuse closes it; the callback then
 * gets state: TRUE when the user agreed.
 */
public class PermissionRequestDialog extends BasePopupWindow {
    public final List<PermissionItem> items;
    public final Callback2 callback;
    /**
     * Set by the Agree handler and read by the dismiss listener; it stays false until Agree is
     * pressed.
     */
    public final AtomicBoolean state = new AtomicBoolean(false);

    public PermissionRequestDialog(Context context, List<PermissionItem> items, Callback2 callback) {
        super(context);
        this.items = items;
        this.callback = callback;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                PermissionRequestDialog.this.callback.onResult(state.get());
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_request_permission);
    }

    @Override
    public void showPopupWindow() {
        ViewGroup panel = findViewById(R.id.layoutPanel);
        // Rows are rebuilt from items on every show, so showing the dialog again does not
        // duplicate them.
        panel.removeAllViews();
        for (PermissionItem item : items) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_permission_request, panel, false);
            ((TextView) row.findViewById(R.id.tvTitle)).setText(item.title);
            ((TextView) row.findViewById(R.id.tvContent)).setText(item.desc);
            panel.addView(row);
        }
        findViewById(R.id.tvAgree).setOnClickListener(v -> {
            // Must come before dismiss: the dismiss listener reads state, so setting it afterwards
            // would report false.
            state.set(true);
            dismiss();
        });
        findViewById(R.id.tvCancel).setOnClickListener(new ActionClickListener2(this, 3));
        super.showPopupWindow();
    }

    public static class PermissionItem {
        public final String title;
        public final String desc;

        public PermissionItem(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }
    }
}
