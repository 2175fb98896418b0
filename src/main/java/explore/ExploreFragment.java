/*
 * Runs the explore screen. When data arrives it swaps the header panel for the content panel and
 * builds one top tab for each page whose page_type it recognizes. The tab layout then creates the
 * page fragments on the view pager. Each created fragment gets its page entity through a task
 * posted 200 ms later on AppHandler.handler, and then the first tab is selected. On error the
 * content panel is hidden and only the header panel and title show.
 */
package explore;

import android.view.View;

import com.valterix.R;
import com.valterix.entity.ExploreEntity;
import com.valterix.entity.ExplorePageEntity;
import com.valterix.view.tab.top.HiTabTopInfo;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.TabPagerWithTitleBinding;
import app.camera.UiUpdateTask;
import app.gallery.ui.EnvActionClickListener;
import app.ui3.BaseFragment;
import app.util.AppHandler;

public class ExploreFragment extends BaseFragment<TabPagerWithTitleBinding, ExplorePresenter> implements ExploreView {
    public static final int initialPosition = 0;

    @Override
    public BindingInfo getBindingInfo() {
        return new BindingInfo(TabPagerWithTitleBinding.class, ExplorePresenterImpl.class);
    }

    @Override
    public void initViews() {
        binding.titleText.setOnClickListener(new EnvActionClickListener(this, 1));
    }

    @Override
    public void showError() {
        this.binding.contentPanel.setVisibility(View.GONE);
        this.binding.headerPanel.setVisibility(View.VISIBLE);
        this.binding.titleText.setVisibility(View.VISIBLE);
    }

    /**
     * A page is added to pageEntities exactly when its tab is added to tabs, so index i of
     * pageEntities belongs to tab i. The loop below pairs it with tabFragments.get(i), which
     * relies on setupWithViewPager returning fragments in tab order.
     */
    public ArrayList pageEntities;
    public ArrayList tabFragments;

    @Override
    public void showExploreData(ExploreEntity exploreEntity) {
        this.binding.contentPanel.setVisibility(View.VISIBLE);
        this.binding.headerPanel.setVisibility(View.GONE);
        this.pageEntities = new ArrayList();
        List<ExplorePageEntity> pageList = exploreEntity.getList();
        ArrayList tabs = new ArrayList();
        for (ExplorePageEntity page: pageList) {
            Class clazz = null;
            // page_type is matched exactly as written, "recommand" or "tutotial". Any other value
            // leaves clazz null, so that page gets no tab and no entity.
            if ("recommand".equals(page.getPage_type())) {
                this.pageEntities.add(page);
                clazz = ExplorePageFragment.class;
            } else if ("tutotial".equals(page.getPage_type())) {
                this.pageEntities.add(page);
                clazz = TutorialFragment.class;
            }
            if (clazz != null) {
                HiTabTopInfo tab = new HiTabTopInfo(page.getTitle(),
                        getResources().getColor(R.color.tabTextTop),
                        getResources().getColor(R.color.tabTextTopSelected),
                        16,
                        20,
                        clazz);
                tabs.add(tab);
            }
        }

        // A limit of 100 keeps the created pages alive instead of rebuilding them when they scroll
        // out of view.
        this.binding.viewPager.setOffscreenPageLimit(100);
        this.tabFragments = this.binding.tabLayout
                .setupWithViewPager(getChildFragmentManager(), tabs, this.binding.viewPager);

        // Each page fragment gets its data once it is attached to an activity
        for (int i = 0; i < this.tabFragments.size(); i++) {
            Object fragment = this.tabFragments.get(i);
            if (fragment instanceof ExplorePageFragment) {
                // The 200 ms delay gives the fragment time to attach. ExplorePageSetupTask also
                // reposts itself while getActivity() is still null.
                AppHandler.handler.postDelayed(new ExplorePageSetupTask((ExplorePageFragment) fragment,
                        (ExplorePageEntity) this.pageEntities.get(i)), 200L);
            } else if (fragment instanceof TutorialFragment) {
                AppHandler.handler.postDelayed(new UiUpdateTask((TutorialFragment) fragment,
                        (ExplorePageEntity) this.pageEntities.get(i), 1), 200L);
            }
        }

        // If no page had a recognized type, tabs is empty and no tab is selected.
        if (!tabs.isEmpty()) {
            binding.tabLayout.selectTab((HiTabTopInfo) tabs.get(0));
        }
    }
}
