package app.camera;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.camera.CameraModelActivity;
import com.valterix.app.login.RegisterActivity;
import com.valterix.app.mine.ShareDetailActivity;
import com.valterix.entity.CameraEntity;
import com.valterix.entity.QREntity;
import com.valterix.model.CameraRepository;
import com.google.android.exoplayer2.Player;

import java.io.Serializable;

import app.mine.logic.SharePresenter;
import app.picker.OnSelectedListener;
import app.ui.binding.ActivityRegisterBinding;
import listeners.ListenerList;
import scan.CodeScanResult;

/**
 * One object acts as result callback, picker listener and list notifier. `target` must be the type
 * the invoked callback casts to. `action` only matters in `onNameSelected`.
 */
public final class MultiEventListener implements androidx.activity.result.a_2, OnSelectedListener, ListenerList.Notifier {
    public final int action;
    public final Object target;

    public MultiEventListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void applyPlayerState(Object obj) {
        com.google.android.exoplayer2.t1_2 playbackState = (com.google.android.exoplayer2.t1_2) target;
        Player.c_2 listener = (Player.c_2) obj;
        // Each notified listener receives the value held by the target player state.
        listener.x(playbackState.f);
    }

    @Override
    public final void b(Object obj) {
        CameraModelActivity activity = (CameraModelActivity) target;
        CodeScanResult result = (CodeScanResult) obj;
        QREntity entity = new QREntity(result.contents);
        // Scan contents that fail `check()` are ignored without any message.
        if (entity.check()) {
            CameraRepository repository = CameraRepository.INSTANCE;
            String sn = entity.sn;
            // A serial number already in the repository raises an alert and stays on this screen.
            // A new one opens the access point screen and finishes this one, so Back does not
            // return here.
            if ((CameraEntity) repository.cameras.get(sn) != null) {
                activity.showAlert(activity.getString(2131886169), false);
            } else {
                ARouter.getInstance().build("/app/camera_connect_ap").withSerializable("extra", entity).navigation();
                activity.finish();
            }
        }
    }

    @Override
    public final void onNameSelected(Serializable contact) {
        int i = action;
        Object obj = target;
        switch (i) {
            // Action 1 clears all four register inputs and the tip text, and ignores the selected
            // value.
            case 1: {
                ActivityRegisterBinding viewBinding = (ActivityRegisterBinding) ((RegisterActivity) obj).binding;
                viewBinding.accountInput.setValue("", false);
                ActivityRegisterBinding viewBinding2 = (ActivityRegisterBinding) ((RegisterActivity) obj).binding;
                viewBinding2.codeInput.setValue("", false);
                ActivityRegisterBinding viewBinding3 = (ActivityRegisterBinding) ((RegisterActivity) obj).binding;
                viewBinding3.passwordInput.setValue("", false);
                ActivityRegisterBinding viewBinding4 = (ActivityRegisterBinding) ((RegisterActivity) obj).binding;
                viewBinding4.confirmPasswordInput.setValue("", false);
                ActivityRegisterBinding viewBinding5 = (ActivityRegisterBinding) ((RegisterActivity) obj).binding;
                viewBinding5.tipText.setText("");
                break;
            }
            default: {
                // Other actions expect a String. A null or empty selection leaves the share
                // unchanged.
                String card = (String) contact;
                ShareDetailActivity activity = (ShareDetailActivity) obj;
                if (!TextUtils.isEmpty(card)) {
                    ((SharePresenter) activity.presenter).editShare2(card);
                }
                break;
            }
        }
    }
}
