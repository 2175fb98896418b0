/*
 * Runs one of two layout jobs, chosen by kind. Kind 0 shows a station-connect screen's action
 * button. Any other kind places three overlay views around the QR scanner's framing rectangle: two
 * just below its bottom edge, aligned left and right, and one above its top edge. Until the
 * scanner has computed that rectangle, the task reposts itself every 100 ms.
 */
package app.camera;

import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.valterix.app.camera.CameraConnectStaActivity;
import com.valterix.app.camera.QRScanActivity;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.ui.binding.FormScreenBinding;

public final class QRScanLayoutTask implements Runnable {
    public final int kind;
    public final AppCompatActivity target;

    public QRScanLayoutTask(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.target = appCompatActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((FormScreenBinding) ((CameraConnectStaActivity) this.target).binding).actionButton.setVisibility(View.VISIBLE);
                break;
            default:
                QRScanActivity qRScanActivity = (QRScanActivity) this.target;
                Rect framingRect = qRScanActivity.barcodeView.getBarcodeView().getFramingRect();
                // A null rectangle means the frame isn't known yet. The task retries every 100 ms,
                // with no limit, until it is.
                if (framingRect == null) {
                    qRScanActivity.barcodeView.postDelayed(new QRScanLayoutTask(qRScanActivity, 1), 100L);
                    break;
                } else {
                    int i = framingRect.top;
                    // Bottom edge of the frame: for example, top 200 and height 600 give 800, the
                    // top margin of both views below it.
                    int iHeight = framingRect.height() + i;
                    View viewFindViewById = qRScanActivity.findViewById(2131362176);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewFindViewById.getLayoutParams();
                    layoutParams.topMargin = iHeight;
                    layoutParams.leftMargin = framingRect.left;
                    viewFindViewById.setLayoutParams(layoutParams);
                    viewFindViewById.setVisibility(View.VISIBLE);
                    // Click handlers are attached only when placement succeeds, so they exist only
                    // after the frame is known.
                    viewFindViewById.setOnClickListener(new MultiActionClickListener(qRScanActivity, 0));
                    View viewFindViewById2 = qRScanActivity.findViewById(2131362183);
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) viewFindViewById2.getLayoutParams();
                    layoutParams2.topMargin = iHeight;
                    // Right-aligns the second view: a frame right edge of 900 minus a width of 120
                    // gives a left margin of 780.
                    layoutParams2.leftMargin = framingRect.right - viewFindViewById2.getWidth();
                    viewFindViewById2.setLayoutParams(layoutParams2);
                    viewFindViewById2.setVisibility(View.VISIBLE);
                    viewFindViewById2.setOnClickListener(new ActionClickListener(qRScanActivity, 1));
                    View viewFindViewById3 = qRScanActivity.findViewById(2131362679);
                    RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) viewFindViewById3.getLayoutParams();
                    // Puts the third view 16 dp above the frame: its top margin is the frame top
                    // minus its own height minus 16 dp converted to pixels.
                    layoutParams3.topMargin = (framingRect.top - viewFindViewById3.getHeight()) - AutoSizeUtils.dp2px(qRScanActivity, 16.0f);
                    viewFindViewById3.setLayoutParams(layoutParams3);
                    viewFindViewById3.setVisibility(View.VISIBLE);
                    break;
                }
        }
    }
}
