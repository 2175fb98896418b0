/*
 * Forwards the String returned by a callback to the account activity's presenter as the new
 * nickname; a non-String result fails with ClassCastException.
 */
package app.mine.logic;

import com.valterix.app.mine.AccountActivity;

import java.io.Serializable;

import app.callback.Callback2;

public final class NicknameCallback implements Callback2<String> {
    public final AccountActivity activity;

    public NicknameCallback(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Serializable result) {
        this.activity.presenter.saveNickname((String) result);
    }
}
