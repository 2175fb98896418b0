/*
 * View contract that receives a loaded share detail for display.
 */
package app.mine.logic;

import com.valterix.entity.ShareDetailEntity;

import app.ui3.ViewHost;

public interface ShareView extends ViewHost<SharePresenter> {
    void showShareDetail(ShareDetailEntity shareDetailEntity);
}
