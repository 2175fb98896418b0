/*
 * Inflates a detached layout with a RelativeLayout root and binds left and right linear layouts, a
 * recycler view, two tiles and six labels as final fields. inflate performs twelve ordered
 * lookups: these eleven children plus a toolbar whose presence is required but which no field
 * keeps. Each step sets id before its lookup, and any null falls through the nested ifs to one
 * throw that reports that view's resource name. Success yields a binding whose every field is
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valterix.view.HiTile;
import com.valterix.view.HiToolbar;

import viewbinding.ViewFinder;

/**
 * The fields are final, so every access returns the same view instances, and state set on them
 * persists across uses of the binding.
 */
public final class ListPageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final HiTile tileOne;

    @NonNull
    public final HiTile tileTwo;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    /**
     * The constructor does no validation of its own; only inflate guarantees that the children
     * exist.
     */
    public ListPageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout leftLayout,
            @NonNull LinearLayout rightLayout, @NonNull RecyclerView listView,
            @NonNull HiTile tileOne, @NonNull HiTile tileTwo,
            @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix) {
        this.rootView = rootView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.listView = listView;
        this.tileOne = tileOne;
        this.tileTwo = tileTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the detached root itself,
        // which is why it can be cast to RelativeLayout below.
        View view = inflater.inflate(2131558442, null, false);
        // id holds the ID about to be sought and is never updated after a success, so it names the
        // failing view when the chain breaks.
        int id = 2131362230;
        LinearLayout leftLayout = (LinearLayout) ViewFinder.findChildViewById(2131362230, view);
        if (leftLayout != null) {
            id = 2131362243;
            LinearLayout rightLayout = (LinearLayout) ViewFinder.findChildViewById(2131362243, view);
            if (rightLayout != null) {
                // The recycler view is looked up third. If it is absent, id is 2131362412 and the
                // two layouts found before it are discarded.
                id = 2131362412;
                RecyclerView listView = (RecyclerView) ViewFinder.findChildViewById(2131362412, view);
                if (listView != null) {
                    id = 2131362552;
                    HiTile tileOne = (HiTile) ViewFinder.findChildViewById(2131362552, view);
                    if (tileOne != null) {
                        id = 2131362560;
                        HiTile tileTwo = (HiTile) ViewFinder.findChildViewById(2131362560, view);
                        if (tileTwo != null) {
                            // The toolbar must be present, even though only this null check uses
                            // it.
                            id = 2131362573;
                            if ((HiToolbar) ViewFinder.findChildViewById(2131362573, view) != null) {
                                id = 2131362591;
                                TextView labelOne = (TextView) ViewFinder.findChildViewById(2131362591, view);
                                if (labelOne != null) {
                                    id = 2131362599;
                                    TextView labelTwo = (TextView) ViewFinder.findChildViewById(2131362599, view);
                                    if (labelTwo != null) {
                                        id = 2131362600;
                                        TextView labelThree = (TextView) ViewFinder.findChildViewById(2131362600, view);
                                        if (labelThree != null) {
                                            id = 2131362611;
                                            TextView labelFour = (TextView) ViewFinder.findChildViewById(2131362611, view);
                                            if (labelFour != null) {
                                                id = 2131362645;
                                                TextView labelFive = (TextView) ViewFinder.findChildViewById(2131362645, view);
                                                if (labelFive != null) {
                                                    // This is the last lookup. If only labelSix is
                                                    // missing, id is 2131362655 and all eleven views
                                                    // found earlier are dropped before the throw.
                                                    id = 2131362655;
                                                    TextView labelSix = (TextView) ViewFinder.findChildViewById(2131362655, view);
                                                    if (labelSix != null) {
                                                        // The root cast assumes a RelativeLayout; a layout
                                                        // with another root type fails here with
                                                        // ClassCastException.
                                                        return new ListPageBinding((RelativeLayout) view, leftLayout,
                                                                rightLayout, listView, tileOne, tileTwo,
                                                                labelOne, labelTwo, labelThree, labelFour,
                                                                labelFive, labelSix);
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
        // getResourceName converts the integer id to its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
