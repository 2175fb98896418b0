/*
 * One click listener whose mode picks among three actions. Mode 0 flips select-all on the gallery
 * home screen and applies it to every entity in the grid of the current tab. Mode 1 asks the
 * message presenter to mark all messages read. Any other mode dismisses the firmware update dialog
 * and finishes its activity. The target is cast to the type its mode expects, so a mismatched
 * target and mode throws ClassCastException on click.
 */
package app.gallery.ui;

import android.app.Activity;
import android.view.View;

import app.ui.binding.TabPagerBinding;
import com.valterix.app.gallery.GalleryHomeActivity;
import com.valterix.app.mine.MessageActivity;
import com.valterix.entity.GalleryEntity;
import com.valterix.view.FirmwareUpdateDialog;
import app.mine.logic.MessagePresenter;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public final class ClickDispatcher implements View.OnClickListener{
    public final int mode;
    public final Object target;

    public ClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                GalleryHomeActivity ui = (GalleryHomeActivity) target;
                // The flipped flag drives both the label text and every entity's selection below,
                // keeping the two in step.
                ui.isTabbed = !ui.isTabbed;

                TabPagerBinding homeBinding = (TabPagerBinding) ui.binding;
                homeBinding.textFirst.setText(ui.getString(ui.isTabbed ? 2131886526 : 2131886525));
                // Finds the fragment of the page now shown in the view pager, then the grid of its
                // selected tab; only that grid's entities change.
                GalleryTabsFragment fragment = (GalleryTabsFragment) ui.binding.tabLayout.getFragments().get(ui.binding.viewPager.getCurrentItem());
                GalleryGridController gridFragment = (GalleryGridController) fragment.tabs.get(fragment.selectedTab);
                for (GalleryEntity entity : (ArrayList<GalleryEntity>) gridFragment.entities) {
                    entity.setSelect(ui.isTabbed);
                }
                // Rebinds the whole list, since any item's selection may have changed.
                gridFragment.adapter.notifyDataSetChanged();
                break;
            case 1:
                MessageActivity messageUi = (MessageActivity) target;
                int defaultValue = MessageActivity.DEFAULT_VALUE;
                ((MessagePresenter) messageUi.presenter).markAllRead();
                break;
            default:
                BasePopupWindow dialog = (FirmwareUpdateDialog) target;
                int defaultDuration = FirmwareUpdateDialog.DEFAULT_DURATION;
                // The dialog is dismissed before its context is cast to Activity and finished; a
                // non-Activity context would make that cast throw.
                dialog.dismiss();
                // The context may be null, so finish is called only when it is set.
                if (dialog.getContext() != null) {
                    ((Activity) dialog.getContext()).finish();
                }
                break;
        }
    }
}
