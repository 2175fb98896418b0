/*
 * Fills a VideoListFragment's itemList from one ExploreSubPageEntity, using item_video_card rows
 * in a vertical LinearLayoutManager. It holds no lifecycle: it reposts a fresh copy every 200 ms
 * for as long as getActivity() returns null. The inner Adapter shows a play icon only for "video"
 * items, loads each thumbnail, and gives every row a VideoItemClickListener.
 */
package explore;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valterix.R;
import com.valterix.entity.ExploreContentEntity;
import com.valterix.entity.ExploreSubPageEntity;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import adapter.BaseAdapter;
import app.ui.binding.RecyclerListBinding;
import recycler.ViewHolder;
import app.util.AppHandler;
import app.util.ImageLoader;

public final class VideoListSetupTask implements Runnable {
    public final VideoListFragment fragment;
    public final ExploreSubPageEntity subPage;

    public VideoListSetupTask(VideoListFragment fragment, ExploreSubPageEntity subPage) {
        this.fragment = fragment;
        this.subPage = subPage;
    }

    public void run() {
        // Retry until the fragment is attached
        if (this.fragment.getActivity() == null) {
            AppHandler.handler.postDelayed(new VideoListSetupTask(this.fragment, this.subPage), 200);
            return;
        }
        // Clearing first keeps a rerun from appending duplicate rows. A null content list would
        // make addAll throw.
        this.fragment.items.clear();
        this.fragment.items.addAll(this.subPage.getContent_list());

        this.fragment.adapter = new Adapter(this.fragment.getActivity(),
                R.layout.item_video_card,
                this.fragment.items);
        ((RecyclerListBinding)this.fragment.binding).itemList.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity()));
        ((RecyclerListBinding)this.fragment.binding).itemList.setAdapter(this.fragment.adapter);
    }

    final class Adapter extends BaseAdapter<ExploreContentEntity> {
        /**
         * VideoItemClickListener reaches the fragment through this reference, as
         * adapter.outer.fragment.
         */
        final VideoListSetupTask outer = VideoListSetupTask.this;

        public Adapter(Context context, int layoutId, List<ExploreContentEntity> items) {
            super(context, layoutId, items);
        }

        public void convert(ViewHolder holder, ExploreContentEntity item) {
            View thumbnail = holder.getView(R.id.thumbnail);
            // The icon is set both ways on every bind, so a recycled row never keeps it from an
            // earlier video item.
            holder.setVisible(R.id.play_icon, "video".equals(item.getType()));
            ImageLoader.load((ImageView) thumbnail, item.getThumbnail(),
                    AutoSizeUtils.dp2px(VideoListSetupTask.this.fragment.getActivity(), 8));
            // Each bind installs a new listener, so a recycled row taps through to the item now
            // bound.
            VideoItemClickListener clickListener = new VideoItemClickListener(this, item);
            holder.itemView.setOnClickListener(clickListener);
        }
    }

}
