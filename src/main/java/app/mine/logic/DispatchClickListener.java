/*
 * Shared click handler whose kind code picks both the navigation route and the type the stored
 * target is cast to. Kind 0 opens the nickname page for an account activity, and any other kind
 * opens a share's detail page with extra_is_edit set.
 */
package app.mine.logic;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.mine.AccountActivity;
import com.valterix.entity.ShareEntity;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        // The target must match the kind, because a mismatched object fails with
        // ClassCastException at click time.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AccountActivity activity = (AccountActivity) obj;
                int i2 = AccountActivity.DEFAULT_FLAG;
                activity.getClass();
                ARouter.getInstance().build("/app/nickname").withString("extra", activity.currentValue).navigation();
                return;
            default:
                ShareEntity share = (ShareEntity) obj;
                ARouter.getInstance().build("/app/share_detail").withInt("extra_id", share.getShare_id()).withString("extra_is_edit", "1").navigation();
                return;
        }
    }
}
