/*
 * Shows one remote media item and offers two actions on it. The title, URL, token and device IP
 * come from intent extras. The image is loaded with a bearer header only when the title extra is
 * "picture", and both action buttons receive the IP, the token and a file name taken from the URL.
 */
package com.valterix.app.gallery;

import android.view.Window;
import android.view.WindowManager;

import app.ui.binding.ThreeImageBinding;
import app.gallery.ui.PlaybackActionClickListener;
import app.gallery.ui.PlaybackSecondActionClickListener;
import app.gallery.ui.RemoteMediaContract;
import app.gallery.ui.RemoteMediaPresenter;
import app.gallery.ui.RemoteMediaView;
import app.util.ImageLoader;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;

import com.bumptech.glide.load.model.LazyHeaders;

@Route(path = "/app/playback_timeslice")
public class PlaybackTimeSliceActivity extends BaseActivity<ThreeImageBinding, RemoteMediaContract>
        implements RemoteMediaView {

    public static final int defaultValue = 0;

    @Override
    public final void initView() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        String type = getIntent().getStringExtra("EXTRA_TITLE");
        String url = getIntent().getStringExtra("EXTRA_URL");
        String bearerToken = getIntent().getStringExtra("EXTRA_TOKEN");
        String ip = getIntent().getStringExtra("EXTRA_IP");

        String[] urlArray = url.split("/");
        // The file name is the last path segment up to its first dot; for example,
        // ".../IMG_0012.JPG" becomes "IMG_0012", and a segment with no dot is kept whole.
        String fileName = urlArray[urlArray.length - 1].split("\\.")[0];
        LazyHeaders.Builder headerBuilder = new LazyHeaders.Builder();
        headerBuilder.addHeader("Authorization", "Bearer " + bearerToken);
        LazyHeaders bearerHeader = headerBuilder.build();

        // For any other type, imageFirst is left without an image.
        if (type.equals("picture")) {
            ImageLoader.load(binding.imageFirst, url, bearerHeader);
        }

        binding.imageSecond.setOnClickListener(new PlaybackActionClickListener(this, ip, bearerToken, fileName));
        binding.imageThird.setOnClickListener(new PlaybackSecondActionClickListener(this, ip, bearerToken, fileName));
    }

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(ThreeImageBinding.class, RemoteMediaPresenter.class);
    }

    @Override
    public final void onStartSetup() {
    }
}
