/*
 * Inflates one layout with no parent, checks that two LinearLayout children and a HiToolbar child
 * are present, and wraps the root and the two LinearLayouts in an immutable holder. inflate is the
 * entry point: it performs every lookup before calling the constructor, so a returned binding
 * never holds a null view. When any child is absent, control leaves the lookups and ends in one
 * exception that names that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.valterix.view.HiToolbar;

import viewbinding.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class DualPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearFirst;

  @NonNull
  public final LinearLayout linearSecond;

  public DualPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearFirst,
      @NonNull LinearLayout linearSecond) {
    this.rootView = rootView;
    this.linearFirst = linearFirst;
    this.linearSecond = linearSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DualPanelBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558432, null, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break exits this labelled block with id still holding the failing lookup's ID; on success
    // the return inside the block runs instead, so the code after the block is reached only on
    // failure.
    missingId: {
      id = 2131362213;
      LinearLayout linearFirst = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (linearFirst == null) {
        break missingId;
      }

      id = 2131362227;
      LinearLayout linearSecond = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (linearSecond == null) {
        break missingId;
      }

      id = 2131362573;
      HiToolbar toolbar = (HiToolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      return new DualPanelBinding((LinearLayout) rootView, linearFirst, linearSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
