/*
 * Gives the asset check screen final references to the size text and two buttons of one inflated
 * activity_asset_check tree. inflate looks each one up by id and passes it to the constructor, and
 * getRoot returns the detached top view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valterix.cam3.R;

/**
 * View binding of the asset check screen (activity_asset_check): the pending size and the two
 * choices.
 */
public final class AssetCheckBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView sizeView;

    @NonNull
    public final TextView downloadButton;

    @NonNull
    public final TextView mainButton;

    public AssetCheckBinding(@NonNull View rootView, @NonNull TextView sizeView,
            @NonNull TextView downloadButton, @NonNull TextView mainButton) {
        this.rootView = rootView;
        this.sizeView = sizeView;
        this.downloadButton = downloadButton;
        this.mainButton = mainButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AssetCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the returned root.
        View view = inflater.inflate(R.layout.activity_asset_check, null, false);
        // By position, sizeView gets tvSize, downloadButton gets btnDownload and mainButton gets
        // btnEnter. All three are TextViews, so argument order alone keeps them apart.
        return new AssetCheckBinding(view, view.findViewById(R.id.tvSize),
                view.findViewById(R.id.btnDownload), view.findViewById(R.id.btnEnter));
    }
}
