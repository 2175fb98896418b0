/*
 * Passes the explore request result to the presenter's view: an error calls showError, and success
 * hands the ExploreEntity to showExploreData.
 */
package explore;

import java.io.IOException;

import com.valterix.entity.ExploreEntity;

import app.http.ApiCallback;
import app.ui3.BasePresenter;

public final class ExploreCallback extends ApiCallback<ExploreEntity> {
    public final ExplorePresenterImpl presenter;

    /**
     * presenter is the object whose view is cast and called. basePresenter goes to ApiCallback;
     * attachView passes the same object for both.
     */
    public ExploreCallback(ExplorePresenterImpl presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onError(IOException exception, ExploreEntity response) {
        ((ExploreView) presenter.getView()).showError();
    }

    @Override
    public void onSuccess(ExploreEntity response) {
        ((ExploreView) presenter.getView()).showExploreData(response);
    }
}
