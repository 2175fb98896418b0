/*
 * Gives the register screen final references to the toolbar, the four text inputs, the message
 * line and the submit button of one inflated activity_register tree. inflate finds each child by
 * id and hands it to the constructor by position. getRoot returns the detached top view for the
 * caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valterix.cam3.R;
import com.valterix.view.HiButton;
import com.valterix.view.HiInput2;
import com.valterix.view.HiToolbar;

/**
 * View binding of the register screen (activity_register): email, code, password and confirm
 * inputs, the message line and the submit button.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final HiToolbar toolbar;

    @NonNull
    public final HiInput2 account;

    @NonNull
    public final HiInput2 code;

    @NonNull
    public final HiInput2 password;

    @NonNull
    public final HiInput2 confirmPassword;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final HiButton submitButton;

    /**
     * Only stores the views. Nothing here validates or listens to them.
     */
    public ActivityRegisterBinding(@NonNull View rootView, @NonNull HiToolbar toolbar,
            @NonNull HiInput2 account, @NonNull HiInput2 code, @NonNull HiInput2 password,
            @NonNull HiInput2 confirmPassword, @NonNull TextView messageText,
            @NonNull HiButton submitButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.account = account;
        this.code = code;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.messageText = messageText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent leaves the tree unattached, and its root layout params are not resolved
        // against any container.
        View view = inflater.inflate(R.layout.activity_register, null, false);
        // Arguments bind by position: account takes inputEmail, code takes inputCode and password
        // takes inputPassword. confirmPassword takes inputPasswordAgain, messageText takes tvError
        // and submitButton takes btnLogin. All four inputs share one type, so a swapped argument
        // compiles and silently mixes up the fields.
        return new ActivityRegisterBinding(view, view.findViewById(R.id.toolbar),
                view.findViewById(R.id.inputEmail), view.findViewById(R.id.inputCode),
                view.findViewById(R.id.inputPassword), view.findViewById(R.id.inputPasswordAgain),
                view.findViewById(R.id.tvError), view.findViewById(R.id.btnLogin));
    }
}
