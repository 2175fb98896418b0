/*
 * Presenter contract for shares: delete one share, or create one from text.
 */
package app.mine.logic;

import com.valterix.entity.ShareEntity;

import app.ui3.Presenter;

public interface SharePresenter2 extends Presenter<ShareView2> {
    void deleteShare2(ShareEntity data);

    void createShare(String text);
}
