/*
 * Runs one of two actions chosen by the constructor's type. Type 0 treats the target as a
 * GalleryTabsFragment and, when items are selected, opens a delete confirmation dialog. Any other
 * type treats the target as a MineFragment and asks its presenter to add a user. The target is
 * cast without a check, so the type and target given to the constructor must match or the click
 * throws ClassCastException.
 */
package app.gallery.ui;

import android.view.View;

import app.mine.logic.MineFragment;
import app.mine.logic.ShareDetailPresenter2;
import app.ui3.BaseFragment;
import com.valterix.app.R;
import com.valterix.view.HiDialog;

import java.util.ArrayList;

/** 处理 GalleryTabsFragment 中删除按钮的点击（弹出删除确认弹窗），以及 MineFragment 中添加用户的点击。 */
public final class DialogClickListener implements View.OnClickListener {

  /**
   * Picks the branch in onClick: 0 runs the gallery delete path, and every other value runs the
   * add-user path.
   */
  public final int type;
  public final BaseFragment target;

  public DialogClickListener(BaseFragment baseFragment, int n) {
    this.type = n;
    this.target = baseFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    final int generator = this.type;
    final BaseFragment baseFragment = this.target;
    switch (generator) {
      case 0:
        final GalleryTabsFragment galleryTabsFragment = (GalleryTabsFragment)baseFragment;
        final int default_TAB = GalleryTabsFragment.DEFAULT_TAB;
        final ArrayList selectedEntities = galleryTabsFragment.getSelectedEntities();
        // With an empty selection no dialog is built; the "no item" alert is shown instead.
        if (selectedEntities.isEmpty()) {
          galleryTabsFragment.showAlert(galleryTabsFragment.getString(R.string.txt_notdownload_item_none), false);
        } else {
          final HiDialog hiDialog = new HiDialog(galleryTabsFragment.getActivity());
          hiDialog.message = galleryTabsFragment.getString(R.string.str_delete_alert);
          // The positive button gets the selected list read above, and the negative button gets a
          // separate listener.
          final GalleryHomeClickListener positiveListener = new GalleryHomeClickListener(galleryTabsFragment, selectedEntities);
          hiDialog.positiveListener = positiveListener;
          hiDialog.negativeListener = new NoOpClickListener();
          hiDialog.positiveText = galleryTabsFragment.getString(R.string.txt_hi_positive);
          hiDialog.showPopupWindow();
        }
        return;
      default:
        final MineFragment mineFragment = (MineFragment)baseFragment;
        final int default_FLAG = MineFragment.defaultFlag;
        ((ShareDetailPresenter2)mineFragment.presenter).addUser();
        return;
    }
  }
}
