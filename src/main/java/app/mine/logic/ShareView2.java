/*
 * Screen contract for share management: the presenter hands it the share list.
 */
package app.mine.logic;

import com.valterix.entity.ShareEntity;

import app.ui3.ViewHost;

import java.util.List;

public interface ShareView2 extends ViewHost<SharePresenter2> {
    void showShares(List<ShareEntity> list);
}
