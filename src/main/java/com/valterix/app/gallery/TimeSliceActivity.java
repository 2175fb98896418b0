/*
 * Builds a time-slice editor for one gallery item. initView reads the item and the scale from the
 * intent, then creates one frame entity per stepped index into allItems, deriving each frame's
 * URLs, thumbnail path, local download path and a time label. rebuildDisplayList samples maxCount
 * of those frames, starting at currentIndex, into displayItems, which the horizontal preview
 * adapter shows. The index and count fields all start at the number of frames built. The adapter
 * must exist before any rebuild, because rebuilding notifies it. On resume, an "EXTRA_IS_DEFAULT"
 * extra switches the mode label once, and the intent is then replaced.
 */
package com.valterix.app.gallery;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.camera.ActionClickListener;
import app.camera.ActivityActionListener;
import app.camera.StepClickListener;
import app.camera.TabActionListener;
import app.camera.TimeSliceClickListener;
import app.camera.ToolbarActionListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.valterix.entity.GalleryEntity;
import com.valterix.model.DeviceRepository;

import app.ui.binding.TimeSliceBinding;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import com.bumptech.glide.load.model.LazyHeaders;

import app.startup.GContextInitializer;

import app.gallery.ui.HostView;
import app.gallery.ui.MessagePresenter;
import app.gallery.ui.OauthLoginClickListener;
import app.gallery.ui.SearchTextWatcher;
import app.gallery.ui.TimeSliceAdapter;
import app.gallery.ui.TimeSliceEndListener;
import app.gallery.ui.TimeSliceSeekListener;
import app.gallery.ui.TimeSliceStartListener;
import app.gallery.ui.WebClickListener;

import app.util.DeviceUtils;
import app.util.ImageLoader;

import app.ui.RangeSlider;

@Route(path = "/app/time_slice")
public class TimeSliceActivity extends BaseActivity<TimeSliceBinding, Object> implements HostView {
    public TimeSliceAdapter adapter;
    public GalleryEntity galleryEntity;
    public String ip;
    public String token;
    /**
     * The number of frames generated into allItems.
     */
    public int total = 0;
    /**
     * A zero-based start position in allItems, where sampling begins.
     */
    public int currentIndex = 0;
    /**
     * The exclusive end: the end date label reads allItems.get(endIndex - 1).
     */
    public int endIndex = 0;
    /**
     * Together with maxCount, this sets the sampling stride in rebuildDisplayList, which is
     * sourceCount / maxCount.
     */
    public int sourceCount = 0;
    public int maxCount = 0;
    public boolean isDefault = true;
    public final ArrayList<GalleryEntity> allItems = new ArrayList<>();
    /**
     * The sampled subset the preview adapter displays. It is cleared and refilled in place, so the
     * adapter keeps the same list object.
     */
    public final ArrayList<GalleryEntity> displayItems = new ArrayList<>();
    /**
     * Set to true at the start of each rebuildDisplayList.
     */
    public boolean updating = false;
    /**
     * Values 0 to 3 choose which tab indicator updateTabs shows. Any other value shows none.
     */
    public int viewMode;
    public LazyHeaders authHeaders = null;
    public static final int defaultMode = 0;

    @Override
    public final void onStartSetup() {
        DeviceUtils.bindProcessToNetwork(false);
    }

    @Override
    public final BaseActivity.ActivityInfo2 createInfo() {
        return new BaseActivity.ActivityInfo2(TimeSliceBinding.class, MessagePresenter.class);
    }

