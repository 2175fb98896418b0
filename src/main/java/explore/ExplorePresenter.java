/*
 * Presenter contract for the explore screen, adding loadExplore to refetch.
 */
package explore;

import app.ui3.Presenter;

public interface ExplorePresenter extends Presenter<ExploreView> {

    void loadExplore();
}
