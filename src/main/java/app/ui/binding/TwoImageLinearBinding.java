/*
 * Binds two ImageViews and two LinearLayout children from a layout with a LinearLayout root, and
 * also requires a HiToolbar child that no field keeps. inflate finds the five children in order
 * (images, then containers, then the toolbar) and constructs the binding only if all of them
 * exist. The first absent child produces a NullPointerException naming its resource.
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

public final class TwoImageLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final LinearLayout linearFirst;

  @NonNull
  public final LinearLayout linearSecond;

  public TwoImageLinearBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull LinearLayout linearFirst,
      @NonNull LinearLayout linearSecond) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.linearFirst = linearFirst;
    this.linearSecond = linearSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoImageLinearBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558465, null, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = 2131362148;
      ImageView imageFirst = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131362161;
      ImageView imageSecond = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131362212;
      // A failed cast is handled differently from a missing view. If a view with this ID exists
      // but is not a LinearLayout, a ClassCastException is thrown instead of the
      // NullPointerException that names the resource.
      LinearLayout linearFirst = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (linearFirst == null) {
        break missingId;
      }

      id = 2131362219;
      LinearLayout linearSecond = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (linearSecond == null) {
        break missingId;
      }

      id = 2131362573;
      HiToolbar toolbar = (HiToolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // linearFirst and linearSecond have the same type as the root, so the root must come first,
      // as the constructor expects. The compiler would not catch a misordering among these three.
      return new TwoImageLinearBinding((LinearLayout) rootView, imageFirst, imageSecond,
          linearFirst, linearSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
