/*
 * A click listener with two separate actions chosen by type. A non-zero type opens an InputDialog
 * on ShareDetailActivity that uses one string as both title and hint, with a
 * ShareDetailNoOpListener for confirm and a MultiEventListener for the result. Type 0 validates
 * the RegisterActivity form, then sends either a register or a reset-password request, which
 * RegisterCallback handles.
 */
package app.ui2;

import android.text.TextUtils;
import android.view.View;

import com.valterix.app.login.RegisterActivity;
import com.valterix.app.mine.ShareDetailActivity;
import com.valterix.common.component.BaseActivity;
import com.valterix.config.Api;
import com.valterix.view.InputDialog;

import retrofit2.Call;

import app.camera.MultiEventListener;
import app.http.RetrofitManager;
import app.mine.logic.ShareDetailNoOpListener;

public final class RegisterShareClickListener implements View.OnClickListener {

    public final int type;

    public final BaseActivity activity;
    public RegisterShareClickListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        if (this.type != 0) {
            ShareDetailActivity activity = (ShareDetailActivity) this.activity;
            String string = activity.getString(2131886358);
            
            InputDialog dialog = new InputDialog(activity);
            dialog.title = string;
            dialog.hint = string;
            dialog.confirmListener = new ShareDetailNoOpListener();
            dialog.resultCallback = new MultiEventListener(activity, 2);
            dialog.showPopupWindow();
            return;
        }
        RegisterActivity activity2 = (RegisterActivity) this.activity;
        String value = activity2.binding.account.getValue();
        String value2 = activity2.binding.code.getValue();
        String value3 = activity2.binding.password.getValue();
        String value4 = activity2.binding.confirmPassword.getValue();
        // Checks run in form order and stop at the first problem, so only one tip shows at a time;
        // for example, an empty code with an empty password shows only the code tip.
        if (TextUtils.isEmpty(value)) {
            activity2.binding.account.showTip(activity2.getString(2131886257), true);
            return;
        }
        if (TextUtils.isEmpty(value2)) {
            activity2.binding.code.showTip(activity2.getString(2131886191), true);
            return;
        }
        if (TextUtils.isEmpty(value3)) {
            activity2.binding.password.showTip(activity2.getString(2131886463), true);
            return;
        }
        if (TextUtils.isEmpty(value4)) {
            activity2.binding.confirmPassword.showTip(activity2.getString(2131886217), true);
            return;
        }
        // Compared only once both passwords are non-empty; a mismatch puts the tip on the confirm
        // field and sends nothing.
        if (!value3.equals(value4)) {
            activity2.binding.confirmPassword.showTip(activity2.getString(2131886464), true);
            return;
        }
        activity2.showLoading();
        // Forgotten or edited passwords are reset; otherwise a new account is registered.
        Call userRegister = (!activity2.isForgetPassword && !activity2.isEditPassword) ? RetrofitManager.getService(Api.class).userRegister(value, value2, value3) : RetrofitManager.getService(Api.class).resetPassword(value, value2, value3);
        // The account and password go to RegisterCallback so that it can log in with them once the
        // request succeeds; the verification code is not passed on.
        userRegister.enqueue(new RegisterCallback(activity2, activity2.presenter, value, value3));
    }
}
