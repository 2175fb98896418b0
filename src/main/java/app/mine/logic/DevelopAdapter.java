/*
 * Binds each two-element string pair to a settings row: the first element is the title and the
 * second is the current value. DevelopValueCallback later writes the stored value back into the
 * second element.
 */
package app.mine.logic;

import android.content.Context;

import com.valterix.R;
import com.valterix.app.mine.DevelopActivity;

import app.gallery.ui.ItemClickListener;
import adapter.BaseAdapter;
import recycler.ViewHolder;

public final class DevelopAdapter extends BaseAdapter<String[]> {
    public final DevelopActivity activity;

    public DevelopAdapter(DevelopActivity activity, Context context, java.util.ArrayList data) {
        super(context, R.layout.develop_item_setting, data);
        this.activity = activity;
    }

    @Override
    public final void convert(ViewHolder holder, String[] item) {
        holder.setText(R.id.tv_message_title, item[0]);
        // The value text goes into the view named as a switch, and both the switch and the "more"
        // views are forced visible on every bind.
        holder.setText(R.id.iv_mine_setting_switch, item[1]);

        holder.setVisible(R.id.iv_mine_setting_switch, true);
        holder.setVisible(R.id.iv_mine_setting_more, true);

        // The row's whole pair is handed to the click listener along with the code 1.
        holder.itemView.setOnClickListener(new ItemClickListener(this, item, 1));
    }
}
