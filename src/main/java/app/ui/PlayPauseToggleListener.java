/*
 * Toggles the download complete dialog's never-tip flag on each click and sets the icon to match
 * the new value: the checked round image when set, the empty round checkbox when cleared.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.valterix.view.DownloadCompleteDialog;

public final class PlayPauseToggleListener implements View.OnClickListener {
    public final DownloadCompleteDialog dialog;
    public final ImageView icon;

    public PlayPauseToggleListener(DownloadCompleteDialog downloadCompleteDialog, ImageView imageView) {
        this.dialog = downloadCompleteDialog;
        this.icon = imageView;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.neverTipChecked = !this.dialog.neverTipChecked;
        if (this.dialog.neverTipChecked) {
            this.icon.setImageResource(R.mipmap.ic_checked_round);
        } else {
            this.icon.setImageResource(R.mipmap.ic_round_checkbox);
        }
    }
}
