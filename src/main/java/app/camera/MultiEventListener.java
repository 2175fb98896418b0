/*
 * Scan results and picker results both arrive at this one listener class. A scanned string becomes
 * a QREntity. A valid code whose serial number is not yet in DeviceRepository opens the AP connect
 * screen and closes the model screen, while a known serial number shows an alert instead. onResult
 * either clears the register form's tips and message, or passes a non-empty picked string to the
 * share presenter.
 */
package app.camera;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.camera.CameraModelActivity;
import com.valterix.app.login.RegisterActivity;
import com.valterix.app.mine.ShareDetailActivity;
import com.valterix.entity.CameraEntity;
import com.valterix.entity.QREntity;
import com.valterix.model.DeviceRepository;

import java.io.Serializable;

import app.mine.logic.SharePresenter;
import androidx.activity.result.ActivityResultCallback;

import app.callback.Callback2;
import app.ui.binding.ActivityRegisterBinding;
import com.journeyapps.barcodescanner.ScanIntentResult;

/**
 * One object acts as result callback, picker listener and list notifier. `target` must be the type
 * the invoked callback casts to. `action` only matters in `onResult`.
 */
public final class MultiEventListener implements ActivityResultCallback<ScanIntentResult>, Callback2 {
    public final int action;
    public final Object target;

    public MultiEventListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ScanIntentResult result) {
        CameraModelActivity activity = (CameraModelActivity) target;
        QREntity entity = new QREntity(result.getContents());
        // A code that fails check() is ignored: no alert is shown and the model screen stays open.
        if (entity.check()) {
            DeviceRepository repository = DeviceRepository.INSTANCE;
            String sn = entity.sn;
            // Duplicates are detected by looking up the serial number in the repository's camera
            // map.
            if ((CameraEntity) repository.cameras.get(sn) != null) {
                activity.showAlert(activity.getString(2131886169), false);
            } else {
                ARouter.getInstance().build("/app/camera_connect_ap").withSerializable("extra", entity).navigation();
                // The model screen is finished after navigation starts, so it is no longer in the
                // back stack behind the connect screen.
                activity.finish();
            }
        }
    }

    @Override
    public final void onResult(Serializable contact) {
        // Case 1 ignores `contact`. Only the default case reads it, and reads it as a String.
        int i = action;
        Object obj = target;
        switch (i) {
            case 1: {
                ActivityRegisterBinding viewBinding = (ActivityRegisterBinding) ((RegisterActivity) obj).binding;
                // Each of the four input fields gets an empty tip with false, and the message text
                // is emptied, which clears every error shown on the register form.
                viewBinding.account.showTip("", false);
                ActivityRegisterBinding viewBinding2 = (ActivityRegisterBinding) ((RegisterActivity) obj).binding;
                viewBinding2.code.showTip("", false);
                ActivityRegisterBinding viewBinding3 = (ActivityRegisterBinding) ((RegisterActivity) obj).binding;
                viewBinding3.password.showTip("", false);
                ActivityRegisterBinding viewBinding4 = (ActivityRegisterBinding) ((RegisterActivity) obj).binding;
                viewBinding4.confirmPassword.showTip("", false);
                ActivityRegisterBinding viewBinding5 = (ActivityRegisterBinding) ((RegisterActivity) obj).binding;
                viewBinding5.messageText.setText("");
                break;
            }
            default: {
                String card = (String) contact;
                ShareDetailActivity activity = (ShareDetailActivity) obj;
                // TextUtils.isEmpty treats null as empty, so both null and "" skip the share edit.
                if (!TextUtils.isEmpty(card)) {
                    ((SharePresenter) activity.presenter).editShare2(card);
                }
                break;
            }
        }
    }
}
