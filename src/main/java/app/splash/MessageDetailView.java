package app.splash;

import app.ui3.ViewHost;

/**
 * openJumpUrl is called only when the fetched message has a non-null jumpto.
 */
public interface MessageDetailView extends ViewHost<MessageDetailPresenter> {

    /**
     * 触发外部跳转（如果存在 jumpto）
     * @param jumpToUrl 跳转目标地址
     */
    void openJumpUrl(String jumpToUrl);

}
