/*
 * Fills a SubPageFragment's list from one ExploreSubPageEntity once the fragment has an activity.
 * It copies the content list into the fragment's items, wraps them in the inner Adapter with
 * item_card1, and installs a one-column vertical staggered grid. The Adapter binds each card's
 * text, thumbnail height, images and a SubPageItemClickListener.
 */
package explore;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valterix.R;
import com.valterix.entity.ExploreContentEntity;
import com.valterix.entity.ExploreSubPageEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import adapter.BaseAdapter;
import recycler.ViewHolder;
import app.util.AppHandler;
import app.util.ImageLoader;

public final class SubPageListSetupTask implements Runnable {
    public final SubPageFragment fragment;
    public final ExploreSubPageEntity subPage;
    /** Taken when the task is made: a destroyed fragment starts a fresh lifecycle, this one stays DESTROYED. */
    public final Lifecycle lifecycle;

    public SubPageListSetupTask(SubPageFragment fragment, ExploreSubPageEntity subPage) {
        this.fragment = fragment;
        this.subPage = subPage;
        this.lifecycle = fragment.getLifecycle();
    }

    public void run() {
        // Retry until the fragment is attached
        if (this.fragment.getActivity() == null) {
            // Reposts a fresh task every 200 ms until getActivity() returns non-null, and stops
            // once the fragment has been destroyed.
            if (this.lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            AppHandler.handler.postDelayed(new SubPageListSetupTask(this.fragment, this.subPage), 200);
            return;
        }
        // Clearing first means a rerun replaces the rows instead of appending duplicates. A null
        // content list would make addAll throw.
        this.fragment.items.clear();
        this.fragment.items.addAll(this.subPage.getContent_list());
        this.fragment.adapter = new Adapter(this.fragment.getActivity(),
                R.layout.item_card1,
                this.fragment.items);
        // A span count of 1 gives a single column.
        this.fragment.binding.listView
                .setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        this.fragment.binding.listView.setAdapter(this.fragment.adapter);
    }

    final class Adapter extends BaseAdapter<ExploreContentEntity> {
        /**
         * SubPageItemClickListener reaches the fragment through this reference, as
         * adapter.outer.fragment.
         */
        final SubPageListSetupTask outer = SubPageListSetupTask.this;

        public Adapter(Context context, int layoutId, List<ExploreContentEntity> items) {
            super(context, layoutId, items);
        }

        @Override
        public void convert(ViewHolder holder, ExploreContentEntity item) {
            holder.setText(R.id.title, item.getTitle());
            holder.setText(R.id.author, item.getAuthor_name());
            // The author row is hidden when the author name is null or empty.
            holder.setVisible(R.id.ll_author, !TextUtils.isEmpty(item.getAuthor_name()));
            View thumbnail = holder.getView(R.id.thumbnail);
            View authorPhoto = holder.getView(R.id.author_photo);
            ViewGroup.LayoutParams layoutParams = thumbnail.getLayoutParams();
            // Only "portrait" gets the 307 dp height; any other orientation, including null, gets
            // 97 dp. For example, at density 2, 307 dp is 614 px.
            if ("portrait".equals(item.getOrientation())) {
                // 高视图
                layoutParams.height = AutoSizeUtils.dp2px(SubPageListSetupTask.this.fragment.getActivity(), 307);
            } else {
                // 宽视图
                layoutParams.height = AutoSizeUtils.dp2px(SubPageListSetupTask.this.fragment.getActivity(), 97);
            }
            holder.setVisible(R.id.play_icon, "video".equals(item.getType()));
            // Both branches set the height, so a recycled card never keeps the previous item's
            // height. Setting the params back makes the new height take effect.
            thumbnail.setLayoutParams(layoutParams);

            ImageLoader.load((ImageView) thumbnail, item.getThumbnail(),
                    AutoSizeUtils.dp2px(SubPageListSetupTask.this.fragment.getActivity(), 8));

            String photoUrl = item.getAuthor_photo();
            // The author photo is cropped to a circle. It is loaded even when the author row is
            // hidden.
            Glide.with(authorPhoto.getContext())
                    .load(photoUrl)
                    .apply(new RequestOptions().transform(new CircleCrop()))
                    .into((ImageView) authorPhoto);

            // A new listener on each bind replaces the recycled row's old one, so a tap always
            // uses the item bound now.
            SubPageItemClickListener clickListener = new SubPageItemClickListener(this, item);
            holder.itemView.setOnClickListener(clickListener);
        }
    }
}
