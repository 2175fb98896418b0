/*
 * Response handler for the logout request that only releases a latch, so the waiting
 * BackgroundTask can go on.
 */
package app.mine.logic;

import com.valterix.entity.BaseEntity;

import app.http.ApiCallback;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

public final class LogoutCallback extends ApiCallback<BaseEntity> {
    public final CountDownLatch latch;
    public LogoutCallback(UserInfoEditPresenter presenter, CountDownLatch latch) {
        super(presenter);
        this.latch = latch;
    }

    @Override
    public void onSuccess(BaseEntity body) {
        // Counted down on success and on error alike, so the latch.await in BackgroundTask returns
        // whichever way the call ends.
        latch.countDown();
    }

    @Override
    public void onError(IOException e, BaseEntity body) {
        latch.countDown();
    }
}
