/*
 * Applies a freshly loaded gallery list to the home screen. It hides the loading state and stores
 * the list in the first page's fragment. It then rebuilds the entities of that fragment's four
 * grid tabs by each tab's source id and wires the download and dialog buttons. Every grid gets
 * networkError cleared and serverError set to selectAll.
 */
package app.gallery.ui;

import android.view.View;

import com.valterix.app.gallery.GalleryHomeActivity;
import com.valterix.entity.GalleryEntity;

import java.util.ArrayList;
import java.util.List;

public final class GalleryFilterTask implements Runnable{
    public final GalleryHomeActivity activity;
    public final boolean selectAll;
    public final List list;

    public GalleryFilterTask(GalleryHomeActivity activity, boolean selectAll, ArrayList list) {
        this.activity = activity;
        this.selectAll = selectAll;
        this.list = list;
    }

    public void run() {
        int defaultValue = GalleryHomeActivity.defaultValue;
        activity.hideLoading();
        // Page 0 of the tab layout is used whatever page is showing.
        GalleryTabsFragment fragment = (GalleryTabsFragment) activity.binding.tabLayout.getFragments().get(0);
        // The list is replaced rather than appended to, so repeated runs do not duplicate entries.
        fragment.pendingEntities.clear();
        fragment.pendingEntities.addAll(list);

        // Refill each of the four tabs with the entities matching its source id.
        for (int i = 0; i < 4; i++) {
            // The fragment needs at least four tabs, each a GalleryGridController; with fewer,
            // get(i) throws.
            GalleryGridController gridFragment = (GalleryGridController) fragment.tabs.get(i);
            gridFragment.networkError = false;
            gridFragment.serverError = selectAll;
            gridFragment.entities.clear();
            String id = gridFragment.sourceId;
            // A grid whose id is "all" takes every entity. "picture", "video" and "delay" take
            // only the entities whose matching check holds, and any other id leaves the grid
            // empty. An entity can appear both in "all" and in each category grid whose check it
            // passes.
            if ("all".equals(id)) {
                gridFragment.entities.addAll(fragment.pendingEntities);
            } else {
                for (GalleryEntity entity : (ArrayList<GalleryEntity>) fragment.pendingEntities) {
                    if ("picture".equals(id) && entity.isPicture()) {
                        gridFragment.entities.add(entity);
                    } else if ("video".equals(id) && entity.isVideo()) {
                        gridFragment.entities.add(entity);
                    } else if ("delay".equals(id) && entity.isDelay()) {
                        gridFragment.entities.add(entity);
                    }
                }
            }
            // Content is shown only when the list is already visible.
            if (gridFragment.recyclerView.getVisibility() == View.VISIBLE) {
                gridFragment.setContentVisible(true);
            }
            // Every tab is notified, visible or not, so each adapter matches its refilled list.
            gridFragment.adapter.notifyDataSetChanged();
        }

        fragment.binding.firstImage.setVisibility(View.VISIBLE);
        fragment.binding.divider.setVisibility(View.VISIBLE);
        // New listeners are created on each run and replace any set before.
        fragment.binding.firstImage.setOnClickListener(new DownloadClickListener(fragment));
        fragment.binding.secondImage.setOnClickListener(new DialogClickListener(fragment, 0));
    }


}
