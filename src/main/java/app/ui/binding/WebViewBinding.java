/*
 * Inflates a layout with a LinearLayout root and binds a HiProgressBar, a HiToolbar and a WebView,
 * which inflate finds in that order before building the holder. Because inflate finishes all
 * lookups first, a returned binding has all three children. Any missing child aborts inflation
 * with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.valterix.view.HiProgressBar;
import com.valterix.view.HiToolbar;

import viewbinding.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HiProgressBar progressBar;

  @NonNull
  public final HiToolbar toolbar;

  @NonNull
  public final WebView webView;

  public WebViewBinding(@NonNull LinearLayout rootView, @NonNull HiProgressBar progressBar,
      @NonNull HiToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558467, null, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = 2131362394;
      HiProgressBar progressBar = (HiProgressBar) ViewFinder.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362573;
      HiToolbar toolbar = (HiToolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362719;
      // The WebView is the last lookup. If it is absent, the progress bar and toolbar have already
      // been found, and the message names only the WebView's resource.
      WebView webView = (WebView) ViewFinder.findChildViewById(id, rootView);
      if (webView == null) {
        break missingId;
      }

      // getRoot later returns this same root, which contains all three bound children.
      return new WebViewBinding((LinearLayout) rootView, progressBar, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
