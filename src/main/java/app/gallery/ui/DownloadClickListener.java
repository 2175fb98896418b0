/*
 * Handles the download button of a GalleryTabsFragment. An empty selection, or one containing any
 * folder, gets an alert. Otherwise edit mode is turned off on the hosting GalleryHomeActivity and
 * a DownloadDialog opens for the selected items. The dialog is stored on the fragment and given a
 * GalleryDismissListener, which reloads the list when the dialog closes.
 */
package app.gallery.ui;

import android.view.View;

import com.valterix.app.R;
import com.valterix.app.gallery.GalleryHomeActivity;
import com.valterix.entity.GalleryEntity;
import com.valterix.view.DownloadDialog;

import java.util.ArrayList;

/** 处理 GalleryTabsFragment 中下载按钮的点击：检查选中项后弹出下载弹窗。 */
public final class DownloadClickListener implements View.OnClickListener {

  public final GalleryTabsFragment presenter;

  public DownloadClickListener(GalleryTabsFragment galleryTabsFragment) {
    this.presenter = galleryTabsFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    final int default_TAB = GalleryTabsFragment.DEFAULT_TAB;
    final GalleryTabsFragment galleryTabsFragment = this.presenter;
    final ArrayList selectedEntities = galleryTabsFragment.getSelectedEntities();
    if (selectedEntities.isEmpty()) {
      galleryTabsFragment.showAlert(galleryTabsFragment.getString(R.string.txt_notdownload_item_none), false);
    } else {
      // 选中项中含文件夹时不允许下载
      for (int i = 0; i < selectedEntities.size(); ++i) {
        if (((GalleryEntity)selectedEntities.get(i)).isFolder()) {
          galleryTabsFragment.showAlert(galleryTabsFragment.getString(R.string.txt_notdownload_folder), false);
          // The first folder found ends the click with no dialog, even if other items are files.
          // For example, with three items and a folder at index 1, the loop stops at i = 1.
          return;
        }
      }
      ((GalleryHomeActivity)galleryTabsFragment.getActivity()).setEditMode(false);
      final DownloadDialog downloadDialog = new DownloadDialog(galleryTabsFragment.getActivity(), galleryTabsFragment.deviceName, selectedEntities);
      final GalleryDismissListener dismissListener = new GalleryDismissListener(galleryTabsFragment);
      downloadDialog.setOnDismissListener(dismissListener);
      // The open dialog is stored on the fragment so that the fragment's own code can reach it.
      galleryTabsFragment.downloadDialog = downloadDialog;
      downloadDialog.showPopupWindow();
    }
  }
}
