// Stand-in for razerdp BasePopup's BasePopupWindow: the popup is an android.app.Dialog holding the content view.
package razerdp.basepopup;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BasePopupWindow {
    private final Context context;
    private final Dialog dialog;
    private View contentView;
    private OnDismissListener dismissListener;

    public BasePopupWindow(Context context) {
        this.context = context;
        this.dialog = new Dialog(context) {
            @Override
            public void onBackPressed() {
                BasePopupWindow.this.onBackPressed();
            }
        };
        dialog.setOnDismissListener(d -> onDismiss());
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public Context getContext() {
        return context;
    }

    public View getContentView() {
        if (contentView == null) {
            contentView = onCreateContentView();
            dialog.setContentView(contentView);
        }
        return contentView;
    }

    public <T extends View> T findViewById(int id) {
        return getContentView().findViewById(id);
    }

    public void showPopupWindow() {
        getContentView();
        dialog.show();
    }

    /** Gets the Back key; true means the popup took it. By default the popup closes. */
    public boolean onBackPressed() {
        dismiss();
        return true;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    /** Runs when the popup closes, then the listener set with setOnDismissListener. */
    public void onDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public static abstract class OnDismissListener implements android.widget.PopupWindow.OnDismissListener {
    }
}
