/*
 * Handles a tap on a sub-page card. With no network, it shows the non_network alert through the
 * adapter's outer task's fragment. Otherwise a "video" item routes to "/app/CameraPlayback" with
 * its url, and an "article" item routes to "/app/web" with its title and url. Items of any other
 * type, or of type null, do nothing.
 */
package explore;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.R;
import com.valterix.entity.ExploreContentEntity;

import app.util.DeviceUtils;

// 点击每行可以播放视频或者链接投稿
public final class SubPageItemClickListener implements View.OnClickListener {
    public final SubPageListSetupTask.Adapter adapter;
    public final ExploreContentEntity item;

    public SubPageItemClickListener(SubPageListSetupTask.Adapter adapter, ExploreContentEntity item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View v) {
        if (!DeviceUtils.isNetworkConnected(this.adapter.outer.fragment.getActivity())) {
            this.adapter.outer.fragment.showAlert(this.adapter.outer.fragment.getString(R.string.non_network), false);
        } else {
            if ("video".equals(this.item.getType())) {
                // EXTRA_TITLE is the literal "video" here, not the item's title, and these keys
                // are upper case while the web route's are lower case.
                ARouter.getInstance()
                        .build("/app/CameraPlayback")
                        .withString("EXTRA_TITLE", "video")
                        .withString("EXTRA_URL", this.item.getUrl())
                        .navigation();
            } else if ("article".equals(this.item.getType())){
                ARouter.getInstance()
                        .build("/app/web")
                        .withString("extra_title", this.item.getTitle())
                        .withString("extra_url", this.item.getUrl())
                        .navigation();
            }
        }
    }
}
