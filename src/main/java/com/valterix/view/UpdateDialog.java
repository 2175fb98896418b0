/*
 * Builds the update popup from an UpdateEntity. onCreateContentView wires the two buttons, and the
 * constructor fills in the version, size and changelog. Cancel only dismisses; the positive button
 * dismisses after it has launched the url.
 */
package com.valterix.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.valterix.cam3.R;
import com.valterix.entity.UpdateEntity;

import razerdp.basepopup.BasePopupWindow;

/**
 * Offers the app update the server lists: version, size and changelog. "Update now" opens its url.
 */
public class UpdateDialog extends BasePopupWindow {
    public final UpdateEntity entity;

    public UpdateDialog(Context context, UpdateEntity entity) {
        super(context);
        this.entity = entity;
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tvVersion)).setText(entity.getVer_name());
        ((TextView) view.findViewById(R.id.tvSize)).setText(entity.getSize());
        ((TextView) view.findViewById(R.id.tvReleaseNote)).setText(entity.getChangelog());
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.dialog_update);
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        // The lambda reads entity only when tapped, after the constructor has set it.
        view.findViewById(R.id.tvPositive).setOnClickListener(v -> {
            // FLAG_ACTIVITY_NEW_TASK lets the intent start even when the popup's context is not an
            // Activity.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getUrl()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            dismiss();
        });
        return view;
    }
}
