/*
 * Binds one layout resource to a holder that keeps only its LinearLayout root. bind still requires
 * the descendant whose ID the other bindings here bind as a HiToolbar, and throws a
 * NullPointerException naming it when it is absent. Callers that need that view must look it up
 * from getRoot().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import viewbinding.ViewFinder;

/**
 * View binding for a layout holding a toolbar.
 */
public final class ToolbarBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootLayout;

	public ToolbarBinding(@NonNull LinearLayout rootLayout) {
		this.rootLayout = rootLayout;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates detached from any parent, then hands the root to bind for the single check.
		View root = inflater.inflate(2131558439, null, false);
		return bind(root);
	}

	@NonNull
	private static ToolbarBinding bind(@NonNull View rootView) {
		// The toolbar is required by the layout but not kept as a field
		int viewId = 2131362573;
		if (ViewFinder.findChildViewById(viewId, rootView) == null) {
			throw missingId(2131362573, rootView);
		}
		// Only the root is passed on; the view found above is not kept, and a root that is not a
		// LinearLayout throws ClassCastException.
		return new ToolbarBinding((LinearLayout) rootView);
	}

	@NonNull
	private static NullPointerException missingId(int resId, @NonNull View rootView) {
		String resourceName = rootView.getResources().getResourceName(resId);
		return new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
