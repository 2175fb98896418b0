/*
 * Performs one of two UI updates, chosen by actionType. Type 0 writes an SSID into the STA
 * activity's labelSix. Any other value builds the tutorial fragment's top tabs from an
 * ExplorePageEntity, one tab per sub page, each backed by a VideoListFragment, and then selects
 * the first tab. That path waits for the fragment to have an activity by re-posting itself. The
 * lifecycle captured at construction lets the retries stop once the fragment is destroyed.
 */
package app.camera;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.valterix.app.camera.CameraConnectStaActivity;
import com.valterix.entity.ExplorePageEntity;
import com.valterix.entity.ExploreSubPageEntity;
import com.valterix.view.tab.top.HiTabTopInfo;

import app.util.AppHandler;
import explore.TutorialFragment;
import explore.VideoListFragment;
import explore.VideoListSetupTask;

import java.io.Serializable;
import java.util.ArrayList;

public final class UiUpdateTask implements Runnable {
    public final int actionType;
    public final Object target;
    public final Serializable data;
    /** Taken when the task is made: a destroyed fragment starts a fresh lifecycle, this one stays DESTROYED. */
    public final Lifecycle lifecycle;

    public UiUpdateTask(Object target, Serializable data, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.data = data;
        // target must implement LifecycleOwner even for type 0, or construction throws
        // ClassCastException.
        this.lifecycle = ((LifecycleOwner) target).getLifecycle();
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                {
                    CameraConnectStaActivity activity = (CameraConnectStaActivity) this.target;
                    String ssid = (String) this.data;
                    activity.binding.labelSix.setText(ssid);
                    break;
                }
            default:
                {
                    TutorialFragment fragment = (TutorialFragment) this.target;
                    ExplorePageEntity entity = (ExplorePageEntity) this.data;
                    // Retry later while the fragment is not attached yet
                    if (fragment.getActivity() == null) {
                        // Re-posts itself as type 1 every 200 ms until getActivity() is non-null,
                        // and stops once the fragment has been destroyed.
                        if (this.lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                            break;
                        }
                        AppHandler.handler.postDelayed(new UiUpdateTask(fragment, entity, 1), 200L);
                    } else {
                        // sub_entitys and tabs are filled in step, so index i in one list matches
                        // index i in the other.
                        ArrayList sub_entitys = new ArrayList();
                        ArrayList tabs = new ArrayList();
                        for (ExploreSubPageEntity entity1 : entity.getSub_pages()) {
                            sub_entitys.add(entity1);
                            HiTabTopInfo info = new HiTabTopInfo(entity1.getTitle(), fragment.getResources().getColor(2131099951), fragment.getResources().getColor(2131099696), 12, 12, VideoListFragment.class);
                            info.icon = entity1.getIcon();
                            tabs.add(info);
                        }
                        // A limit of 100 keeps each tab's page alive as long as there are no more
                        // than that many sub pages.
                        fragment.binding.viewPager.setOffscreenPageLimit(100);
                        ArrayList list = fragment.binding.tabLayout.setupWithViewPager(fragment.getChildFragmentManager(), tabs, fragment.binding.viewPager);
                        // Fragments returned by setupWithViewPager are paired with sub pages by
                        // index, so sub pages [A, B] give fragment 0 page A and fragment 1 page B.
                        // Each setup runs 200 ms later, after the tabs are attached.
                        for(int i=0;i<list.size();i++){
                            Fragment child = (Fragment)list.get(i);
                            if (child instanceof VideoListFragment) {
                                VideoListFragment videoFragment = (VideoListFragment)child;
                                ExploreSubPageEntity subPage = (ExploreSubPageEntity)sub_entitys.get(i);
                                videoFragment.getClass();
                                AppHandler.handler.postDelayed(new VideoListSetupTask(videoFragment, subPage), (long)200);
                            }

                        }
                        // With no sub pages there are no tabs, and nothing is selected.
                        if (!tabs.isEmpty()) {
                            fragment.binding.tabLayout.selectTab((HiTabTopInfo) tabs.get(0));
                        }
                    }
                    break;
                }
        }
    }
}
