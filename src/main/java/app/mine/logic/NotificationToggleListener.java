/*
 * Toggles one notification item. A click adds the item to the list or removes it, based on the
 * state captured when the listener was built. It then has the activity redraw the row in the new
 * state and sends the activity's settings to the presenter.
 */
package app.mine.logic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valterix.app.mine.NotificationActivity;

import java.util.List;

public final class NotificationToggleListener implements View.OnClickListener {
    public final NotificationActivity activity;
    /**
     * State of the item when this listener was built; the click acts on this value, not on the
     * list contents.
     */
    public final boolean selected;
    public final List selectedList;
    public final String item;
    public final TextView textView;
    public final ImageView imageView;
    public final View rowView;
    public NotificationToggleListener(NotificationActivity activity, boolean selected, List selectedList, String item, TextView textView, ImageView imageView, View rowView) {
        this.activity = activity;
        this.selected = selected;
        this.selectedList = selectedList;
        this.item = item;
        this.textView = textView;
        this.imageView = imageView;
        this.rowView = rowView;
    }
    @Override
    public void onClick(View v) {
        List list = this.selectedList;
        String str = this.item;
        TextView textView = this.textView;
        ImageView imageView = this.imageView;
        int i = NotificationActivity.DEFAULT_VALUE;
        NotificationActivity activity = this.activity;
        activity.getClass();
        boolean z = selected;
        // remove drops only the first matching entry; add appends without checking whether the
        // item is already there.
        if (z) {
            list.remove(str);
        } else {
            list.add(str);
        }
        // Passes the flipped state, so the row is redrawn as the opposite of what it was.
        activity.bindToggle(!z, str, list, textView, imageView, rowView);
        // Sends the whole selectedSettings object of the activity, not only this item.
        activity.presenter.saveSelection(activity.selectedSettings);
    }
}
