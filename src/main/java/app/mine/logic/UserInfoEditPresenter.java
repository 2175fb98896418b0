/*
 * Edits account details held in the local store and on the server. onStart shows the stored name,
 * age and sex without any request. Each edit sends name, gender and one more value together, built
 * from stored values plus the new one, and writes locally only after the server accepts. logout
 * hands the blocking sign-out to BackgroundTask.
 */
package app.mine.logic;

import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.valterix.common.util.HiScheduler;
import com.valterix.config.Api;
import com.valterix.entity.BaseEntity;

import app.http.ApiCallback;
import app.http.RetrofitManager;
import app.ui3.BasePresenter;

import java.io.IOException;

public final class UserInfoEditPresenter extends BasePresenter<AccountView> implements AccountPresenter{
    @Override
    public void onStart() {
        started = true;
        // Reads the local store only; anything not cached yet comes back as whatever
        // AppKvStore.getUser returns for a missing key.
        String name = AppKvStore.getUser(UserKey.NAME);
        String age = AppKvStore.getUser(UserKey.AGE);
        String sex = AppKvStore.getUser(UserKey.SEX);
        getView().showSubtitle(name);
        getView().showMessage(age);
        getView().showError(sex);
    }

    @Override
    public void updateAvatar(String gender) {
        getView().showLoading();
        String name = AppKvStore.getUser(UserKey.NAME);
        String age = AppKvStore.getUser(UserKey.AGE);

        RetrofitManager.getService(Api.class).editUserInfo(name, gender, age).enqueue(new ApiCallback<BaseEntity>(this) {
            @Override
            public void onSuccess(BaseEntity body) {
                AppKvStore.setUser(UserKey.SEX, gender);
                getView().showError(gender);
                getView().hideLoading();
            }

            @Override
            public void onError(IOException e, BaseEntity body) {
                getView().showAlert(e.getMessage(), false);
                getView().hideLoading();
            }
        });
    }

    @Override
    public void saveNickname(String nickname) {
        getView().showLoading();
        String name = AppKvStore.getUser(UserKey.NAME);
        String gender = AppKvStore.getUser(UserKey.SEX);
        RetrofitManager.getService(Api.class).editUserInfo(name, gender, nickname).enqueue(new ApiCallback<BaseEntity>(this) {
            @Override
            public void onSuccess(BaseEntity body) {
                // Stores the value under AGE and shows it in the message slot, the same slot
                // onStart fills from AGE.
                AppKvStore.setUser(UserKey.AGE, nickname);
                getView().showMessage(nickname);
                getView().hideLoading();
            }

            @Override
            public void onError(IOException e, BaseEntity body) {
                getView().showAlert(e.getMessage(), false);
                getView().hideLoading();
            }
        });
    }

    @Override
    public void logout() {
        // The task blocks in latch.await until the logout call ends, so it is run on
        // HiScheduler.IO rather than inline.
        getView().showLoading();
        HiScheduler.IO.execute(new BackgroundTask(this, 0));
    }
}
