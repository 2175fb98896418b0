/*
 * Each get call builds a new email-verify request for the stored address, with the cancelAccount
 * function.
 */
package app.ui2;

import com.valterix.config.Api;

import retrofit2.Call;

import app.callback.CallProvider;
import app.http.RetrofitManager;

public final class EmailVerifyRequest implements CallProvider {
    public final String email;

    @Override
    public Call get() {
        return RetrofitManager.getService(Api.class).emailVerify("cancelAccount", email);
    }

    public EmailVerifyRequest(String email) {
        this.email = email;
    }
}
