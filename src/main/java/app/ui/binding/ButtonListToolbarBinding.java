/*
 * Binds one layout resource to a typed holder for its LinearLayout root, a HiButton, an ImageView,
 * a RecyclerView and a HiToolbar. inflate creates the view tree and passes its root to bind. bind
 * fetches the four children by ID in a fixed order and stops at the first one missing, so only a
 * fully resolved set reaches the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valterix.view.HiButton;
import com.valterix.view.HiToolbar;

import androidx.viewbinding.ViewBinding;
import viewbinding.ViewFinder;

/**
 * View binding for a layout holding a button, an image, a list and a toolbar.
 */
public final class ButtonListToolbarBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final HiButton actionButton;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final RecyclerView itemList;

	@NonNull
	public final HiToolbar toolbar;

	public ButtonListToolbarBinding(@NonNull LinearLayout rootLayout, @NonNull HiButton actionButton,
			@NonNull ImageView iconImage, @NonNull RecyclerView itemList,
			@NonNull HiToolbar toolbar) {
		this.rootLayout = rootLayout;
		this.actionButton = actionButton;
		this.iconImage = iconImage;
		this.itemList = itemList;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ButtonListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent, layout attributes that need a parent are not applied and nothing is
		// attached; the caller adds getRoot() to its own container.
		View root = inflater.inflate(2131558440, null, false);
		return bind(root);
	}

	@NonNull
	private static ButtonListToolbarBinding bind(@NonNull View rootView) {
		// Each lookup is null-checked before the next one runs, so a missing button is reported
		// even when later views are also absent.
		int viewId = 2131361909;
		HiButton actionButton = ViewFinder.findChildViewById(viewId, rootView);
		if (actionButton == null) {
			throw missingId(2131361909, rootView);
		}
		viewId = 2131362152;
		ImageView iconImage = ViewFinder.findChildViewById(viewId, rootView);
		if (iconImage == null) {
			throw missingId(2131362152, rootView);
		}
		viewId = 2131362412;
		RecyclerView itemList = ViewFinder.findChildViewById(viewId, rootView);
		if (itemList == null) {
			throw missingId(2131362412, rootView);
		}
		viewId = 2131362573;
		HiToolbar toolbar = ViewFinder.findChildViewById(viewId, rootView);
		if (toolbar == null) {
			throw missingId(2131362573, rootView);
		}
		return new ButtonListToolbarBinding((LinearLayout) rootView, actionButton, iconImage,
				itemList, toolbar);
	}

	@NonNull
	private static NullPointerException missingId(int resId, @NonNull View rootView) {
		String resourceName = rootView.getResources().getResourceName(resId);
		return new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
