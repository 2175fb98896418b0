/*
 * List fragment for one sub page. SubPageListSetupTask fills items and sets adapter on
 * binding.listView, which is why initViews does nothing.
 */
package explore;

import com.valterix.entity.ExploreContentEntity;

import java.util.ArrayList;

import adapter.BaseAdapter;
import app.ui.binding.ListItemBinding;
import app.ui3.BaseFragment;

public class SubPageFragment extends BaseFragment<ListItemBinding, Object> {
    /**
     * The adapter reads this list, which is refilled in place.
     */
    public final ArrayList items = new ArrayList();
    public BaseAdapter<ExploreContentEntity> adapter;

    @Override
    public BindingInfo getBindingInfo() {
        return new BindingInfo(ListItemBinding.class, SubPagePresenter.class);
    }

    @Override
    public void initViews() {

    }
}
