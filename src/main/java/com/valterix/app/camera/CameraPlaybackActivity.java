/*
 * Shows a camera item full screen, either as a still image or as a video stream, depending on
 * whether the EXTRA_TITLE extra equals "picture". initView reads the title, URL and token from the
 * intent. The token is sent as a bearer Authorization header, through Glide headers for the image
 * or through an HTTP data source for ExoPlayer. Orientation decides the margins of the back
 * buttons and bottom controls; these are applied after setup and again in onConfigurationChanged.
 * The player is held in no field, so onStop and onDestroy reach it again through playerView.
 */
package com.valterix.app.camera;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.app.R;
import com.valterix.common.component.BaseActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.List;

import app.camera.DialogClickListener2;
import app.camera.CameraConnectView;
import app.camera.ViewAttachedPresenter;
import app.camera.MenuClickHandler;
import app.camera.OrientationDismissClickListener;
import app.camera.PlaybackStateListener;
import app.camera.QuarterSpeedClickListener;
import app.camera.HalfSpeedClickListener;
import app.camera.Speed10ClickListener;
import app.camera.Speed15ClickListener;
import app.camera.Speed20ClickListener;
import app.camera.HideViewClickListener;
import app.camera.ShowViewClickListener;

import app.ui.binding.CameraPlaybackBinding;

import com.bumptech.glide.load.model.LazyHeaders;

import app.util.ImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;

@Route(path = "/app/CameraPlayback")
public class CameraPlaybackActivity extends BaseActivity<CameraPlaybackBinding, Object> implements CameraConnectView {

    // 设置播放倍速
    public static void setPlaybackSpeed(ExoPlayer player, float speed) {
        PlaybackParameters playbackParameters = new PlaybackParameters(speed);
        player.setPlaybackParameters(playbackParameters);
    }

    @Override
    public final BaseActivity.ActivityInfo2 createInfo() {
        // Sets fullScreen on the info handed to BaseActivity. The margin methods below push views
        // away from the status bar by its height.
        BaseActivity.ActivityInfo2 info = new BaseActivity.ActivityInfo2(CameraPlaybackBinding.class, ViewAttachedPresenter.class);
        info.fullScreen = true;
        return info;
    }

