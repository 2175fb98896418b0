/*
 * Turns one layout resource into a typed holder for its LinearLayout root and three required
 * children: a HiBanner, a HiTabTopLayout and a HiViewPager. Callers use inflate, which builds the
 * view tree and hands its root to bind. bind looks each child up by ID and throws a
 * NullPointerException naming the first ID it cannot find, so every binding returned by inflate
 * has all fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.valterix.view.banner.HiBanner;
import com.valterix.view.tab.top.HiTabTopLayout;
import com.valterix.view.viewpager.HiViewPager;

import androidx.viewbinding.ViewBinding;
import viewbinding.ViewFinder;

/**
 * View binding for a layout holding a banner, a tab layout and a view pager.
 */
public final class BannerTabPagerBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final HiBanner banner;

	@NonNull
	public final HiTabTopLayout tabLayout;

	@NonNull
	public final HiViewPager viewPager;

	public BannerTabPagerBinding(@NonNull LinearLayout rootLayout, @NonNull HiBanner banner,
			@NonNull HiTabTopLayout tabLayout, @NonNull HiViewPager viewPager) {
		this.rootLayout = rootLayout;
		this.banner = banner;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

	@NonNull
	public static BannerTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with a null parent and attachToRoot false, so the result is the layout's own
		// root, detached from any container; the caller must place getRoot() itself.
		View root = inflater.inflate(2131558521, null, false);
		return bind(root);
	}

	@NonNull
	private static BannerTabPagerBinding bind(@NonNull View rootView) {
		// Lookups run in a fixed order (banner, tab layout, pager), so when several views are
		// missing only the first is reported.
		int viewId = 2131361894;
		HiBanner banner = ViewFinder.findChildViewById(viewId, rootView);
		if (banner == null) {
			throw missingId(2131361894, rootView);
		}
		viewId = 2131362505;
		HiTabTopLayout tabLayout = ViewFinder.findChildViewById(viewId, rootView);
		if (tabLayout == null) {
			throw missingId(2131362505, rootView);
		}
		viewId = 2131362708;
		HiViewPager viewPager = ViewFinder.findChildViewById(viewId, rootView);
		if (viewPager == null) {
			throw missingId(2131362708, rootView);
		}
		// The cast expects the layout's root to be a LinearLayout; any other root type throws
		// ClassCastException here, after every child check has passed.
		return new BannerTabPagerBinding((LinearLayout) rootView, banner, tabLayout, viewPager);
	}

	@NonNull
	private static NullPointerException missingId(int resId, @NonNull View rootView) {
		String resourceName = rootView.getResources().getResourceName(resId);
		return new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
