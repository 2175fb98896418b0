/*
 * Subclasses supply only convert, which fills one row from one item. RecyclerView reads the size
 * from getItemCount, inflates layoutId for each holder it needs, then binds a position by handing
 * that holder and data.get(position) to convert.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import recycler.ViewHolder;

/**
 * List adapter over one row layout; keeps the caller's list itself, so callers change it and
 * then call notifyDataSetChanged().
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected final Context context;
    protected final int layoutId;
    protected final List<T> data;

    public BaseAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void convert(ViewHolder holder, T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false keeps the parent's layout params on the row and leaves adding
        // it to RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position must be below data.size(), so a list changed without a notify call can make
        // this get throw IndexOutOfBoundsException.
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
