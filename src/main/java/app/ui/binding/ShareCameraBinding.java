/*
 * Gives the share camera picker final references to the toolbar and the list view of one inflated
 * activity_share_camera tree. inflate looks both up by id and passes them to the constructor.
 * getRoot returns the detached top view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valterix.cam3.R;
import com.valterix.view.HiToolbar;

/**
 * View binding of the share camera picker (activity_share_camera): the toolbar and the camera grid.
 */
public final class ShareCameraBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final HiToolbar toolbar;

    @NonNull
    public final RecyclerView listView;

    public ShareCameraBinding(@NonNull View rootView, @NonNull HiToolbar toolbar, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.listView = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and attachToRoot false return an unattached tree.
        View view = inflater.inflate(R.layout.activity_share_camera, null, false);
        // listView is bound to the id rv, and toolbar to the id toolbar.
        return new ShareCameraBinding(view, view.findViewById(R.id.toolbar), view.findViewById(R.id.rv));
    }
}