    @Override
    public final void initView() {
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //获取相机联接的url
        String type = getIntent().getStringExtra("EXTRA_TITLE");
        // Both the image path and the video path use this URL and the token read on the next line.
        String cameraURL = getIntent().getStringExtra("EXTRA_URL");
        String token = getIntent().getStringExtra("EXTRA_TOKEN");
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        builder.addHeader("Authorization", "Bearer " + token);
        LazyHeaders requestHeaders = builder.build();
        //配置播放页面的样式
        if (type.equals("picture")) {
            // Only the picture branch shows backButton; the video branch uses the back button
            // inside the player controller instead.
            binding.backButton.setOnClickListener(new MenuClickHandler(this, 0));
            binding.backButton.setVisibility(View.VISIBLE);
            // The LazyHeaders built above make the image request carry the same bearer header as
            // the video requests.
            ImageLoader.load(binding.pictureView, cameraURL, requestHeaders);
        } else {
            //显示播放器,修改导航栏为黑色
            getWindow().setNavigationBarColor(Color.BLACK);

            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
            ExoPlayer player = playerBuilder.build();
            // The state listener is added before prepare, so it receives the player's first state
            // changes.
            PlaybackStateListener playbackStateListener = new PlaybackStateListener(this);
            player.addListener(playbackStateListener);
            // Setting the player on the view is the only reference kept. onStop and onDestroy read
            // it back with getPlayer.
            binding.playerView.setPlayer(player);

            // These controls are found inside playerView, so each id must exist in its controller
            // layout or setOnClickListener is called on null.
            View backView = binding.playerView.findViewById(R.id.back_btn);
            backView.setOnClickListener(new DialogClickListener2(this, 0));

            View closeView = binding.playerView.findViewById(R.id.iv_close);
            closeView.setOnClickListener(new OrientationDismissClickListener(this, 0));

            View speedSettingView = binding.playerView.findViewById(R.id.speeding_setting_view);
            TextView playSpeedSetting = binding.playerView.findViewById(R.id.play_speed_setting);
            //点击 1.0显示倍速的监听
            playSpeedSetting.setOnClickListener(new ShowViewClickListener(speedSettingView));
            // Tapping the open speed panel itself hides it again.
            speedSettingView.setOnClickListener(new HideViewClickListener(speedSettingView));
            View speedSetting20View = binding.playerView.findViewById(R.id.speeding_setting_20);
            // All five rate options, from 2.0 down to 0.25, get the same arguments: this activity,
            // the player, the speed label and the panel.
            speedSetting20View.setOnClickListener(new Speed20ClickListener(this, player, playSpeedSetting, speedSettingView));
            View speedSetting15View = binding.playerView.findViewById(R.id.speeding_setting_15);
            speedSetting15View.setOnClickListener(new Speed15ClickListener(this, player, playSpeedSetting, speedSettingView));
            View speedSetting10View = binding.playerView.findViewById(R.id.speeding_setting_10);
            speedSetting10View.setOnClickListener(new Speed10ClickListener(this, player, playSpeedSetting, speedSettingView));
            View speedSetting05View = binding.playerView.findViewById(R.id.speeding_setting_05);
            speedSetting05View.setOnClickListener(new HalfSpeedClickListener(this, player, playSpeedSetting, speedSettingView));
            View speedSetting025View = binding.playerView.findViewById(R.id.speeding_setting_025);
            speedSetting025View.setOnClickListener(new QuarterSpeedClickListener(this, player, playSpeedSetting, speedSettingView));
            //设置token的拦截器
            HashMap<String, String> httpHeaders = new HashMap<>();
            // Sent on every HTTP request made by data sources from the factory built below.
            httpHeaders.put("Authorization", "Bearer " + token);
            // version is declared here and set in both the try and the catch, so it is definitely
            // assigned when the User-Agent is built.
            String packageName = this.getPackageName(), version;
            try {
                PackageInfo info = this.getPackageManager().getPackageInfo(packageName, 0);
                version = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package record falls back to a question mark, so the User-Agent can
                // still be formed.
                version = "?";
            }
            // Example: versionName 3.1 on Android 13 gives "Android/3.1 (Linux;Android 13) "
            // followed by the player library tag.
            String userAgent = "Android/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.18.7";

            HeaderDataSourceFactory dataSourceFactory = new HeaderDataSourceFactory(userAgent, httpHeaders);
            //创建媒体源
            MediaItem mediaItem = new MediaItem.Builder().setUri(cameraURL).build();
            // A progressive source with the default extractors reads a single container stream. It
            // is built for every URL but used only in the http branch.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory())
                    .createMediaSource(mediaItem);
            // Only URLs starting with http, which includes https, go through the header-carrying
            // source and show the loading view. Any other scheme is given to the player as a plain
            // MediaItem with its default sources, so no Authorization header is added.
            if (cameraURL.startsWith("http")) {
                showLoading();
                player.setMediaSource(mediaSource);
            } else {
                List<MediaItem> mediaItems = ImmutableList.of(mediaItem);
                player.setMediaItems(mediaItems);
            }
            // prepare must come after the source or items are set. play then starts playback once
            // enough data is buffered.
            player.prepare();
            player.play();
        }
        // Both margin methods run for either branch at start, for the current orientation.
        updateCameraMargins();
        updatePlayerMargins();
    }

