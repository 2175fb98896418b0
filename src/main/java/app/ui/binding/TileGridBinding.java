/*
 * Binds six HiTile children, a HiToolbar and a title TextView from a layout inflated with a
 * LinearLayout root. inflate walks the eight lookups in a fixed order, tiles first, and constructs
 * the binding only when all of them are found; otherwise it throws a NullPointerException naming
 * the first missing resource. The class only holds references and sets no content or listeners on
 * the tiles.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valterix.view.HiTile;
import com.valterix.view.HiToolbar;

import viewbinding.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class TileGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HiTile tileOne;

  @NonNull
  public final HiTile tileTwo;

  @NonNull
  public final HiTile tileThree;

  @NonNull
  public final HiTile tileFour;

  @NonNull
  public final HiTile tileFive;

  @NonNull
  public final HiTile tileSix;

  @NonNull
  public final HiToolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters run tileOne through tileSix, then the toolbar and the title, and inflate passes
   * them in the same order. Because the six tiles share a type, a swap would still compile and
   * bind the wrong tile.
   */
  public TileGridBinding(@NonNull LinearLayout rootView, @NonNull HiTile tileOne,
      @NonNull HiTile tileTwo, @NonNull HiTile tileThree, @NonNull HiTile tileFour,
      @NonNull HiTile tileFive, @NonNull HiTile tileSix, @NonNull HiToolbar toolbar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.tileOne = tileOne;
    this.tileTwo = tileTwo;
    this.tileThree = tileThree;
    this.tileFour = tileFour;
    this.tileFive = tileFive;
    this.tileSix = tileSix;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TileGridBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558433, null, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // For example, if tileOne to tileThree exist but tileFour is missing, the fourth lookup breaks
    // out with id holding tileFour's ID. tileFive and the later children are then never searched.
    missingId: {
      id = 2131362550;
      HiTile tileOne = (HiTile) ViewFinder.findChildViewById(id, rootView);
      if (tileOne == null) {
        break missingId;
      }

      id = 2131362551;
      HiTile tileTwo = (HiTile) ViewFinder.findChildViewById(id, rootView);
      if (tileTwo == null) {
        break missingId;
      }

      id = 2131362554;
      HiTile tileThree = (HiTile) ViewFinder.findChildViewById(id, rootView);
      if (tileThree == null) {
        break missingId;
      }

      id = 2131362557;
      HiTile tileFour = (HiTile) ViewFinder.findChildViewById(id, rootView);
      if (tileFour == null) {
        break missingId;
      }

      id = 2131362558;
      HiTile tileFive = (HiTile) ViewFinder.findChildViewById(id, rootView);
      if (tileFive == null) {
        break missingId;
      }

      id = 2131362559;
      HiTile tileSix = (HiTile) ViewFinder.findChildViewById(id, rootView);
      if (tileSix == null) {
        break missingId;
      }

      id = 2131362573;
      HiToolbar toolbar = (HiToolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362610;
      TextView titleText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      return new TileGridBinding((LinearLayout) rootView, tileOne, tileTwo, tileThree, tileFour,
          tileFive, tileSix, toolbar, titleText);
    }
    // The name is looked up through rootView's resources, which come from the context the inflater
    // used to build the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
