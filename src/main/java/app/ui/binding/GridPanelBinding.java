/*
 * Inflates a detached layout with a LinearLayout root and exposes a header layout, seven tiles, an
 * info text and two labels as final fields. inflate checks the children one at a time in a fixed
 * order and sets id before each lookup, so a null result anywhere falls through every enclosing if
 * to a single throw that names that child. A toolbar is also looked up and must exist, but no
 * field keeps it. The binding cannot change after construction, so holding it keeps the root and
 * all eleven child views reachable.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valterix.view.HiTextView;
import com.valterix.view.HiTile;
import com.valterix.view.HiToolbar;

import viewbinding.ViewFinder;

/**
 * Each field is non-null once inflate returns, because construction happens only after every
 * lookup has succeeded.
 */
public final class GridPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final HiTile tileOne;

    @NonNull
    public final HiTile tileTwo;

    @NonNull
    public final HiTile tileThree;

    @NonNull
    public final HiTile tileFour;

    @NonNull
    public final HiTile tileFive;

    @NonNull
    public final HiTile tileSix;

    @NonNull
    public final HiTile tileSeven;

    @NonNull
    public final HiTextView infoText;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    /**
     * The constructor does no checks of its own. Callers building a binding directly must supply
     * the views themselves, unlike inflate, which validates each one.
     */
    public GridPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
            @NonNull HiTile tileOne, @NonNull HiTile tileTwo, @NonNull HiTile tileThree,
            @NonNull HiTile tileFour, @NonNull HiTile tileFive, @NonNull HiTile tileSix,
            @NonNull HiTile tileSeven, @NonNull HiTextView infoText,
            @NonNull TextView labelOne, @NonNull TextView labelTwo) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.tileOne = tileOne;
        this.tileTwo = tileTwo;
        this.tileThree = tileThree;
        this.tileFour = tileFour;
        this.tileFive = tileFive;
        this.tileSix = tileSix;
        this.tileSeven = tileSeven;
        this.infoText = infoText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GridPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and attachToRoot false, so the root's layout
        // params are not applied against a parent, and the caller attaches getRoot().
        View view = inflater.inflate(2131558523, null, false);
        // id starts at the first child's ID and is overwritten before each later lookup but never
        // after one, so at the throw it points at the lookup that failed.
        int id = 2131362256;
        LinearLayout headerLayout = (LinearLayout) ViewFinder.findChildViewById(2131362256, view);
        if (headerLayout != null) {
            // Tiles are fetched in this order. If, say, tileThree is null, id stays 2131362556 and
            // the exception names that resource even though the earlier tiles were found.
            id = 2131362548;
            HiTile tileOne = (HiTile) ViewFinder.findChildViewById(2131362548, view);
            if (tileOne != null) {
                id = 2131362553;
                HiTile tileTwo = (HiTile) ViewFinder.findChildViewById(2131362553, view);
                if (tileTwo != null) {
                    id = 2131362556;
                    HiTile tileThree = (HiTile) ViewFinder.findChildViewById(2131362556, view);
                    if (tileThree != null) {
                        id = 2131362561;
                        HiTile tileFour = (HiTile) ViewFinder.findChildViewById(2131362561, view);
                        if (tileFour != null) {
                            id = 2131362563;
                            HiTile tileFive = (HiTile) ViewFinder.findChildViewById(2131362563, view);
                            if (tileFive != null) {
                                id = 2131362564;
                                HiTile tileSix = (HiTile) ViewFinder.findChildViewById(2131362564, view);
                                if (tileSix != null) {
                                    id = 2131362565;
                                    HiTile tileSeven = (HiTile) ViewFinder.findChildViewById(2131362565, view);
                                    if (tileSeven != null) {
                                        // The toolbar must exist for the binding to succeed,
                                        // though its reference is dropped after the null check.
                                        id = 2131362573;
                                        if ((HiToolbar) ViewFinder.findChildViewById(2131362573, view) != null) {
                                            id = 2131362587;
                                            HiTextView infoText = (HiTextView) ViewFinder.findChildViewById(2131362587, view);
                                            if (infoText != null) {
                                                id = 2131362619;
                                                TextView labelOne = (TextView) ViewFinder.findChildViewById(2131362619, view);
                                                if (labelOne != null) {
                                                    id = 2131362639;
                                                    TextView labelTwo = (TextView) ViewFinder.findChildViewById(2131362639, view);
                                                    if (labelTwo != null) {
                                                        // This cast assumes the inflated root is a
                                                        // LinearLayout. A different root type would raise
                                                        // ClassCastException here rather than the
                                                        // missing-view error.
                                                        return new GridPanelBinding((LinearLayout) view, headerLayout,
                                                                tileOne, tileTwo, tileThree, tileFour, tileFive,
                                                                tileSix, tileSeven, infoText, labelOne,
                                                                labelTwo);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is the single exit for every failed lookup; getResourceName turns the numeric id
        // into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
