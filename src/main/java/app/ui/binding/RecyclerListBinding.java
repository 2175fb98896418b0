/*
 * Binds one layout resource whose root is a LinearLayout holding one required RecyclerView.
 * inflate builds the tree and passes its root to bind, which looks the list up by ID and throws a
 * NullPointerException naming that ID if it is absent. The list ID is the same one
 * ButtonListToolbarBinding and FormScreenBinding use for itemList.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import viewbinding.ViewFinder;

/**
 * View binding for a layout holding a single list.
 */
public final class RecyclerListBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final RecyclerView itemList;

	public RecyclerListBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView itemList) {
		this.rootLayout = rootLayout;
		this.itemList = itemList;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

	@NonNull
	public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflated without a parent, so the root stays detached until the caller adds getRoot()
		// somewhere.
		View root = inflater.inflate(2131558520, null, false);
		return bind(root);
	}

	@NonNull
	private static RecyclerListBinding bind(@NonNull View rootView) {
		int viewId = 2131362412;
		RecyclerView itemList = ViewFinder.findChildViewById(viewId, rootView);
		if (itemList == null) {
			throw missingId(2131362412, rootView);
		}
		// A root of any type other than LinearLayout throws ClassCastException at this cast.
		return new RecyclerListBinding((LinearLayout) rootView, itemList);
	}

	@NonNull
	private static NullPointerException missingId(int resId, @NonNull View rootView) {
		String resourceName = rootView.getResources().getResourceName(resId);
		return new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
