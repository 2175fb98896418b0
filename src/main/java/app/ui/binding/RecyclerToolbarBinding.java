/*
 * Inflates a layout whose root must be a LinearLayout and binds its RecyclerView and HiToolbar
 * children, which inflate finds in that order before building the holder. Because every lookup
 * completes first, a constructed binding carries non-null children. Any absent child aborts
 * inflation with a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valterix.view.HiToolbar;

import viewbinding.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class RecyclerToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HiToolbar toolbar;

  public RecyclerToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull HiToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558434, null, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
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

      // The root is cast only after both children are found. So if the root is not a LinearLayout
      // and a child is also missing, the missing child is reported rather than a
      // ClassCastException.
      return new RecyclerToolbarBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
