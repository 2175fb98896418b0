/*
 * Runs one of two actions chosen by type. Type 0 sets a TimeSliceActivity's viewMode to 1 and
 * calls updateTabs. Any other value dismisses the target as an AgeDialog. WebClickListener's type
 * 0 does the same as type 0 here, but with viewMode 2.
 */
package app.gallery.ui;

import android.view.View;

import com.valterix.app.gallery.TimeSliceActivity;
import com.valterix.view.AgeDialog;

import razerdp.basepopup.BasePopupWindow;

/** 处理 TimeSliceActivity 中切换到第一种视图模式的点击，以及 AgeDialog 中调用 e() 的点击。 */
public final class TimeSliceClickListener implements View.OnClickListener {

  public final int type;
  public final Object target;

  public TimeSliceClickListener(Object t, int n) {
    this.type = n;
    this.target = t;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    final int generator = this.type;
    final Object t = this.target;
    switch (generator) {
      case 0:
        final TimeSliceActivity timeSliceActivity = (TimeSliceActivity)t;
        // The mode is stored before updateTabs is called.
        timeSliceActivity.viewMode = 1;
        timeSliceActivity.updateTabs();
        return;
      default:
        final BasePopupWindow basePopupWindow = (AgeDialog)t;
        final int default_SELECTION = AgeDialog.DEFAULT_SELECTION;
        basePopupWindow.dismiss();
        return;
    }
  }
}
