/*
 * Binds one layout resource to a typed holder for its LinearLayout root, a HiEditText and a
 * HiToolbar. inflate creates the tree and hands its root to bind. bind finds the input and then
 * the toolbar by ID, throwing a NullPointerException that names the first missing one. The toolbar
 * ID matches the one the other toolbar bindings use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.valterix.view.HiEditText;
import com.valterix.view.HiToolbar;

import androidx.viewbinding.ViewBinding;
import viewbinding.ViewFinder;

/**
 * View binding for a layout holding a search input and a toolbar.
 */
public final class SearchBarBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final HiEditText searchInput;

	@NonNull
	public final HiToolbar toolbar;

	public SearchBarBinding(@NonNull LinearLayout rootLayout, @NonNull HiEditText searchInput,
			@NonNull HiToolbar toolbar) {
		this.rootLayout = rootLayout;
		this.searchInput = searchInput;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

	@NonNull
	public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
		View root = inflater.inflate(2131558436, null, false);
		return bind(root);
	}

	@NonNull
	private static SearchBarBinding bind(@NonNull View rootView) {
		// The input is looked up before the toolbar, so if both are missing, the input's ID is the
		// one in the message.
		int viewId = 2131362019;
		HiEditText searchInput = ViewFinder.findChildViewById(viewId, rootView);
		if (searchInput == null) {
			throw missingId(2131362019, rootView);
		}
		viewId = 2131362573;
		HiToolbar toolbar = ViewFinder.findChildViewById(viewId, rootView);
		if (toolbar == null) {
			throw missingId(2131362573, rootView);
		}
		return new SearchBarBinding((LinearLayout) rootView, searchInput, toolbar);
	}

	@NonNull
	private static NullPointerException missingId(int resId, @NonNull View rootView) {
		// getResourceName turns the integer ID into its package:type/entry name for the message,
		// and throws Resources.NotFoundException itself if the ID is unknown.
		String resourceName = rootView.getResources().getResourceName(resId);
		return new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
