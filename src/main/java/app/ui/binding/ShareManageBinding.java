/*
 * Gives the share list screen final references to the list and one button of one inflated
 * activity_share_manage tree. inflate looks them up and passes them to the constructor. getRoot
 * returns the detached top view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valterix.cam3.R;

/**
 * View binding of the share list screen (activity_share_manage): the list and the add button.
 */
public final class ShareManageBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView shareList;

    /**
     * Bound to the id ivAdd in inflate.
     */
    @NonNull
    public final View menuButton;

    public ShareManageBinding(@NonNull View rootView, @NonNull RecyclerView shareList, @NonNull View menuButton) {
        this.rootView = rootView;
        this.shareList = shareList;
        this.menuButton = menuButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareManageBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_share_manage, null, false);
        // shareList takes rv and menuButton takes ivAdd. The tree is inflated without a parent, so
        // the caller attaches it.
        return new ShareManageBinding(view, view.findViewById(R.id.rv), view.findViewById(R.id.ivAdd));
    }
}
