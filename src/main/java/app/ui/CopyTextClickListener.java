/*
 * Copies the text of a tile's right-hand label to the clipboard on click. If the clicked view's
 * context is a ViewHost, it also shows a copy-success alert.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.ui3.ViewHost;
import com.valterix.R;
import com.valterix.view.HiTile;

public final class CopyTextClickListener implements View.OnClickListener {
    public final HiTile tile;

    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        String text = this.tile.rightText.getText().toString();
        try {
            ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Label", text));
        } catch (Exception e) {
            // copying is best effort; failures are ignored
        }
        // The alert depends only on the context's type, so it also appears when setting the clip
        // threw and the error was ignored.
        if (context instanceof ViewHost) {
            ((ViewHost) context).showAlert(context.getString(R.string.copy_success), true);
        }
    }

    public CopyTextClickListener(HiTile hiTile) {
        tile = hiTile;
    }
}
