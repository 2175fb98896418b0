/*
 * Runs one of two actions chosen by type. Type 0 opens "/app/time_slice" with EXTRA_IS_DEFAULT "0"
 * and finishes the SortTimeSliceActivity. Any other value switches the AccountActivity options
 * layout between VISIBLE and INVISIBLE. It mirrors MineClickListener, which passes "1" and only
 * hides the layout.
 */
package app.gallery.ui;

import android.view.View;

import app.ui.binding.ActivityAccountBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.gallery.SortTimeSliceActivity;
import com.valterix.app.mine.AccountActivity;
import com.valterix.common.component.BaseActivity;

/** 处理 SortTimeSliceActivity 与 AccountActivity 中的点击：以 EXTRA_IS_DEFAULT="0" 打开时间切片页并关闭当前页，或切换选项布局的显示状态。 */
public final class ToggleClickListener2 implements View.OnClickListener {

  public final int type;
  public final BaseActivity activity;

  public ToggleClickListener2(BaseActivity baseActivity, int type) {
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
        ARouter.getInstance().build("/app/time_slice").withString("EXTRA_IS_DEFAULT", "0").navigation();
        sortActivity.finish();
        return;
      default:
        final AccountActivity accountActivity = (AccountActivity) baseActivity;
        final int default_FLAG = AccountActivity.DEFAULT_FLAG;
        // A visible layout becomes INVISIBLE, and any other state, including GONE, becomes
        // VISIBLE.
        if(((ActivityAccountBinding)accountActivity.binding).optionsLayout.getVisibility() == View.VISIBLE){
            ((ActivityAccountBinding)accountActivity.binding).optionsLayout.setVisibility(View.INVISIBLE);
        }else{
            ((ActivityAccountBinding)accountActivity.binding).optionsLayout.setVisibility(View.VISIBLE);
        }
        return;
    }
  }
}
