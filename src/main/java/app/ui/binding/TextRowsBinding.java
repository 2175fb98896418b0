/*
 * Binds an ImageView, a HiToolbar and three TextViews from an inflated layout whose root is a
 * LinearLayout. inflate resolves them in the order listed, stopping at the first absent one and
 * throwing a NullPointerException that names its resource; otherwise it hands all five views and
 * the root to the constructor. The fields are final and public, so callers read the views directly
 * and the set of views cannot change after inflation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valterix.view.HiToolbar;

import viewbinding.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class TextRowsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final HiToolbar toolbar;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  /**
   * The constructor only stores what it is given. The NonNull annotations are not checked at run
   * time here, so the non-null guarantee comes from building instances through inflate.
   */
  public TextRowsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull HiToolbar toolbar, @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull TextView textThird) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextRowsBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558435, null, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = 2131362186;
      ImageView imageView = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362573;
      HiToolbar toolbar = (HiToolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362637;
      TextView textFirst = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131362658;
      TextView textSecond = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131362664;
      TextView textThird = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (textThird == null) {
        break missingId;
      }

      // The argument order must match the constructor. The three TextViews are passed in the order
      // found, and swapping two of them would still compile because they share a type.
      return new TextRowsBinding((LinearLayout) rootView, imageView, toolbar, textFirst, textSecond,
          textThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
