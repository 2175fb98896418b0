/*
 * Binds message entities to list rows, showing title, description and formatted time. Each row
 * also gets a MessageClickListener that marks the message read and opens it.
 */
package app.mine.logic;

import android.content.Context;

import com.valterix.R;
import com.valterix.app.mine.MessageActivity;
import com.valterix.entity.MessageEntity;

import adapter.BaseAdapter;
import recycler.ViewHolder;
import app.util.DeviceUtils;

public final class MessageAdapter extends BaseAdapter<MessageEntity> {
    public final MessageActivity activity;

    public MessageAdapter(MessageActivity activity, Context context, java.util.ArrayList data) {
        super(context, R.layout.item_message, data);
        this.activity = activity;
    }

    @Override
    public final void convert(ViewHolder holder, MessageEntity item) {
        holder.setText(R.id.tv_message_title, item.getTitle());
        holder.setText(R.id.tv_message_desc, item.getDesc());
        // The stored time is in seconds and is scaled to milliseconds before formatting, so 60
        // becomes 60000.
        holder.setText(R.id.tv_message_time, DeviceUtils.formatTime(item.getTime() * 1000L));

        holder.itemView.setOnClickListener(new MessageClickListener(this, item));

        // Both branches set alpha and divider visibility, so a reused row keeps nothing from its
        // previous item. A read status of 1 dims the row to 0.8 and hides the divider, and any
        // other value shows it fully.
        if (item.getReadStatus() == 1) {
            holder.itemView.setAlpha(0.8f);
            holder.setVisible(R.id.view_dialog_category_top_divider, false);
        } else {
            holder.itemView.setAlpha(1f);
            holder.setVisible(R.id.view_dialog_category_top_divider, true);
        }
    }
}
