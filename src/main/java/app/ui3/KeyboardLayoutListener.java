package app.ui3;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.valterix.common.component.BaseActivity;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final BaseActivity activity;
	public final View contentView;

	public KeyboardLayoutListener(BaseActivity pActivity, View pContentView) {
		activity = pActivity;
		contentView = pContentView;
	}

	@Override
	public final void onGlobalLayout() {
		BaseActivity act = activity;
		Rect displayFrame = new Rect();
		View content = contentView;
		content.getWindowVisibleDisplayFrame(displayFrame);
		int frameBottom = displayFrame.bottom;
		// The content height follows the visible frame's bottom. contentHeight keeps the last
		// applied value, so an unchanged frame requests no further layout.
		if (frameBottom != act.contentHeight) {
			act.originalLayoutParams.height = frameBottom;
			content.requestLayout();
			act.contentHeight = frameBottom;
		}
	}
}
