/*
 * List fragment whose items and adapter VideoListSetupTask fills and sets on binding.itemList. For
 * that reason initViews does nothing.
 */
package explore;

import com.valterix.entity.ExploreContentEntity;

import java.util.ArrayList;

import adapter.BaseAdapter;
import app.ui.binding.RecyclerListBinding;
import app.ui3.BaseFragment;

public class VideoListFragment extends BaseFragment<RecyclerListBinding, Object> {
    /**
     * The adapter reads this list, which the setup task refills in place.
     */
    public final ArrayList items = new ArrayList();
    public BaseAdapter<ExploreContentEntity> adapter;

    @Override
    public BindingInfo getBindingInfo() {
        return new BindingInfo(RecyclerListBinding.class, VideoListPresenter.class);
    }

    @Override
    public void initViews() {

    }
}
