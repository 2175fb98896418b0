/*
 * Runs one of two actions chosen by type. Type 0 opens the "/app/time_slice" route through ARouter
 * with EXTRA_IS_DEFAULT "1", then finishes the SortTimeSliceActivity. Any other value hides the
 * AccountActivity options layout and shows an AgeDialog whose callback is a NicknameCallback bound
 * to that activity. ToggleClickListener2 is the counterpart that passes "0" and toggles the layout
 * instead.
 */
package app.gallery.ui;

import android.view.View;

import app.mine.logic.NicknameCallback;
import app.ui.binding.ActivityAccountBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.gallery.SortTimeSliceActivity;
import com.valterix.app.mine.AccountActivity;
import com.valterix.common.component.BaseActivity;
import com.valterix.view.AgeDialog;

/** 处理 SortTimeSliceActivity 与 AccountActivity 中的点击：以 EXTRA_IS_DEFAULT="1" 打开时间切片页并关闭当前页，或隐藏选项布局并弹出 AgeDialog。 */
public final class MineClickListener implements View.OnClickListener {

  public final int type;
  public final BaseActivity activity;

  public MineClickListener(BaseActivity baseActivity, int type) {
    this.type = type;
    this.activity = baseActivity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    final int generator = this.type;
    final BaseActivity baseActivity = this.activity;
    switch (generator) {
      case 0:
        final SortTimeSliceActivity sortActivity = (SortTimeSliceActivity)baseActivity;
        final int defaultValue = SortTimeSliceActivity.defaultValue;
        sortActivity.getClass();
        ARouter.getInstance().build("/app/time_slice").withString("EXTRA_IS_DEFAULT", "1").navigation();
        // The new page is requested before this activity is finished.
        sortActivity.finish();
        return;
      default:
        final AccountActivity accountActivity = (AccountActivity) baseActivity;
        final int default_FLAG = AccountActivity.DEFAULT_FLAG;
        ((ActivityAccountBinding)accountActivity.binding).optionsLayout.setVisibility(View.INVISIBLE);
        new AgeDialog(accountActivity, new NicknameCallback(accountActivity)).showPopupWindow();
        return;
    }
  }
}
