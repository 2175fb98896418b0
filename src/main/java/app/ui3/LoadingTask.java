/*
 * Shows a full-screen loading view inside the activity's overlay container, replacing any loading
 * view shown before. If the container reference is already cleared, it does nothing. With a custom
 * layout set, it inflates that layout and either shows the message on a translucent black backdrop
 * or hides the text when the message is empty. Otherwise it builds an MSMaterialLoading spinner
 * from dp sizes. The new view gets a click listener and is added to fill the container.
 */
package app.ui3;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valterix.common.component.BaseActivity;
import com.valterix.view.loading.MSMaterialLoading;

import loading.LoadingClickListener;
import loading.LoadingOverlay;
import app.util.DeviceUtils;

public final class LoadingTask implements Runnable {
	public final BaseActivity activity;
	public final String message;

	public LoadingTask(BaseActivity pActivity, String pMessage) {
		activity = pActivity;
		message = pMessage;
	}

	@Override
	public final void run() {
		LoadingOverlay instance = activity.systemBars;
		ViewGroup vg = instance.container.get();
		if (vg == null) {
			return;
		}
		if (instance.loadingView != null) {
			// Removing the old view first keeps at most one loading view in the container.
			vg.removeView(instance.loadingView);
			instance.loadingView = null;
		}
		if (LoadingOverlay.customLoadingLayout != null) {
			LayoutInflater inflater = LayoutInflater.from(vg.getContext());
			View v = inflater.inflate(2131558672, null);
			TextView tv = v.findViewById(2131362638);
			if (!TextUtils.isEmpty(message)) {
				tv.setText(message);
				tv.setVisibility(View.VISIBLE);
				v.setBackgroundColor(Color.parseColor("#66000000"));
			} else {
				tv.setVisibility(View.GONE);
			}
			instance.loadingView = v;
		} else {
			instance.loadingView = new MSMaterialLoading(vg.getContext(), DeviceUtils.dpToPx(vg.getContext(), 25), DeviceUtils.dpToPx(vg.getContext(), 25), DeviceUtils.dpToPx(vg.getContext(), 4), vg.getResources().getColor(2131099697));
		}

		// A view with a click listener is clickable, so touches stop at the overlay instead of
		// reaching the views beneath it.
		instance.loadingView.setOnClickListener(new LoadingClickListener());
		// -1 is MATCH_PARENT for both width and height.
		vg.addView(instance.loadingView, new ViewGroup.LayoutParams(-1, -1));
	}
}
