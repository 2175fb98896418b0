package explore;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valterix.R;
import com.valterix.entity.BannerEntity;
import com.valterix.view.banner.core.HiBannerMo;

import banner.BindAdapter;

/**
 * Fills each banner page of the page fragment: its thumbnail, and a tap that opens its link.
 */
public final class BannerBindAdapter implements BindAdapter {
    public final ExplorePageFragment fragment;

    public BannerBindAdapter(ExplorePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBind(View itemView, HiBannerMo mo, int position) {
        ImageView image = itemView.findViewById(R.id.iv_image);
        Glide.with(image).load(((BannerEntity) mo).getThumbnail()).into(image);
        image.setOnClickListener(new BannerClickListener(this.fragment, mo));
    }
}
