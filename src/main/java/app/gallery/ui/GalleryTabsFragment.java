/*
 * Fragment that owns four GalleryGridController tabs, all sharing one panel, and shows one of them
 * at a time. initViews reads the latest camera serial from the key-value store to fill deviceName
 * and deviceIp, builds the controllers, wires the panel clicks and selects tab 0. selectTab,
 * getSelectedEntities and setSelectionMode all act on the controller at selectedTab, which is
 * whichever tab selectTab last chose. getBindingInfo pairs the MultiListBinding layout with
 * DeleteGalleryPresenter.
 */
package app.gallery.ui;

import android.view.View;

import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.valterix.entity.CameraEntity;
import com.valterix.entity.GalleryEntity;
import com.valterix.model.DeviceRepository;
import com.valterix.view.DownloadDialog;

import java.util.ArrayList;

import app.camera.ActionClickListener3;
import app.camera.ActivityClickListener;
import app.camera.ConnectClickListener;
import app.ui.binding.MultiListBinding;
import app.ui3.BaseFragment;

/**
 * Gallery fragment with four tabs:
 * -- All
 * -- Delay
 * -- Picture
 * -- Video
 */
public class GalleryTabsFragment extends BaseFragment<MultiListBinding, GalleryView> implements GalleryPresenterContract {
    public static final int DEFAULT_TAB = 0;

    public final ArrayList tabs = new ArrayList<>();
    public int selectedTab;
    public boolean selectionMode;

    public String deviceIp;
    public String deviceName;
    public DownloadDialog downloadDialog;
    public final ArrayList pendingEntities = new ArrayList<>();
    /**
     * Reports attached only while a download dialog exists and is showing; before any dialog is
     * created it returns false.
     */
    @Override public final boolean isViewAttached() {  return downloadDialog != null && downloadDialog.isShowing(); }

    /**
     * Init the gallery tabs
     */
    @Override public final void initViews() {
        final String cameraSn = AppKvStore.getUser(UserKey.LATEST_SN);
        // The device name is looked up by camera serial in the token store and defaults to an
        // empty string; an unknown camera also gives an empty IP.
        deviceName = AppKvStore.tokenStore.getString(cameraSn, "");
        final CameraEntity camera = DeviceRepository.INSTANCE.getCamera(cameraSn);
        deviceIp = camera != null ? camera.getIp() : "";

        // Controllers are added in the order all, delay, picture, video, so indices 0 to 3 map to
        // those kinds. The delay tab uses the third text and list views and the picture tab the
        // second, while all four share fourthPanel.
        tabs.add(new GalleryGridController(getActivity(), binding.firstText, binding.firstList, binding.fourthPanel, "all", deviceName));
        tabs.add(new GalleryGridController(getActivity(), binding.thirdText, binding.thirdList, binding.fourthPanel, "delay", deviceName));
        tabs.add(new GalleryGridController(getActivity(), binding.secondText, binding.secondList, binding.fourthPanel, "picture", deviceName));
        tabs.add(new GalleryGridController(getActivity(), binding.fourthText, binding.fourthList, binding.fourthPanel, "video", deviceName));

        binding.firstPanel.setOnClickListener(new ActivityClickListener(this, 1));
        binding.thirdPanel.setOnClickListener(new ConnectClickListener(this, 1));
        binding.fifthPanel.setOnClickListener(new ActionClickListener3(this, 1));
        binding.sixthPanel.setOnClickListener(new FinishClickListener(this, 0));

        selectTab(DEFAULT_TAB);
    }

    /**
     * Switch gallery tab UI and corresponding list content
     */
    public final void selectTab(final int index) {
        selectedTab = index;
        // The loop is fixed at four to match the controllers added in initViews. Calling this
        // before initViews throws because tabs is empty, and an index outside 0 to 3 hides every
        // tab.
        for (int i = 0; i < 4; ++i) {
            final GalleryGridController m = (GalleryGridController) tabs.get(i);
            if (i == selectedTab) {
                m.setContentVisible(true);
            } else {
                m.setContentVisible(false);
            }
        }
    }

    /**
     * @return entities selected in the current tab
     */
    public final ArrayList getSelectedEntities() {
        // Returns a new list, so removing items from it leaves the controller's entities
        // untouched; an empty result means nothing is checked.
        final GalleryGridController controller = (GalleryGridController) tabs.get(selectedTab);
        final ArrayList selected = new ArrayList<>();
        for (GalleryEntity entity : (ArrayList<GalleryEntity>) controller.entities) {
            if (entity.isSelect()) {
                selected.add(entity);
            }
        }
        return selected;
    }

    /**
     * Set the selection mode of the current tab; entering it clears previous selections
     */
    public final void setSelectionMode(final boolean select) {
        selectionMode = select;

        // Only the current tab's selectMode changes; the other controllers keep their own flag.
        final GalleryGridController gm = (GalleryGridController) tabs.get(selectedTab);
        gm.selectMode = select;
        // Flags are reset only when selection mode is entered; leaving it keeps each entity's
        // selected flag.
        if (select) {
            for (GalleryEntity entity : (ArrayList<GalleryEntity>) gm.entities) {
                entity.setSelect(false);
            }
        }
        gm.adapter.notifyDataSetChanged();

        // The two panels swap: selection mode hides seventhPanel and shows secondPanel, and
        // leaving it does the reverse.
        if (selectionMode) {
            binding.seventhPanel.setVisibility(View.GONE);
            binding.secondPanel.setVisibility(View.VISIBLE);
        } else {
            binding.seventhPanel.setVisibility(View.VISIBLE);
            binding.secondPanel.setVisibility(View.GONE);
        }
    }

    @Override public final BindingInfo getBindingInfo() { return new BindingInfo(MultiListBinding.class, DeleteGalleryPresenter.class); }

}
