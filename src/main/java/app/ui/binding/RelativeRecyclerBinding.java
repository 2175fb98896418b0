/*
 * Binds a RecyclerView and a HiToolbar from a layout whose root is a RelativeLayout; inflate looks
 * both up, then wraps them together with the root. getRoot returns that RelativeLayout typed as
 * View, so callers can attach it without knowing its class. A missing child ends inflation with a
 * NullPointerException naming its resource, rather than producing a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valterix.view.HiToolbar;

import viewbinding.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class RelativeRecyclerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HiToolbar toolbar;

  public RelativeRecyclerBinding(@NonNull RelativeLayout rootView,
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
  public static RelativeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout parameters for the root, so the caller
    // that attaches it decides how it is sized.
    View rootView = inflater.inflate(2131558515, null, false);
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

      return new RelativeRecyclerBinding((RelativeLayout) rootView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
