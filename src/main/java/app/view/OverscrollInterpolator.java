/*
 * Eases overscroll motion with a viscous-fluid curve, and offers two helpers: converting dp to
 * pixels with the system display density, and checking whether a view is one of the common
 * scrolling types. viscousFluid scales its input by 8 and is steep at first, then flattens.
 * getInterpolation multiplies by NORMALIZE, the reciprocal of the curve's value at 1, so an input
 * of 0 maps to 0 and an input of 1 maps to exactly 1.
 */
package app.view;

import android.content.res.Resources;
import android.view.View;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

public final class OverscrollInterpolator implements Interpolator {
	public static final float density = Resources.getSystem().getDisplayMetrics().density;
	/**
	 * The curve at 1 is just under 1, so this factor is just above 1.
	 */
	private static final float NORMALIZE = 1.0F / viscousFluid(1.0F);

	static {
		viscousFluid(1.0F);
	}

	public static boolean isScrollable(View pView) {
		return pView instanceof AbsListView || pView instanceof ScrollView || pView instanceof ScrollingView || pView instanceof WebView || pView instanceof NestedScrollingChild || pView instanceof ViewPager || pView instanceof NestedScrollingParent;
	}

	// Viscous-fluid easing curve over the input range scaled by 8.
	public static float viscousFluid(float x) {
		x *= 8.0F;
		if (x < 1.0F) {
			// For an input of 0 this gives 0 - (1 - 1) = 0, so the curve starts at the origin.
			x -= 1.0F - (float) Math.exp((double) (-x));
		} else {
			// At a scaled x of 1 this gives 0.36787945, the same value the first branch reaches at
			// its upper end, so the curve has no jump.
			x = (1.0F - (float) Math.exp((double) (1.0F - x))) * 0.63212055F + 0.36787945F;
		}
		return x;
	}

	public static int dpToPx(float pValue) {
		// Adding 0.5 before truncation rounds non-negative values to the nearest pixel: 3 dp at
		// density 1.5 gives 4.5 + 0.5 = 5 px.
		return (int) (pValue * density + 0.5F);
	}

	public final float getInterpolation(float pDelta) {
		float val = viscousFluid(pDelta) * NORMALIZE;
		return val;
	}
}
