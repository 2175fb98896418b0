/*
 * List adapter that draws each connect step, a GroupItem, as a name, a spinner and a state icon.
 * convert chooses which of the two images shows from the item's state: 1 shows the spinner, and 2,
 * 3 and 4 show the success, error or skip icon. The set passed in by the caller is keyed by the
 * icon view of each row, so a recycled row that is bound again does not get a second animator on
 * its spinner. A message line shows only for the error and skip states.
 */
package app.camera;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import adapter.BaseAdapter;
import recycler.ViewHolder;
import com.valterix.cam3.R;
import app.state.GroupItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class ConnectStateAdapter extends BaseAdapter<GroupItem> {

    /**
     * Holds the state-icon views whose row already has its spinner animator running. It is keyed
     * by view identity, so it gains at most one entry per row view.
     */
    public final Set selectedIds;

    @Override
    public final void convert(ViewHolder holder, GroupItem obj) {
        GroupItem connectItem = (GroupItem) obj;
        holder.setText(R.id.tv_name, connectItem.label);
        ImageView spinner = (ImageView) holder.getView(R.id.iv_state_processing);
        ImageView icon = (ImageView) holder.getView(R.id.iv_state_icon);
        // start the endless spinner rotation only once per item view
        if (!this.selectedIds.contains(icon)) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(spinner, "rotation", new float[]{0.0f, 360.0f});
            animator.setDuration(1000L);
            // -1 is ValueAnimator.INFINITE, so one full turn every 1000 ms repeats until the
            // animator is cancelled.
            animator.setRepeatCount(-1);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            this.selectedIds.add(icon);
        }
        // A state outside 1 to 4, such as 0, changes neither view, so the row keeps whatever
        // visibility it had when it was last bound.
        switch (connectItem.state) {
            case 1:
                icon.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.VISIBLE);
                break;
            case 2:
                icon.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                icon.setImageResource(R.drawable.ic_checked_success);
                break;
            case 3:
                icon.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                icon.setImageResource(R.drawable.ic_checked_error);
                break;
            case 4:
                icon.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                icon.setImageResource(R.drawable.ic_checked_skip);
                break;
        }
        // The message shows only for state 3 or 4 when its text is non-empty. In every other case
        // it is cleared and hidden, so a recycled row does not keep an old message.
        if (!TextUtils.isEmpty(connectItem.message) && (connectItem.state == 3 || connectItem.state == 4)) {
            holder.setText(R.id.tv_state_message, connectItem.message);
            holder.setVisible(R.id.tv_state_message, true);
        } else {
            holder.setText(R.id.tv_state_message, "");
            holder.setVisible(R.id.tv_state_message, false);
        }
    }

    /**
     * Rows use the tem_connect_step layout. The caller must pass the same set for every bind, or
     * the once-only animator check no longer holds.
     */
    public ConnectStateAdapter(Context mActivity, ArrayList mDatas, HashSet selectedIds) {
        super(mActivity, R.layout.tem_connect_step, mDatas);
        this.selectedIds = selectedIds;
    }
}
