/*
 * Inflates one layout into a LinearLayout root and collects three ImageViews, a RecyclerView and
 * four TextViews from it, also requiring a HiToolbar child that it does not keep. inflate resolves
 * the nine lookups in a fixed order, then passes the eight kept children and the root to the
 * constructor, and getRoot hands that root back. A missing child stops the sequence at that point
 * and surfaces as a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valterix.view.HiToolbar;

import viewbinding.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class RecyclerTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textView;

  public RecyclerTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull RecyclerView recyclerView, @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull TextView textThird, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.recyclerView = recyclerView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflater returns the layout's own root view,
    // unattached. The cast at the return expects that root to be a LinearLayout, so any other root
    // type fails there with a ClassCastException.
    View rootView = inflater.inflate(2131558431, null, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each break leaves id at the last value assigned. For example, if the three images and the
    // RecyclerView are found but the toolbar is not, id still holds the toolbar's ID when control
    // reaches the message lookup below.
    missingId: {
      id = 2131362149;
      ImageView imageFirst = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131362172;
      ImageView imageSecond = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131362199;
      ImageView imageThird = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageThird == null) {
        break missingId;
      }

      id = 2131362412;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362573;
      HiToolbar toolbar = (HiToolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362613;
      TextView textFirst = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131362614;
      TextView textSecond = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131362615;
      TextView textThird = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (textThird == null) {
        break missingId;
      }

      id = 2131362623;
      TextView textView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      return new RecyclerTextBinding((LinearLayout) rootView, imageFirst, imageSecond, imageThird,
          recyclerView, textFirst, textSecond, textThird, textView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
