package app.camera;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.camera.QRScanActivity;
import com.valterix.app.mine.AutoSyncLoginActivity;
import com.valterix.view.CameraSettingsDialogView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

/**
 * Click handler for three unrelated screens, chosen by `action`: 0 toggles the scanner torch, 1
 * starts Google sign-in on the auto-sync login screen, and any other value handles the camera
 * settings dialog. `target` is typed as KeyEvent.Callback, which activities and views both
 * implement, and each branch casts it to the class it needs.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public MultiActionClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                final QRScanActivity activity = ((QRScanActivity) target);
                // The flag is flipped first and then the torch is set to the new value. Both
                // branches pass that same value, so a false flag becomes true and turns the torch
                // on.
                boolean enabled = !activity.torchEnabled;
                activity.torchEnabled = enabled;
                if (activity.torchEnabled) {
                    activity.barcodeView.getBarcodeView().setTorch(enabled);
                } else {
                    activity.barcodeView.getBarcodeView().setTorch(false);
                }
                break;
            }
            case 1: {
                final AutoSyncLoginActivity activity = ((AutoSyncLoginActivity) target);
                // Google sign-in asking for the e-mail, the two Drive scopes and a server auth code.
                GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                        .requestScopes(new Scope("https://www.googleapis.com/auth/drive.file"), new Scope("https://www.googleapis.com/auth/drive.appdata"))
                        .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com").build();
                // The sign-in result comes back to the activity with request code 10010, so the
                // activity's result handling must check that code.
                Intent intent = GoogleSignIn.getClient(activity, options).getSignInIntent();
                activity.startActivityForResult(intent, 10010);
                break;
            }
            default: {
                final CameraSettingsDialogView view2 = ((CameraSettingsDialogView) target);
                // When no listener is set, nothing navigates, but the dialog's root layout is
                // still hidden.
                CameraSettingsDialogView.CameraSettingsListener cameraSettingsListener = view2.listener;
                if (cameraSettingsListener != null) {
                    // A listener that is set is assumed to be a RemarkPayload, whose entity goes to
                    // the detail screen.
                    final RemarkPayload handler = (RemarkPayload) cameraSettingsListener;
                    ARouter arouter = ARouter.getInstance();
                    arouter.build("/app/camera_detail").withSerializable("extra", handler.entity).navigation();
                }
                view2.rootLayout.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
}
