/*
 * Calls the explore callbacks make on the screen: an error, or fetched data.
 */
package explore;

import com.valterix.entity.ExploreEntity;

import app.ui3.ViewHost;

public interface ExploreView extends ViewHost<ExplorePresenter> {

    void showError();

    void showExploreData(ExploreEntity exploreEntity);
}
