/*
 * On every global layout pass, measures how much of the screen bottom is covered, as the gap
 * between display height and the bottom of the visible window frame, and keeps the chat view's
 * bottom padding equal to that gap. When the padding already matches and the gap is non-zero, it
 * asks the WebView to scroll the focused element to the centre.
 */
package chatwindow;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.livechatinc.inappchat.ChatWindowViewImpl;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final ChatWindowViewImpl chatWindow;

    public final WebView webView;

    public KeyboardLayoutListener(ChatWindowViewImpl chatWindow, WebView webView) {
        super();
        this.chatWindow = chatWindow;
        this.webView = webView;
    }

    @Override
    public final void onGlobalLayout() {
        View contentView = ChatWindowViewImpl.e(this.chatWindow).getWindow().getDecorView();
        DisplayMetrics displayMetrics = this.chatWindow.getResources().getDisplayMetrics();
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);

        // Example: with heightPixels 2000 and a visible bottom of 1200, the height is 800. When
        // nothing covers the bottom, the two values match and give 0.
        int keyboardHeight = displayMetrics.heightPixels - rect.bottom;

        // setPadding triggers another layout pass. On that pass the padding matches, so the scroll
        // runs only after the resize has settled.
        if (this.chatWindow.getPaddingBottom() != keyboardHeight) {
            this.chatWindow.setPadding(
                    this.chatWindow.getPaddingLeft(),
                    this.chatWindow.getPaddingTop(),
                    this.chatWindow.getPaddingRight(),
                    keyboardHeight
            );
        } else if (keyboardHeight != 0) {
            this.webView.evaluateJavascript(
                    "if (document.activeElement) { document.activeElement.scrollIntoView({behavior: \"smooth\", block: \"center\", inline: \"nearest\"}); }",
                    null
            );
        }
    }
}
