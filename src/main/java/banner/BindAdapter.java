package banner;

import android.view.View;

import com.valterix.view.banner.core.HiBannerMo;

/**
 * Fills one banner page (the hi_banner_item_image view) from its model.
 */
public interface BindAdapter {
    void onBind(View itemView, HiBannerMo mo, int position);
}