    /**
     * Turns a timestamp string into epoch milliseconds, reading it as GMT+8 in the form
     * "yyyy-MM-dd HH:mm:ss". A "T" separator becomes a space, and anything from the first "." on
     * (fractional seconds) is dropped. Null or empty input returns 0. If parsing fails, date keeps
     * its new Date() value, so the current time is returned.
     */
    public static long parseTime(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0L;
        }
        if (str.contains("T")) {
            str = str.replace("T", " ");
        }
        if (str.contains(".")) {
            str = str.substring(0, str.indexOf("."));
        }
        // The formatter is created once and cached in DeviceUtils.dateFormat, and later calls
        // reuse its GMT+8 zone.
        if (DeviceUtils.dateFormat == null) {
            DeviceUtils.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            DeviceUtils.dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        }
        Date date = new Date();
        try {
            String replace = str.replace("T", " ");
            date = DeviceUtils.dateFormat.parse(replace.split("\\.")[0]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    @Override
    public final void initView() {
        getWindow().addFlags(128);
        String latestSN = AppKvStore.getUser(UserKey.LATEST_SN);
        // The token is stored per camera serial number. If none is stored, the header becomes
        // "Bearer " with an empty token.
        this.token = AppKvStore.tokenStore.getString(latestSN, "");
        this.ip = DeviceRepository.INSTANCE.getCamera(latestSN).getIp();
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        builder.addHeader("Authorization", "Bearer " + this.token);
        this.authHeaders = builder.build();
        this.galleryEntity = (GalleryEntity) getIntent().getSerializableExtra("extra_gallery");
        GalleryScaleActivity.ScaleEntity scaleEntity = (GalleryScaleActivity.ScaleEntity) getIntent().getSerializableExtra("extra_scale");
        String thumbUri = this.galleryEntity.getThumbUri();
        // The slider background is "slider.jpg" in the thumbnail's own directory, for example
        // "a/thumbnail/x.jpg" becomes "a/thumbnail/slider.jpg". thumbUri must contain "/", because
        // lastIndexOf would return -1 and substring(0, -1) throws.
        ImageLoader.load(this.binding.sliderImage, thumbUri.substring(0, thumbUri.lastIndexOf("/")) + "/slider.jpg", 8, this.authHeaders);
        // scale must be in (0, 1] for step to be at least 1. For example, 0.25 gives step 4, so
        // frames 1, 5, 9 and so on are built up to the end index.
        int step = (int) (1.0f / scaleEntity.scale);
        // For "seq" items, frame names come from the cover path. For example
        // "a/thumbnail/x_y_0007.jpg" gives baseDir "a/thumbnail/" and the name parts x, y and
        // 0007. Each frame's number is padded to the width of the original number.
        if ("seq".equals(this.galleryEntity.getType())) {
            String cover = this.galleryEntity.getCover();
            if (cover.contains("/")) {
                String[] pathParts = cover.split("/");
                String baseDir = "";
                // Every segment but the last is joined back with its "/", so baseDir ends in a
                // slash and can take a file name directly.
                for (int part = 0; part < pathParts.length - 1; part++) {
                    baseDir = baseDir + pathParts[part] + "/";
                }
                String[] nameParts = pathParts[pathParts.length - 1].split("\\.")[0].split("_");
                // Only names with exactly three underscore parts produce frames. Otherwise
                // allItems stays empty.
                if (nameParts.length == 3) {
                    for (int index = 1; index <= this.galleryEntity.getTimelapse_end_index(); index += step) {
                        GalleryEntity galleryEntity = new GalleryEntity();
                        galleryEntity.setIndex(index);
                        galleryEntity.setType("jpg");
                        galleryEntity.setIp(this.galleryEntity.getIp());
                        galleryEntity.setId(this.galleryEntity.getId());
                        String fileName = nameParts[0] + "_" + nameParts[1] + "_" + DeviceUtils.zeroPad(nameParts[2].length(), index);
                        galleryEntity.setCover(baseDir + fileName + ".jpg");
                        // The full-size URL drops every "thumbnail/" and has no extension. For
                        // example "a/thumbnail/x_y_0005" becomes "a/x_y_0005".
                        galleryEntity.setUrl((baseDir + fileName).replace("thumbnail/", ""));
                        galleryEntity.setSourceDownloadPath(new File(GContextInitializer.application.getFilesDir(), "download/IMG_" + fileName + ".jpg").getPath());
                        // Sequence frames all carry the parent item's date. Only the picture
                        // branch below computes a time for each frame.
                        galleryEntity.setDate(this.galleryEntity.getDate());
                        this.allItems.add(galleryEntity);
                    }
                }
            }
        } else {
            // For other types, names come from the URL, for example "a/folder/x_0001.jpg". At
            // least three segments are needed so the folder name (the second-to-last segment)
            // exists, and the file name must split into exactly two parts.
            String url = this.galleryEntity.getUrl();
            if (url.contains("/")) {
                String[] pathParts = url.split("/");
                if (pathParts.length > 2) {
                    String folderName = pathParts[pathParts.length - 2];
                    String baseDir = "";
                    for (int part = 0; part < pathParts.length - 1; part++) {
                        baseDir = baseDir + pathParts[part] + "/";
                    }
                    String[] nameParts = pathParts[pathParts.length - 1].split("\\.")[0].split("_");
                    if (nameParts.length == 2) {
                        long startTime = parseTime(this.galleryEntity.getStartAt());
                        // Milliseconds per frame, spread evenly between start and end, so the last
                        // frame falls on endAt. For example, 10 frames over 45,000 ms give 5,000 ms each.
                        long interval = (parseTime(this.galleryEntity.getEndAt()) - startTime) / Math.max(1, this.galleryEntity.getTimelapse_end_index() - 1);
                        for (int index = 1; index <= this.galleryEntity.getTimelapse_end_index(); index += step) {
                            GalleryEntity galleryEntity2 = new GalleryEntity();
                            galleryEntity2.setIndex(index);
                            galleryEntity2.setType("picture");
                            galleryEntity2.setIp(this.galleryEntity.getIp());
                            galleryEntity2.setId(this.galleryEntity.getId());
                            // Here fileName keeps ".jpg". The URL sits in baseDir, and the cover
                            // sits in its "thumbnail/" subfolder.
                            String fileName = nameParts[0] + "_" + DeviceUtils.zeroPad(nameParts[1].length(), index) + ".jpg";
                            galleryEntity2.setUrl(baseDir + fileName);
                            galleryEntity2.setCover(baseDir + "thumbnail/" + fileName);
                            // The folder name prefix keeps frames with the same file name from
                            // different folders on separate local paths.
                            galleryEntity2.setSourceDownloadPath(new File(GContextInitializer.application.getFilesDir(), "download/IMG_" + folderName + "_" + fileName).getPath());
                            // Frame 1 maps to startTime. With a 5,000 ms interval, frame 3 maps to
                            // startTime plus 10 s. The label is the camera's clock time (GMT+8, as
                            // parseTime reads it).
                            long seconds = (startTime + (((long) (index - 1)) * interval)) / 1000 + 8 * 3600;
                            // The modulo wraps past midnight. For example, 90,061 seconds gives 25
                            // hours, which wraps to 1, so the label reads 01:01:01.
                            long hours = seconds / 3600 % 24;
                            galleryEntity2.setDate(DeviceUtils.zeroPad(2, hours) + ":" + DeviceUtils.zeroPad(2, (seconds / 60) % 60) + ":" + DeviceUtils.zeroPad(2, seconds % 60));
                            this.allItems.add(galleryEntity2);
                        }
                    }
                }
            }
        }
        // The text setup below reads the first and last item when at least one frame has been
        // built.
        this.total = this.allItems.size();
        // The full range is selected at first: currentIndex 0 shows as "1", and endIndex shows the
        // frame count. With no frames, the labels read "1" and "0" and the dates are not set.
        this.currentIndex = 0;
        this.endIndex = this.allItems.size();
        this.maxCount = this.allItems.size();
        this.sourceCount = this.allItems.size();
        this.binding.startIndexText.setText("" + (this.currentIndex + 1));
        this.binding.endIndexText.setText("" + this.endIndex);
        this.binding.countText.setText("" + this.maxCount);
        if (!this.allItems.isEmpty()) {
            this.binding.startDateText.setText(this.allItems.get(this.currentIndex).getDate());
            this.binding.endDateText.setText(this.allItems.get(this.endIndex - 1).getDate());
        }
        // The count seek bar starts at the full number of frames.
        this.binding.countSeekBar.setProgress(this.maxCount);
        this.binding.toolbarButton.setOnClickListener(new ToolbarActionListener(this, 2));
        this.binding.stepButton.setOnClickListener(new StepClickListener(this, 2));
        this.binding.countSeekBar.setOnProgressChangedListener(new TimeSliceSeekListener(this));
        TimeSliceBinding vbinding = this.binding;
        RangeSlider rangeSlider = new RangeSlider(vbinding.leftHandle, vbinding.rightHandle, vbinding.sliderImage, vbinding.sliderLayout, vbinding.startIndexText, vbinding.endIndexText, vbinding.startDateText, vbinding.endDateText);
        // The start and end handle callbacks are attached after the slider is built.
        rangeSlider.startListener = new TimeSliceStartListener(this);
        rangeSlider.endListener = new TimeSliceEndListener(this);
        this.binding.countText.addTextChangedListener(new SearchTextWatcher(this));
        this.binding.actionButton.setOnClickListener(new ActionClickListener(this, 2));
        // The adapter is created before rebuildDisplayList, which calls notifyDataSetChanged on
        // it.
        this.adapter = new TimeSliceAdapter(this, this, this.displayItems);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
        this.binding.previewList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.binding.previewList.setAdapter(this.adapter);
        rebuildDisplayList();
        updateTabs();
        updateModeLabel();
        this.binding.confirmButton.setOnClickListener(new TimeSliceClickListener(this, 1));
    }

    public final void updateModeLabel() {
        // The label text is chosen by isDefault. The click listener is set again on every call.
        this.binding.modeText.setText(getString(this.isDefault ? 2131886130 : 2131886236));
        RelativeLayout relativeLayout = this.binding.modeLayout;
        relativeLayout.setOnClickListener(new ActivityActionListener(this, 1));
    }

    public final void updateTabs() {
        // All four indicators are hidden first, so at most one is visible afterwards.
        this.binding.firstIndicator.setVisibility(View.INVISIBLE);
        this.binding.secondIndicator.setVisibility(View.INVISIBLE);
        this.binding.thirdIndicator.setVisibility(View.INVISIBLE);
        this.binding.fourthIndicator.setVisibility(View.INVISIBLE);
        int mode = this.viewMode;
        if (mode == 0) {
            this.binding.firstIndicator.setVisibility(View.VISIBLE);
        } else if (mode == 1) {
            this.binding.secondIndicator.setVisibility(View.VISIBLE);
        } else if (mode == 2) {
            this.binding.thirdIndicator.setVisibility(View.VISIBLE);
        } else if (mode == 3) {
            this.binding.fourthIndicator.setVisibility(View.VISIBLE);
        }
        // The tab listeners are rebound each time the tabs are refreshed.
        this.binding.firstTab.setOnClickListener(new TabActionListener(this, 2));
        this.binding.secondTab.setOnClickListener(new app.gallery.ui.TimeSliceClickListener(this, 0));
        this.binding.thirdTab.setOnClickListener(new WebClickListener(this, 0));
        this.binding.fourthTab.setOnClickListener(new OauthLoginClickListener(this, 0));
    }

    public final void rebuildDisplayList() {
        this.updating = true;
        this.displayItems.clear();
        // Walks the source list with a fractional step so that maxCount items are sampled evenly
        float step = 1.0f / (((float) this.maxCount) / ((float) this.sourceCount));
        float position = (float) this.currentIndex;
        float count = 0.0f;
        int lastIndex = -1;
        while (true) {
            // The loop stops after maxCount steps or at the end of allItems, so starting at a
            // later currentIndex can yield fewer than maxCount items. A maxCount of 0 yields an
            // empty list.
            if (count >= ((float) this.maxCount) || position >= ((float) this.allItems.size())) {
                break;
            }
            int index = (int) position;
            // When maxCount is larger than sourceCount, the stride is below 1 and positions repeat
            // an index. For example, a stride of 0.5 gives 0, 0, 1, 1, and each index is added
            // once.
            if (index != lastIndex) {
                this.displayItems.add(this.allItems.get(index));
            }
            position += step;
            count += 1.0f;
            lastIndex = index;
        }
        // A full refresh is done, because the whole list was replaced.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onResume() {
        super.onResume();
        String stringExtra = getIntent().getStringExtra("EXTRA_IS_DEFAULT");
        if (!TextUtils.isEmpty(stringExtra)) {
            // "1" selects the default mode, and any other non-empty value selects the other mode.
            // A missing extra leaves isDefault unchanged.
            this.isDefault = "1".equals(stringExtra);
            updateModeLabel();
        }
        // Replacing the intent drops its extras, so a later resume does not apply the same mode
        // again.
        setIntent(new Intent());
    }
}
