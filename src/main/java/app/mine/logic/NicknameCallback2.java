/*
 * Finishes a nickname change: on success it stores the new name locally and closes the activity;
 * on error it shows the message and stays open.
 */
package app.mine.logic;

import com.valterix.app.mine.NicknameActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.valterix.entity.BaseEntity;

import app.http.ApiCallback;
import app.ui3.BasePresenter;

import java.io.IOException;

public final class NicknameCallback2 extends ApiCallback<BaseEntity> {
    public final NicknameActivity activity;
    public final String nickname;
    public NicknameCallback2(NicknameActivity activity, BasePresenter presenter, String nickname) {
        super(presenter);
        this.activity = activity;
        this.nickname = nickname;
    }

    @Override
    public void onSuccess(BaseEntity body) {
        // The local name is written only after the server accepts the change, so a failed request
        // leaves the cached value alone.
        AppKvStore.setUser(UserKey.NAME, nickname);
        activity.hideLoading();
        activity.finish();
    }

    @Override
    public void onError(IOException e, BaseEntity body) {
        activity.showAlert(e.getMessage(), false);
        activity.hideLoading();
    }
}
