/*
 * Binds one layout resource to a typed holder for its LinearLayout root, a HiTabTopLayout and a
 * HiViewPager. inflate builds the tree, and bind fetches the tab layout and then the pager by ID,
 * throwing a NullPointerException that names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.valterix.view.tab.top.HiTabTopLayout;
import com.valterix.view.viewpager.HiViewPager;

import androidx.viewbinding.ViewBinding;
import viewbinding.ViewFinder;

/**
 * View binding for a layout holding a tab layout and a view pager.
 */
public final class TabTopPagerBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final HiTabTopLayout tabLayout;

	@NonNull
	public final HiViewPager viewPager;

	public TabTopPagerBinding(@NonNull LinearLayout rootLayout, @NonNull HiTabTopLayout tabLayout,
			@NonNull HiViewPager viewPager) {
		this.rootLayout = rootLayout;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

	@NonNull
	public static TabTopPagerBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates detached from any parent, so getRoot() must be attached by the caller.
		View root = inflater.inflate(2131558519, null, false);
		return bind(root);
	}

	@NonNull
	private static TabTopPagerBinding bind(@NonNull View rootView) {
		// These are the same tab layout and pager IDs as in BannerTabPagerBinding; that binding
		// performs only one extra lookup, for the banner.
		int viewId = 2131362505;
		HiTabTopLayout tabLayout = ViewFinder.findChildViewById(viewId, rootView);
		if (tabLayout == null) {
			throw missingId(2131362505, rootView);
		}
		viewId = 2131362708;
		HiViewPager viewPager = ViewFinder.findChildViewById(viewId, rootView);
		if (viewPager == null) {
			throw missingId(2131362708, rootView);
		}
		return new TabTopPagerBinding((LinearLayout) rootView, tabLayout, viewPager);
	}

	@NonNull
	private static NullPointerException missingId(int resId, @NonNull View rootView) {
		String resourceName = rootView.getResources().getResourceName(resId);
		return new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
