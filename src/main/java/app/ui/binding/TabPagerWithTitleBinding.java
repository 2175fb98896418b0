/*
 * Binds one layout resource to a typed holder for its LinearLayout root plus a RelativeLayout
 * header panel, a LinearLayout content panel, a HiTabTopLayout, a TextView title and a
 * HiViewPager. inflate builds the tree and bind resolves the five children by ID in the order
 * written, throwing a NullPointerException for the first one absent. The tab layout and pager IDs
 * are the same ones BannerTabPagerBinding and TabTopPagerBinding use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valterix.view.tab.top.HiTabTopLayout;
import com.valterix.view.viewpager.HiViewPager;

import androidx.viewbinding.ViewBinding;
import viewbinding.ViewFinder;

/**
 * View binding for a layout holding panels, a tab layout, a title and a view pager.
 */
public final class TabPagerWithTitleBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final RelativeLayout headerPanel;

	@NonNull
	public final LinearLayout contentPanel;

	@NonNull
	public final HiTabTopLayout tabLayout;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final HiViewPager viewPager;

	/**
	 * Stores the six views without checks. Only bind guarantees they are non-null, so direct
	 * callers must pass real views.
	 */
	public TabPagerWithTitleBinding(@NonNull LinearLayout rootLayout,
			@NonNull RelativeLayout headerPanel, @NonNull LinearLayout contentPanel,
			@NonNull HiTabTopLayout tabLayout, @NonNull TextView titleText,
			@NonNull HiViewPager viewPager) {
		this.rootLayout = rootLayout;
		this.headerPanel = headerPanel;
		this.contentPanel = contentPanel;
		this.tabLayout = tabLayout;
		this.titleText = titleText;
		this.viewPager = viewPager;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

	@NonNull
	public static TabPagerWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
		// A null parent and attachToRoot false give back the detached layout root, which bind then
		// inspects.
		View root = inflater.inflate(2131558518, null, false);
		return bind(root);
	}

	@NonNull
	private static TabPagerWithTitleBinding bind(@NonNull View rootView) {
		// The two panel lookups come first, so a layout missing a panel fails before the tab
		// layout or pager is looked up.
		int viewId = 2131362226;
		RelativeLayout headerPanel = ViewFinder.findChildViewById(viewId, rootView);
		if (headerPanel == null) {
			throw missingId(2131362226, rootView);
		}
		viewId = 2131362229;
		LinearLayout contentPanel = ViewFinder.findChildViewById(viewId, rootView);
		if (contentPanel == null) {
			throw missingId(2131362229, rootView);
		}
		viewId = 2131362505;
		HiTabTopLayout tabLayout = ViewFinder.findChildViewById(viewId, rootView);
		if (tabLayout == null) {
			throw missingId(2131362505, rootView);
		}
		viewId = 2131362657;
		TextView titleText = ViewFinder.findChildViewById(viewId, rootView);
		if (titleText == null) {
			throw missingId(2131362657, rootView);
		}
		viewId = 2131362708;
		HiViewPager viewPager = ViewFinder.findChildViewById(viewId, rootView);
		if (viewPager == null) {
			throw missingId(2131362708, rootView);
		}
		// The root must be a LinearLayout; otherwise this cast throws ClassCastException once all
		// five children are found.
		return new TabPagerWithTitleBinding(
				(LinearLayout) rootView, headerPanel, contentPanel, tabLayout, titleText, viewPager);
	}

	@NonNull
	private static NullPointerException missingId(int resId, @NonNull View rootView) {
		String resourceName = rootView.getResources().getResourceName(resId);
		return new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
