/*
 * Gives the account screen's code direct, final references to the views of one inflated
 * activity_account tree. The static inflate builds the tree and finds each child by id once. It
 * passes the children by position to the constructor, which only stores them. getRoot returns the
 * top view, which the caller sets as the screen's content; the binding never attaches it itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valterix.cam3.R;
import com.valterix.view.HiTile;
import com.valterix.view.HiToolbar;

/**
 * View binding of the account screen (activity_account): profile rows, password, cancel account,
 * logout, the collect-mode button and the sex options panel.
 */
public final class ActivityAccountBinding implements ViewBinding {
    /**
     * Top view of the inflated layout. It is the object that getRoot returns.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final HiToolbar toolbar;

    @NonNull
    public final View contentLayout;

    @NonNull
    public final TextView collectButton;

    /**
     * The four tiles share one type, so the id each one receives is decided only by its argument
     * position in inflate.
     */
    @NonNull
    public final HiTile subtitleItem;

    @NonNull
    public final HiTile messageItem;

    @NonNull
    public final HiTile statusItem;

    @NonNull
    public final HiTile registerItem;

    @NonNull
    public final TextView logoffItem;

    @NonNull
    public final TextView dialogItem;

    @NonNull
    public final View optionsLayout;

    @NonNull
    public final TextView actionItem;

    @NonNull
    public final TextView timeSliceItem;

    @NonNull
    public final TextView connectItem;

    public ActivityAccountBinding(@NonNull View rootView, @NonNull HiToolbar toolbar,
            @NonNull View contentLayout, @NonNull TextView collectButton,
            @NonNull HiTile subtitleItem, @NonNull HiTile messageItem, @NonNull HiTile statusItem,
            @NonNull HiTile registerItem, @NonNull TextView logoffItem, @NonNull TextView dialogItem,
            @NonNull View optionsLayout, @NonNull TextView actionItem,
            @NonNull TextView timeSliceItem, @NonNull TextView connectItem) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.collectButton = collectButton;
        this.subtitleItem = subtitleItem;
        this.messageItem = messageItem;
        this.statusItem = statusItem;
        this.registerItem = registerItem;
        this.logoffItem = logoffItem;
        this.dialogItem = dialogItem;
        this.optionsLayout = optionsLayout;
        this.actionItem = actionItem;
        this.timeSliceItem = timeSliceItem;
        this.connectItem = connectItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToRoot false. The tree comes back detached, so the
     * caller must attach it, for example through setContentView.
     */
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_account, null, false);
        // Arguments bind by position: contentLayout gets layoutAccount and collectButton gets
        // tvDone. subtitleItem, messageItem, statusItem and registerItem get tileName,
        // tileBirthday, tileSex and tilePassword. logoffItem gets tvLogoff, dialogItem gets
        // tvLogout and optionsLayout gets layoutSex. actionItem, timeSliceItem and connectItem get
        // tvMale, tvFemale and tvSecret. Swapping two arguments of the same type still compiles
        // but wires the wrong view.
        return new ActivityAccountBinding(view, view.findViewById(R.id.toolbar),
                view.findViewById(R.id.layoutAccount), view.findViewById(R.id.tvDone),
                view.findViewById(R.id.tileName), view.findViewById(R.id.tileBirthday),
                view.findViewById(R.id.tileSex), view.findViewById(R.id.tilePassword),
                view.findViewById(R.id.tvLogoff), view.findViewById(R.id.tvLogout),
                view.findViewById(R.id.layoutSex), view.findViewById(R.id.tvMale),
                view.findViewById(R.id.tvFemale), view.findViewById(R.id.tvSecret));
    }
}
