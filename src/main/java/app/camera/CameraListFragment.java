/*
 * Shows cameras in a two-column grid with drag-to-reorder and a spinning refresh icon. The
 * presenter calls showCameras, showEmpty, showProgress and hideProgress. One entities list is
 * shared by the adapter, the drag helper and the span lookup, so they must all see the same list
 * instance. initViews must run before any of these callbacks, because they use the animator,
 * adapter and drag helper it creates.
 */
package app.camera;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.valterix.entity.CameraEntity;
import com.valterix.model.DeviceRepository;

import java.util.ArrayList;

import adapter.MultiTypeAdapter;
import app.ui.binding.RelativeRecyclerBinding;
import drag.DragHelper;
import app.ui3.BaseFragment;

public class CameraListFragment extends BaseFragment<RelativeRecyclerBinding, CameraListContract> implements CameraListView {
    public static final int PAGE_SIZE;
    public MultiTypeAdapter<CameraEntity> adapter;
    public ObjectAnimator rotateAnimator;
    public DragHelper dragHelper;
    public boolean loggedIn = false;
    /**
     * The live backing list. It is cleared and refilled in place, never replaced, because the
     * adapter and drag helper keep references to it.
     */
    public final ArrayList entities = new ArrayList<>();

    static {
        PAGE_SIZE = 0;
    }

    @Override
    public final void showCameras(ArrayList arrayList, boolean z) {
        this.entities.clear();
        this.entities.addAll(arrayList);
        // Sorts ascending by each entity's sort value.
        this.entities.sort(new CameraSortComparator());
        // Only the sorted cameras count as sortable. For example, 3 sorted cameras and 2
        // repository cameras give a list of 6 with sortableCount 3, so the placeholder and the
        // later items fall outside that range.
        this.dragHelper.sortableCount = this.entities.size();
        this.entities.add(new CameraEntity(true));
        DeviceRepository cameraRepository = DeviceRepository.INSTANCE;
        // Appends a copy of the repository list, so later changes to the repository list do not
        // change entities.
        this.entities.addAll(new ArrayList(cameraRepository.allCameras));
        this.adapter.notifyDataSetChanged();
        // When z is true the refresh spin stops; cancelling also notifies the end listener added
        // in initViews.
        if (z) {
            ObjectAnimator objectAnimator = this.rotateAnimator;
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
        }
    }

    @Override
    public final void initViews() {
        // Counts as logged in only when a non-empty token is stored.
        this.loggedIn = !TextUtils.isEmpty(AppKvStore.getUser(UserKey.TOKEN));
        ObjectAnimator duration = ObjectAnimator.ofFloat(this.binding.toolbar.getRightImage1(), "rotation", 0.0f, 360.0f).setDuration(500L);
        this.rotateAnimator = duration;
        // A repeat count of -1 spins forever (0 to 360 degrees every 500 ms). The linear
        // interpolator keeps the speed constant across repeats.
        duration.setRepeatCount(-1);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
        this.rotateAnimator.addListener(new AnimationEndEnabler(this));
        this.binding.toolbar.getRightImage1().setOnClickListener(new RefreshClickListener(this));
        this.binding.toolbar.getRightImage2().setOnClickListener(new LoginClickListener(this, 0));
        this.binding.toolbar.getLeftImage1().setOnClickListener(new MainClickListener(this, 0));
        MultiTypeAdapter<CameraEntity> multiTypeAdapter = new MultiTypeAdapter<>(getActivity(), this.entities);
        this.adapter = multiTypeAdapter;
        // Binders are registered in order; each item is matched to a binder through that binder's
        // isForViewType check.
        multiTypeAdapter.addBinder(new CameraItemBinder(this));
        this.adapter.addBinder(new AddCameraItemBinder(this));
        this.adapter.addBinder(new CameraEntityViewBinder());
        // Two columns; the span lookup makes some items fill both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new CameraSpanSizeLookup(this));
        this.binding.recyclerView.setLayoutManager(gridLayoutManager);
        this.binding.recyclerView.setAdapter(this.adapter);
        // Gets the same list and adapter, so drags reorder entities directly.
        DragHelper dragHelper = new DragHelper(this.entities, this.adapter);
        this.dragHelper = dragHelper;
        // Attach the drag touch helper to the recycler view
        new ItemTouchHelper(dragHelper).attachToRecyclerView(this.binding.recyclerView);
    }

    /**
     * Turns drag on or off and swaps the toolbar icons. Only leaving edit mode refreshes the
     * adapter.
     */
    public final void setEditMode(boolean z) {
        this.dragHelper.enabled = z;
        if (z) {
            this.binding.toolbar.getLeftImage1().setImageResource(2131689512);
            this.binding.toolbar.getRightImage1().setVisibility(View.GONE);
            this.binding.toolbar.getRightImage2().setImageResource(2131689522);
            this.binding.toolbar.getRightImage2().setVisibility(View.VISIBLE);
            return;
        }
        this.binding.toolbar.getLeftImage1().setImageResource(2131689623);
        this.binding.toolbar.getRightImage1().setVisibility(View.VISIBLE);
        this.binding.toolbar.getRightImage2().setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The token is re-read on every start, so a login or logout made elsewhere shows up here.
        this.loggedIn = !TextUtils.isEmpty(AppKvStore.getUser(UserKey.TOKEN));
        if (DeviceRepository.INSTANCE.refreshing) {
            // If a repository refresh is already running, the icon starts spinning again to match
            // it.
            showEmpty();
        }
    }

    @Override
    public final BaseFragment.BindingInfo getBindingInfo() {
        // Pairs the view binding class with CameraPresenter2 as this fragment's presenter.
        return new BaseFragment.BindingInfo(RelativeRecyclerBinding.class, CameraPresenter2.class);
    }

    @Override
    public final void showEmpty() {
        this.rotateAnimator.start();
    }

    @Override
    public final void showProgress() {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void hideProgress() {
        // Ending progress also leaves edit mode, which refreshes the list.
        setEditMode(false);
    }
}
