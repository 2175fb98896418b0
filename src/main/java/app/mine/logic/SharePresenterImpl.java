/*
 * Lists, deletes and creates shares for a ShareView2. onResume fetches the list, and deleting
 * reloads it. Creating opens the new share's detail screen with the id the server returns. Every
 * request shows loading first and shows an alert on error.
 */
package app.mine.logic;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.config.Api;
import com.valterix.entity.BaseEntity;
import com.valterix.entity.ShareCreateEntity;
import com.valterix.entity.ShareEntity;
import com.valterix.entity.ShareListEntity;

import app.http.ApiCallback;
import app.http.RetrofitManager;
import app.ui3.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;

public final class SharePresenterImpl extends BasePresenter<ShareView2> implements SharePresenter2 {

    @Override
    public void onResume() {
        getView().showLoading();
        RetrofitManager.getService(Api.class).shareList().enqueue(new ApiCallback<ShareListEntity>(this) {
            @Override
            public void onSuccess(ShareListEntity body) {
                getView().hideLoading();
                // A null list becomes an empty one, so showShares never receives null.
                if (body.getList() != null){
                    getView().showShares(body.getList());
                }else {
                    getView().showShares(new ArrayList<>());
                }
            }

            @Override
            public void onError(IOException e, ShareListEntity body) {
                getView().hideLoading();
                getView().showAlert(e.getMessage(), false);
            }
        });
    }

    @Override
    public void deleteShare2(ShareEntity data) {
        getView().showLoading();
        RetrofitManager.getService(Api.class).deleteShare(data.getShare_id()).enqueue(new ApiCallback<BaseEntity>(this) {
            @Override
            public void onSuccess(BaseEntity body) {
                // Loading stays up here; onResume shows it again and hides it when the new list
                // arrives.
                onResume();
            }

            @Override
            public void onError(IOException e, BaseEntity body) {
                getView().hideLoading();
                getView().showAlert(e.getMessage(), false);
            }
        });
    }

    @Override
    public void createShare(String text) {
        getView().showLoading();
        RetrofitManager.getService(Api.class).createdShare(text).enqueue(new ApiCallback<ShareCreateEntity>(this) {
            @Override
            public void onSuccess(ShareCreateEntity body) {
                getView().hideLoading();
                // The result text is parsed as the id: "42" gives 42, while null or "abc" throws,
                // which is caught and leaves 0.
                int id = 0;
                try {
                    id = Integer.parseInt(body.getResult());
                }catch (Exception ignored) {

                }
                // Navigates even when parsing failed, so the detail screen can receive extra_id 0.
                ARouter.getInstance().build("/app/share_detail").withInt("extra_id", id).navigation();

            }

            @Override
            public void onError(IOException e, ShareCreateEntity body) {
                getView().hideLoading();
                getView().showAlert(e.getMessage(), false);
            }
        });
    }
}
