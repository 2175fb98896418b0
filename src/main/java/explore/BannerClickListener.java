/*
 * Handles a tap on one banner page. If the device reports no network, it shows the non_network
 * alert on the owning fragment. Otherwise the banner's method field decides: "inApp" routes to
 * "/app/web" with the banner url as extra_url, and "browser" starts a VIEW intent on that url. Any
 * other method, including null, does nothing. The banner must be a BannerEntity, because it is
 * cast to one.
 */
package explore;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.R;
import com.valterix.entity.BannerEntity;
import com.valterix.view.banner.core.HiBannerMo;

import app.util.DeviceUtils;

public final class BannerClickListener implements View.OnClickListener {
    public final ExplorePageFragment fragment;
    public final HiBannerMo banner;

    public BannerClickListener(ExplorePageFragment fragment, HiBannerMo banner) {
        this.fragment = fragment;
        this.banner = banner;
    }

    public void onClick(View v) {
        if (!DeviceUtils.isNetworkConnected(this.fragment.getActivity())) {
            this.fragment.showAlert(this.fragment.getString(R.string.non_network), false);
        } else {
            BannerEntity bannerItem = (BannerEntity) this.banner;
            String method = bannerItem.getMethod();
            if ("inApp".equals(method)) {
                ARouter.getInstance()
                        .build("/app/web")
                        .withString("extra_url", bannerItem.getUrl())
                        .navigation();
            } else if ("browser".equals(method)) {
                // Parses the url with Uri.parse and lets the system pick the activity that opens
                // it; startActivity is called on the fragment.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(bannerItem.getUrl()));
                this.fragment.startActivity(intent);
            }
        }
    }
}
