/*
 * Popup shown after downloads finish, unless the "never tip" config flag is set. showPopupWindow
 * reads ConfigKey.NEVER_TIP_DOWNLOAD_COMPLETE, wires the confirm, cancel and close controls, and
 * registers a dismiss listener that writes neverTipChecked back to the same key. The flag is
 * stored as "1" or "0", so any other stored value, or none at all, counts as not set.
 */
package com.valterix.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valterix.cam3.R;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;

import app.gallery.ui.ActionClickListener;
import app.gallery.ui.GalleryActionClickListener;

import razerdp.basepopup.BasePopupWindow;

import app.ui.PlayPauseToggleListener;

public class DownloadCompleteDialog
        extends BasePopupWindow {

    public static final int DEFAULT_GRAVITY = 0;

    /**
     * 不再提醒
     */
    public boolean neverTipChecked = false;

    public DownloadCompleteDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final View onCreateContentView() {
        return createPopupById(R.layout.dialog_download_complete);
    }

    @Override
    public final void showPopupWindow() {
        String neverTipDownloadComplete = AppKvStore.getConfig(ConfigKey.NEVER_TIP_DOWNLOAD_COMPLETE);
        // Comparing with "1".equals also copes with a missing config value, which reads as false.
        this.neverTipChecked = "1".equals(neverTipDownloadComplete);
        if (this.neverTipChecked) {
            // When the user has opted out, setup stops here: no buttons are wired and
            // super.showPopupWindow() is never reached.
            return;
        }
        TextView backBtn = findViewById(R.id.sure_btn);
        backBtn.setOnClickListener(new GalleryActionClickListener(this, 2));
        TextView continueBtn = findViewById(R.id.cancel_btn);
        continueBtn.setOnClickListener(new ActionClickListener(this, 2));
        ImageView ivClose = findViewById(R.id.p_ivClose);
        View llClose = findViewById(R.id.p_llClose);
        llClose.setOnClickListener(new PlayPauseToggleListener(this, ivClose));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public final void onDismiss() {
                // The flag is written at dismiss time, so whatever neverTipChecked holds then is
                // persisted, including any change made while the dialog was open.
                AppKvStore.setConfig(ConfigKey.NEVER_TIP_DOWNLOAD_COMPLETE, neverTipChecked ? "1" : "0");
            }
        });
        super.showPopupWindow();
    }

    /**
     * Returns true without calling super, so Back is reported as handled and the base class's own
     * back handling does not run.
     */
    @Override
    public final boolean onBackPressed() {
        return true;
    }
}
