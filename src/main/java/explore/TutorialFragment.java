/*
 * Fragment for a "tutotial" explore tab. ExploreFragment sends it data through a delayed
 * UiUpdateTask, and initViews does nothing.
 */
package explore;

import app.ui.binding.TabTopPagerBinding;
import app.ui3.BaseFragment;

public class TutorialFragment extends BaseFragment<TabTopPagerBinding, Object> {
    public static final int initialPage = 0;

    @Override
    public BindingInfo getBindingInfo() {
        return new BindingInfo(TabTopPagerBinding.class, TutorialPresenter.class);
    }

    @Override
    public void initViews() {

    }
}
