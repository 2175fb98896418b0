/*
 * Gives the share detail screen final references to the name text, two buttons and two lists of
 * one inflated activity_share_detail tree. inflate finds each child by id and passes it to the
 * constructor by position. getRoot returns the detached top view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valterix.cam3.R;

/**
 * View binding of the share detail screen (activity_share_detail): the name with its edit button,
 * the shared cameras with their edit button, and the members.
 */
public final class ShareDetailBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView shareNameText;

    /**
     * Bound to ivEditName in inflate.
     */
    @NonNull
    public final View saveButton;

    /**
     * Bound to ivEditCamera in inflate.
     */
    @NonNull
    public final View closeButton;

    @NonNull
    public final RecyclerView cameraList;

    @NonNull
    public final RecyclerView userRecycler;

    /**
     * The two View arguments and the two RecyclerView arguments can each be swapped without a
     * compile error.
     */
    public ShareDetailBinding(@NonNull View rootView, @NonNull TextView shareNameText, @NonNull View saveButton,
            @NonNull View closeButton, @NonNull RecyclerView cameraList, @NonNull RecyclerView userRecycler) {
        this.rootView = rootView;
        this.shareNameText = shareNameText;
        this.saveButton = saveButton;
        this.closeButton = closeButton;
        this.cameraList = cameraList;
        this.userRecycler = userRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_share_detail, null, false);
        // By position, shareNameText gets tvName, saveButton gets ivEditName and closeButton gets
        // ivEditCamera. cameraList gets rvCamera and userRecycler gets rvMember.
        return new ShareDetailBinding(view, view.findViewById(R.id.tvName), view.findViewById(R.id.ivEditName),
                view.findViewById(R.id.ivEditCamera), view.findViewById(R.id.rvCamera), view.findViewById(R.id.rvMember));
    }
}
