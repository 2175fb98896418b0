/*
 * Fills one ExplorePageFragment from its ExplorePageEntity once the fragment has an activity. It
 * picks a banner list, binds it with BannerBindAdapter, and builds one tab for each sub page. It
 * then hands each SubPageFragment its entity through a SubPageListSetupTask posted 200 ms later.
 * Everything runs on AppHandler.handler.
 */
package explore;

import android.location.Address;
import android.location.Location;

import androidx.lifecycle.Lifecycle;

import com.valterix.R;
import com.valterix.entity.BannerEntity;
import com.valterix.entity.ExplorePageEntity;
import com.valterix.entity.ExploreSubPageEntity;
import com.valterix.view.tab.top.HiTabTopInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.AppHandler;
import app.util.LocationHelper;

public final class ExplorePageSetupTask implements Runnable {
    public final ExplorePageFragment fragment;
    public final ExplorePageEntity page;
    /** Taken when the task is made: a destroyed fragment starts a fresh lifecycle, this one stays DESTROYED. */
    public final Lifecycle lifecycle;

    public ExplorePageSetupTask(ExplorePageFragment fragment, ExplorePageEntity page) {
        this.fragment = fragment;
        this.page = page;
        this.lifecycle = fragment.getLifecycle();
    }

    public void run() {
        // Retry until the fragment is attached
        if (this.fragment.getActivity() == null) {
            // Reposts a fresh task every 200 ms until the fragment is attached, and stops once it
            // has been destroyed.
            if (this.lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            AppHandler.handler.postDelayed(new ExplorePageSetupTask(this.fragment, this.page), 200);
            return;
        }
        // Stays null when the page has no banner section, and that null is what setBannerData
        // receives.
        List<BannerEntity> bannerList = null;
        if (this.page.getBanner() != null) {
            // The default_ list remains only when there is no last location or a lookup throws.
            // Once a location exists, the list is replaced by either getChina or getOther.
            bannerList = this.page.getBanner().getDefault_();
            // Pick the banner set by the country of the last known location
            try {
                Location location = LocationHelper.getLastLocation();
                if (location != null) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    Address address = LocationHelper.getAddress(latitude, longitude);
                    // Example: country code "CN" picks getChina, while "US", or an address of
                    // null, picks getOther.
                    if (address != null && "CN".equals(address.getCountryCode())) {
                        bannerList = this.page.getBanner().getChina();
                    } else {
                        bannerList = this.page.getBanner().getOther();
                    }
                }
            } catch (Exception ignored) {
            }
        }

        this.fragment.binding.banner.setBannerData(bannerList);
        this.fragment.binding.banner.setBindAdapter(new BannerBindAdapter(this.fragment));
        ArrayList subPageEntities = new ArrayList();
        ArrayList subPageTabs = new ArrayList();
        List<ExploreSubPageEntity> subPageDataList = this.page.getSub_pages();

        Object subPageFragment;
        // The update clause adds each new HiTabTopInfo to subPageTabs after the body runs, so
        // subPageEntities and subPageTabs grow in step. getSub_pages() must not be null; an empty
        // list builds no tabs.
        for(Iterator subPageTabIterator = subPageDataList.iterator(); subPageTabIterator.hasNext(); subPageTabs.add(subPageFragment)) {
            ExploreSubPageEntity subPage = (ExploreSubPageEntity)subPageTabIterator.next();
            subPageEntities.add(subPage);
            subPageFragment = new HiTabTopInfo(subPage.getTitle(),
                    this.fragment.getResources().getColor(R.color.tabTextTop),
                    this.fragment.getResources().getColor(R.color.tabTextTopSelected),
                    16,
                    17,
                    SubPageFragment.class);
        }
        // As on the outer pager, a limit of 100 keeps the created sub-page fragments alive.
        this.fragment.binding.viewPager.setOffscreenPageLimit(100);
        // The loop below pairs fragments.get(i) with subPageEntities.get(i), relying on the
        // returned fragments being in tab order.
        ArrayList fragments = this.fragment.binding.tabLayout.setupWithViewPager(this.fragment.getChildFragmentManager(), subPageTabs, this.fragment.binding.viewPager);
        for(int i = 0; i < fragments.size(); i++) {
            Object fragment = fragments.get(i);
            if (fragment instanceof SubPageFragment) {
                // Entries that are not SubPageFragment get no task. The task retries on its own
                // until its fragment is attached.
                AppHandler.handler.postDelayed(new SubPageListSetupTask((SubPageFragment) fragment,
                        (ExploreSubPageEntity) subPageEntities.get(i)), 200L);
            }
        }

        // An empty sub_pages list leaves subPageTabs empty, so no tab is selected.
        if (!subPageTabs.isEmpty()) {
            this.fragment.binding.tabLayout.selectTab((HiTabTopInfo) subPageTabs.get(0));
        }
    }
}
