/*
 * Fetches an ExploreEntity from the Res service through RetrofitManager and forwards the result to
 * the attached ExploreView. attachView starts one fetch right after attaching, through
 * ExploreCallback. loadExplore shows loading, fetches again and hides loading after either
 * outcome. Both paths need the view still attached, since each callback casts getView() directly.
 */
package explore;

import java.io.IOException;

import com.valterix.config.Res;
import com.valterix.entity.ExploreEntity;

import app.http.ApiCallback;
import app.http.RetrofitManager;
import app.ui3.BasePresenter;

public final class ExplorePresenterImpl extends BasePresenter<ExploreView> implements ExplorePresenter {

    @Override
    public void attachView(ExploreView view) {
        super.attachView((ExploreView) view);
        RetrofitManager.getService(Res.class)
                .explore()
                .enqueue(new ExploreCallback(this, this));
    }

    @Override
    public void loadExplore() {
        ((ExploreView) getView()).showLoading();
        // showError or showExploreData runs before hideLoading, so loading stays visible until the
        // view has updated.
        RetrofitManager.getService(Res.class).explore().enqueue(new ApiCallback<ExploreEntity>(this) {
            @Override
            public void onError(IOException exception, ExploreEntity response) {
                ((ExploreView) ExplorePresenterImpl.this.getView()).showError();
                ((ExploreView) ExplorePresenterImpl.this.getView()).hideLoading();
            }

            @Override
            public void onSuccess(ExploreEntity response) {
                ((ExploreView) ExplorePresenterImpl.this.getView()).showExploreData(response);
                ((ExploreView) ExplorePresenterImpl.this.getView()).hideLoading();
            }
        });
    }
}
