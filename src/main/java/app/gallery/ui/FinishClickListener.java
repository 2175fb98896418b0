/*
 * Runs one of two actions chosen by the constructor's type. Type 0 casts the target to
 * GalleryTabsFragment and selects tab index 3. Any other value casts it to ShareCameraActivity and
 * finishes that activity. The target is held as Object, so a mismatched type and target throws
 * ClassCastException on click.
 */
package app.gallery.ui;

import android.view.View;

import com.valterix.app.mine.ShareCameraActivity;

/** 处理 GalleryTabsFragment 中调用 selectTab(3) 的点击，以及 ShareCameraActivity 中关闭页面的点击。 */
public final class FinishClickListener implements View.OnClickListener {

  public final int type;
  public final Object target;

  public FinishClickListener(Object t, int n) {
    this.type = n;
    this.target = t;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    final int generator = this.type;
    final Object t = this.target;
    switch (generator) {
      case 0:
        final GalleryTabsFragment galleryTabsFragment = (GalleryTabsFragment)t;
        final int default_TAB = GalleryTabsFragment.DEFAULT_TAB;
        galleryTabsFragment.selectTab(3);
        return;
      default:
        final ShareCameraActivity shareCameraActivity = (ShareCameraActivity) t;
        final int default_VALUE = ShareCameraActivity.DEFAULT_VALUE;
        shareCameraActivity.finish();
        return;
    }
  }
}
