/*
 * Shows a toast near the top of the screen for the given activity. When the layout inflater
 * service is available, it inflates a custom toast view and sets its text when the message is
 * non-empty. Otherwise it falls back to a standard text toast. The vertical offset is a third of
 * GContextInitializer.retryCount when that value is positive, and 100 dp otherwise.
 */
package app.ui3;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valterix.common.component.BaseActivity;

import me.jessyan.autosize.utils.AutoSizeUtils;
import app.startup.GContextInitializer;

public final class ToastTask implements Runnable {
	public final BaseActivity activity;
	public final String message;

	public ToastTask(BaseActivity pActivity, boolean pIsSystemBar, String pMessage) {
		activity = pActivity;
		message = pMessage;
	}

	@Override
	public final void run() {
		Context context = activity;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		Toast toast = new Toast(context);
		String msg = message;
		// Records whether the custom view was set, which decides whether the plain fallback toast
		// is needed.
		boolean isSystem = false;
		if (inflater != null) {
			View view = inflater.inflate(2131558679, null, false);
			TextView tv = view.findViewById(2131362694);
			if (!TextUtils.isEmpty(msg)) {
				tv.setText(msg);
			}
			toast.setView(view);
			isSystem = true;
		}
		if (!isSystem) {
			// 0 is Toast.LENGTH_SHORT.
			toast = Toast.makeText(context, msg, 0);
		}
		if (GContextInitializer.retryCount > 0) {
			// Integer division: a retryCount of 300 gives an offset of 100 pixels, and one of 2
			// gives 0.
			toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, GContextInitializer.retryCount / 3);
		} else {
			toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, AutoSizeUtils.dp2px(context, 100.0F));
		}
		toast.show();
	}
}
