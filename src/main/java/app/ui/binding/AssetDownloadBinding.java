/*
 * Gives the asset download screen final references to the status text, progress bar, progress
 * text, retry button and skip link of one inflated activity_asset_download tree. inflate finds
 * each child once and passes it to the constructor by position. getRoot returns the detached top
 * view for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valterix.cam3.R;
import com.valterix.view.HiProgressBar;
import com.valterix.view.HiTextView;

/**
 * View binding of the asset download screen (activity_asset_download): status, progress bar and
 * count, the retry button and the link that skips the download.
 */
public final class AssetDownloadBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final HiProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView retryButton;

    @NonNull
    public final HiTextView linkView;

    /**
     * Stores the views as given. Any null from a missing id passes through unchecked.
     */
    public AssetDownloadBinding(@NonNull View rootView, @NonNull TextView statusText,
            @NonNull HiProgressBar progressBar, @NonNull TextView progressText,
            @NonNull TextView retryButton, @NonNull HiTextView linkView) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.retryButton = retryButton;
        this.linkView = linkView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AssetDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false yields a detached tree.
        View view = inflater.inflate(R.layout.activity_asset_download, null, false);
        // By position, statusText gets tvState, progressBar gets progress and progressText gets
        // tvProgress. retryButton gets btnRetry and linkView gets tvSkip. The three TextView
        // arguments can be swapped without a compile error.
        return new AssetDownloadBinding(view, view.findViewById(R.id.tvState),
                view.findViewById(R.id.progress), view.findViewById(R.id.tvProgress),
                view.findViewById(R.id.btnRetry), view.findViewById(R.id.tvSkip));
    }
}
