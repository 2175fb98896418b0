/*
 * Click listener whose onClick only reads TimeSliceActivity.defaultMode and changes nothing.
 */
package app.gallery.ui;

import android.view.View;

import com.valterix.app.gallery.TimeSliceActivity;

/** TimeSliceActivity 中不做任何操作的点击监听。 */
public final class NoOpClickListener2 implements View.OnClickListener {

  @Override
  public final void onClick(View view) {
    final int defaultMode = TimeSliceActivity.defaultMode;
  }
}
