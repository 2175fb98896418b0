/*
 * Click listener that calls LoginActivity.navigateAfterLogin with true, rather than the false that
 * UserInfoCallback passes after a completed login.
 */
package app.ui2;

import android.view.View;

import com.valterix.app.login.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onClick(View view) {
        LoginActivity.navigateAfterLogin(true);
    }
}
