/*
 * Callback that asks a ShareManageActivity's presenter to create a share from the returned key,
 * falling back to the String given at construction when the key is null or empty.
 */
package app.mine.logic;

import android.text.TextUtils;

import com.valterix.app.mine.ShareManageActivity;
import com.valterix.common.component.BaseActivity;

import java.io.Serializable;

import app.callback.Callback2;

public final class MultiDispatcher implements Callback2 {
    public final int kind;
    public final Object owner;
    public final Object target;

    @Override
    public final void onResult(Serializable data) {
        BaseActivity activity = (ShareManageActivity) this.owner;
        String nickname = (String) this.target;
        String key = (String) data;
        int i = ShareManageActivity.DEFAULT_VALUE;
        activity.getClass();
        // The owner must be a ShareManageActivity, and both target and data must be Strings; for
        // example, data "" with target "abc" calls createShare("abc").
        if (!TextUtils.isEmpty(key)) {
            ((SharePresenter2) activity.presenter).createShare(key);
        } else {
            ((SharePresenter2) activity.presenter).createShare(nickname);
        }
    }

    public MultiDispatcher(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }
}
