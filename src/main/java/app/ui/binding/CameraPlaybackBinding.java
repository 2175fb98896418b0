/*
 * Gives the playback screen references to the player view, the picture and its back button. Here
 * the constructor takes the inflated root and performs the lookups itself. inflate only creates
 * the tree and casts its root, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.valterix.cam3.R;

/**
 * Views of the playback screen (activity_playback): the player, the picture and the picture's back
 * button.
 */
public final class CameraPlaybackBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final StyledPlayerView playerView;
    public final ImageView pictureView;
    public final ImageView backButton;

    /**
     * Looks up the children itself, so a binding can also wrap a RelativeLayout inflated
     * elsewhere, provided it contains these ids.
     */
    public CameraPlaybackBinding(@NonNull RelativeLayout root) {
        rootView = root;
        playerView = root.findViewById(R.id.playerView);
        pictureView = root.findViewById(R.id.iv_image);
        backButton = root.findViewById(R.id.ivBack);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast requires activity_playback's top element to be a RelativeLayout; otherwise
        // inflate throws ClassCastException.
        return new CameraPlaybackBinding((RelativeLayout) inflater.inflate(R.layout.activity_playback, null, false));
    }
}
