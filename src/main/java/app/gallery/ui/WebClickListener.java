/*
 * Runs one of two actions chosen by type. Type 0 sets a TimeSliceActivity's viewMode to 2 and
 * refreshes its tabs. Any other value opens the "/app/web" route with an upload-list URL for a
 * DriverCameraEntity.
 */
package app.gallery.ui;

import android.view.View;

import app.startup.LocaleProvider;
import app.startup.RetrofitInitContext;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.gallery.TimeSliceActivity;
import com.valterix.entity.DriverCameraEntity;

/** 处理 TimeSliceActivity 中切换到第二种视图模式的点击，以及打开摄像头上传列表网页的点击。 */
public final class WebClickListener implements View.OnClickListener {

  public final int type;
  public final Object target;

  public WebClickListener(Object t, int n) {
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
        timeSliceActivity.viewMode = 2;
        timeSliceActivity.updateTabs();
        return;
      default:
        final DriverCameraEntity driverCameraEntity = (DriverCameraEntity)t;
        // The URL is userBaseUrl, then "/api/cameraUploadList", then the camera's sn and the
        // current language as query parameters. For sn ABC and language en, the path ends in
        // "/api/cameraUploadList?sn=ABC&lang=en".
        ARouter.getInstance().build("/app/web").withString("extra_url", RetrofitInitContext.userBaseUrl + "/api/cameraUploadList?sn=" + driverCameraEntity.getSn() + "&lang=" + LocaleProvider.getLanguage()).navigation();
        return;
    }
  }
}
