/*
 * Registered delegates decide, for each item, which layout and binding it gets. getItemViewType
 * scans them in order and returns an index, onCreateViewHolder inflates the layout of the delegate
 * at that index, and onBindViewHolder sends the item to the same delegate. A view type is nothing
 * more than a position in delegates.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import recycler.ItemDelegate;
import recycler.ViewHolder;

/**
 * List adapter with several row types; an item's view type is the index of the first delegate
 * that takes it. Keeps the caller's list itself.
 */
public class MultiTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected final Context context;
    protected final List<T> data;
    /**
     * Delegates are only ever appended, so an index handed out as a view type keeps naming the
     * same delegate.
     */
    protected final ArrayList<ItemDelegate> delegates = new ArrayList<>();

    public MultiTypeAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Returns this so calls chain; with addBinder(a).addBinder(b), items a accepts get type 0 and
     * items only b accepts get type 1.
     */
    public MultiTypeAdapter<T> addBinder(ItemDelegate delegate) {
        delegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(data.get(position))) {
                return i;
            }
        }
        // An item that no delegate accepts fails here, during layout.
        throw new IllegalArgumentException("No delegate for item at position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(delegates.get(viewType).getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses the holder's view type instead of asking the delegates again, so the binding always
        // matches the layout that was inflated for this holder.
        delegates.get(holder.getItemViewType()).convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
