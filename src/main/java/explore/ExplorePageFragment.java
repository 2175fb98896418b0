/*
 * Page fragment for a "recommand" explore tab. ExplorePageSetupTask fills its banner, tab layout
 * and pager later, so initViews does nothing.
 */
package explore;

import app.ui.binding.BannerTabPagerBinding;
import app.ui3.BaseFragment;

public class ExplorePageFragment extends BaseFragment<BannerTabPagerBinding, Object> {
    public static final int initialPosition = 0;

    @Override
    public BindingInfo getBindingInfo() {
        return new BindingInfo(BannerTabPagerBinding.class, ExplorePageFragmentPresenter.class);
    }

    @Override
    public void initViews() {

    }
}
