/*
 * Contract for the message detail presenter, adding loadDetail to the base Presenter.
 */
package app.splash;

import app.ui3.Presenter;

public interface MessageDetailPresenter extends Presenter<MessageDetailView> {

    /**
     * 加载消息详情并自动更新视图状态
     * @param messageId 消息ID
     */
    void loadDetail(String messageId);
}
