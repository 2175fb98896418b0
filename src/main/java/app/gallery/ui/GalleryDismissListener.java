/*
 * When the download popup closes, this listener calls setEditable(true) on the presenter of the
 * GalleryHomeActivity that hosts the fragment. getActivity() is read at dismiss time, so a
 * fragment that is already detached returns null there.
 */
package app.gallery.ui;

import com.valterix.app.gallery.GalleryHomeActivity;

import razerdp.basepopup.BasePopupWindow;

/** 处理 GalleryTabsFragment 中下载弹窗的关闭事件：调用 presenter 的 setEditable(true) 重新加载列表。 */
public final class GalleryDismissListener extends BasePopupWindow.OnDismissListener {

  public final GalleryTabsFragment presenter;

  public GalleryDismissListener(GalleryTabsFragment presenter) {
    this.presenter = presenter;
  }

  @Override // razerdp.basepopup.BasePopupWindow.OnDismissListener
  public final void onDismiss() {
      final GalleryHomeActivity activity = (GalleryHomeActivity)presenter.getActivity();
      activity.presenter.setEditable(true);
  }
}
