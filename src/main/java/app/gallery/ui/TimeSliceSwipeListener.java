/*
 * Touch listener on one time-slice item that records the finger's Y on down and, on up, treats a
 * vertical move of more than half the view height as a swipe. A downward swipe opens a
 * TimeSliceExchangeDialog listing the allItems entries that lie strictly between this slice's
 * neighbours. Its TimeSliceEntityCallback writes the chosen entity back at this slice's index. An
 * upward swipe opens a confirmation dialog unless 8 or fewer slices remain.
 */
package app.gallery.ui;

import android.view.MotionEvent;
import android.view.View;

import com.valterix.app.gallery.TimeSliceActivity;
import com.valterix.entity.GalleryEntity;
import com.valterix.view.HiDialog;
import com.valterix.view.TimeSliceExchangeDialog;

import java.util.ArrayList;

public final class TimeSliceSwipeListener implements View.OnTouchListener {
    public float startY;
    public final TimeSliceAdapter adapter;
    public final GalleryEntity entity;

    public TimeSliceSwipeListener(TimeSliceAdapter ada, GalleryEntity gentity) { this.adapter = ada; this.entity = gentity; }
    @Override public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.startY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            final int space = v.getHeight();
            // space / 2 is integer division: for a 101 px item the threshold is 50 px, so a
            // downward move of 51 px counts as a swipe.
            if (event.getY() - this.startY > space / 2) {
                // swipe down: offer the entities lying between the neighbouring slices
                final TimeSliceActivity activity = this.adapter.activity;
                final ArrayList slices = activity.displayItems;
                final int index = slices.indexOf(this.entity);
                // At either end the missing neighbour falls back to the slice itself. If the
                // slices sit at allItems positions 0, 4 and 9, swiping the first one gives
                // previous 0 and next 1, so the range is 0 to 4.
                final int previous = index > 0 ? index - 1 : index;
                final int next = index < slices.size() - 1 ? index + 1 : index;
                final ArrayList all = activity.allItems;
                int from = all.indexOf(slices.get(previous));
                final int to = all.indexOf(slices.get(next));
                final ArrayList candidates = new ArrayList<>();
                // Pre-increment skips the lower neighbour itself: from 0 and to 4 collects all[1],
                // all[2] and all[3], and when to is not above from + 1 the list is empty.
                while (++from < to) {
                    candidates.add((GalleryEntity) all.get(from));
                }
                new TimeSliceExchangeDialog(activity, candidates, new TimeSliceEntityCallback(activity, index)).showPopupWindow();
            } else if (event.getY() - this.startY < -(space / 2)) {
                // swipe up: ask to remove the slice
                final TimeSliceActivity activity = this.adapter.activity;
                // Eight is the floor: with 8 or fewer slices an alert is shown instead, so 9
                // slices allow the dialog and 8 do not.
                if (activity.displayItems.size() <= 8) {
                    activity.showAlert(activity.getString(2131886573), false);
                } else {
                    final HiDialog dialog = new HiDialog(activity);
                    dialog.title = activity.getString(2131886232) + this.entity.getIndex();
                    dialog.message = activity.getString(2131886572);
                    dialog.positiveListener = new RemoveItemClickListener(activity, this.entity);
                    dialog.negativeListener = new NoOpClickListener2();
                    dialog.showPopupWindow();
                }
            }
        }

        // Returns false for every event, so the touch is not consumed and the view can still
        // handle it.
        return false;
    }
}
