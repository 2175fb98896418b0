/*
 * Limits ItemTouchHelper dragging to the first sortableCount adapter positions while enabled is
 * true, and mirrors each drag step into list and adapter. list must be the list the adapter shows,
 * so that moving an element in it and notifying the move keeps the two in step.
 */
package drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Drag-to-sort for the camera grid: while enabled (edit mode), a long press drags one of the
 * first sortableCount items and drops it among them; nothing swipes.
 */
public final class DragHelper extends ItemTouchHelper.Callback {
    public final List list;
    public final RecyclerView.Adapter adapter;
    public int sortableCount;
    public boolean enabled;

    public DragHelper(List list, RecyclerView.Adapter adapter) {
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Zero flags means this holder cannot be dragged, which pins every item at or after
        // sortableCount.
        if (!enabled || viewHolder.getAdapterPosition() >= sortableCount) {
            return 0;
        }
        // All four directions are allowed because the items sit in a grid; the swipe flags are 0.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // A negative position is RecyclerView.NO_POSITION. Refusing a target outside the sortable
        // range means the fixed items never shift.
        if (from < 0 || to < 0 || from >= sortableCount || to >= sortableCount) {
            return false;
        }
        // Removing then inserting moves one element: from 0 to 2 in [A, B, C, D] gives [B, C, A,
        // D]. onMove runs for each slot passed during one drag.
        list.add(to, list.remove(from));
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return enabled;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
