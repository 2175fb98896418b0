/*
 * Inflates a layout with a LinearLayout root and binds an ImageView, a HiTabTopLayout, two
 * TextViews and a HiViewPager, while also requiring a HiStatusPadding child that it does not keep.
 * inflate checks the six children in a fixed order and only then builds the holder, so the five
 * stored children and the root are never null in a returned binding. The tab layout and the pager
 * are exposed side by side; this class does not link them to each other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valterix.view.HiStatusPadding;
import com.valterix.view.tab.top.HiTabTopLayout;
import com.valterix.view.viewpager.HiViewPager;

import viewbinding.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final HiTabTopLayout tabLayout;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final HiViewPager viewPager;

  public TabPagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull HiTabTopLayout tabLayout, @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull HiViewPager viewPager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558516, null, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = 2131362174;
      ImageView imageView = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362498;
      // The status padding view is only checked for presence. A layout lacking it fails inflation
      // here, even though no field keeps it.
      HiStatusPadding statusPadding = (HiStatusPadding) ViewFinder.findChildViewById(id, rootView);
      if (statusPadding == null) {
        break missingId;
      }

      id = 2131362505;
      HiTabTopLayout tabLayout = (HiTabTopLayout) ViewFinder.findChildViewById(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131362629;
      TextView textFirst = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131362661;
      TextView textSecond = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131362708;
      HiViewPager viewPager = (HiViewPager) ViewFinder.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      return new TabPagerBinding((LinearLayout) rootView, imageView, tabLayout, textFirst,
          textSecond, viewPager);
    }
    // If two children are missing, only the earlier one in lookup order appears in this message.
    // For example, with both the tab layout and the pager absent, the tab layout is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
