/*
 * Inflates a layout with a LinearLayout root and binds three ImageViews, while also requiring
 * three more children that it checks but does not keep: a view looked up without a cast, a
 * LinearLayout and a HiToolbar. inflate runs all six lookups before constructing the binding. The
 * first absent child aborts inflation with a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.valterix.view.HiToolbar;

import viewbinding.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class ThreeImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  public ThreeImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ImageView imageThird) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeImageBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558464, null, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = 2131362124;
      ImageView imageFirst = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131362153;
      ImageView imageSecond = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131362154;
      // No cast is applied here, so a view of any type with this ID satisfies the check; only its
      // presence matters.
      View imageThridView = ViewFinder.findChildViewById(id, rootView);
      if (imageThridView == null) {
        break missingId;
      }

      id = 2131362155;
      ImageView imageThird = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageThird == null) {
        break missingId;
      }

      id = 2131362214;
      // This LinearLayout is a child distinct from the root passed to the constructor; finding it
      // only confirms that the child exists.
      LinearLayout rootViewLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = 2131362573;
      HiToolbar toolbar = (HiToolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so if the layout's root is another type, inflation
      // fails with a ClassCastException even after every child check has passed.
      return new ThreeImageBinding((LinearLayout) rootView, imageFirst, imageSecond, imageThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