    /**
     * Moves backButton clear of the status bar. In landscape the bar height becomes the left
     * margin and the top is 10dp; in portrait the two swap. Example: with a 24 px bar in portrait,
     * the left margin is 10dp in px and the top is 24 px. Any other orientation value leaves the
     * params unchanged.
     */
    public final void updateCameraMargins() {
        View cameraView = binding.backButton;

        int orientation = getResources().getConfiguration().orientation;
        int statusBarHeight = getStatusBarHeight();

        // The cast requires backButton's parent to be a RelativeLayout; another parent type throws
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cameraView.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.leftMargin = statusBarHeight;
            params.topMargin = AutoSizeUtils.dp2px(this, 10);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.leftMargin = AutoSizeUtils.dp2px(this, 10);
            params.topMargin = statusBarHeight;
        }
        cameraView.setLayoutParams(params);
    }

    /**
     * Applies the same landscape and portrait rule to the controller's back button and bottom
     * controls. It also hides the close icon in landscape and shows it in portrait; INVISIBLE
     * still keeps its space in the layout.
     */
    public final void updatePlayerMargins() {
        int orientation = getResources().getConfiguration().orientation;
        int statusBarHeight = getStatusBarHeight();

        View backButton = binding.playerView.findViewById(R.id.back_btn);
        RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.playerView.findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
            backParams.leftMargin = statusBarHeight;
            backParams.topMargin = AutoSizeUtils.dp2px(this, 10);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            backParams.leftMargin = AutoSizeUtils.dp2px(this, 10);
            backParams.topMargin = statusBarHeight;
            binding.playerView.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        }
        backButton.setLayoutParams(backParams);

        View bottomControlsLayout = binding.playerView.findViewById(R.id.bottom_controls_layout);
        // The bottom controls sit in a LinearLayout, so they need a different LayoutParams cast
        // from the back button.
        LinearLayout.LayoutParams bottomControlsParams = (LinearLayout.LayoutParams) bottomControlsLayout.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bottomControlsParams.leftMargin = statusBarHeight;
            bottomControlsParams.topMargin = AutoSizeUtils.dp2px(this, 10);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            bottomControlsParams.leftMargin = AutoSizeUtils.dp2px(this, 10);
            bottomControlsParams.topMargin = statusBarHeight;
        }
        bottomControlsLayout.setLayoutParams(bottomControlsParams);
    }

    /**
     * Looks up the platform status_bar_height dimension by name. getIdentifier returns 0 for a
     * missing name, which leaves the result at 0 px.
     */
    public final int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * In landscape, back only requests portrait, so the first press rotates and a second press
     * leaves. After that the requested orientation stays locked to portrait.
     */
    @Override
    public void onBackPressed() {
        // 检查是否在横屏模式
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 切换到竖屏模式
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // 调用系统默认的返回处理
            super.onBackPressed();
        }
    }

    @Override
    public void onStartSetup() {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // This runs only for changes listed in the activity's configChanges; otherwise the
        // activity is recreated and initView runs again.
        super.onConfigurationChanged(newConfig);
        // 更新组件的布局
        updateCameraMargins();
        updatePlayerMargins();
    }


    @Override
    public void onStop() {
        super.onStop();
        Player player = binding.playerView.getPlayer();
        // && binds tighter than ||, so each half checks player for null on its own. stop is called
        // only while the player is playing or loading, and it drops the prepared media.
        if (player != null && player.isPlaying() || player != null && player.isLoading()) {
            player.stop();
        }
    }

    @Override
    public void onDestroy() {
        Player player = binding.playerView.getPlayer();
        if (player != null) {
            // The player is detached from the view before release, so the view never holds a
            // released player.
            binding.playerView.setPlayer(null);
            player.release();
        }
        super.onDestroy();
    }

    // 携带 User-Agent 与请求头的 HTTP 数据源工厂
    public static final class HeaderDataSourceFactory implements DataSource.Factory {
        /**
         * Holds the shared settings; each createDataSource call builds a new DefaultHttpDataSource
         * from them.
         */
        public final DefaultHttpDataSource.Factory builder;

        public HeaderDataSourceFactory(String userAgent, HashMap<String, String> headers) {
            builder = new DefaultHttpDataSource.Factory();
            builder.setUserAgent(userAgent);
            // These properties are sent on every request of data sources created afterwards.
            builder.setDefaultRequestProperties(headers);
        }

        @Override
        public DataSource createDataSource() {
            return builder.createDataSource();
        }
    }
}
