package app.splash;

import android.view.View;

/**
 * Passes the route "/app/asset_download" to b_2.e; the clicked view is not used.
 */
public final class AssetDownloadClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        androidx.recyclerview.widget.b_2.e("/app/asset_download");
    }
}
