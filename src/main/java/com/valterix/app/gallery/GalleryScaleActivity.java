/*
 * Lists the sampling scales available for a gallery entity and sends the chosen list back to the
 * folder screen when the user presses back. ScaleListEntity builds the options from the entity's
 * timelapse end index, with finer fractions offered only for longer sequences. ScaleEntity holds
 * one option's label, its resulting item count and its display text. Both classes are Serializable
 * so that they can travel as intent extras.
 */
package com.valterix.app.gallery;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.RecyclerPanelBinding;
import app.camera.NavClickListener;
import app.gallery.ui.GalleryListPresenter;
import app.gallery.ui.GalleryListView;
import app.util.DeviceUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.common.component.BaseActivity;
import com.valterix.entity.GalleryEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/gallery_scale")
public class GalleryScaleActivity extends BaseActivity<RecyclerPanelBinding, Object>
        implements GalleryListView {

    public GalleryScaleAdapter adapter;

    public ScaleListEntity scaleListEntity;

    public List<ScaleEntity> scaleEntities;
    public static final int defaultValue = 0;

    @Override
    public final void initView() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The adapter gets this same list, so selection changes made through it are carried by
        // scaleListEntity.
        scaleListEntity = (ScaleListEntity) getIntent().getSerializableExtra("extra");
        scaleEntities = scaleListEntity.list;

        binding.toolbar.getLeftImage1().setOnClickListener(new NavClickListener(this, 2));

        adapter = new GalleryScaleAdapter(this, this, this.scaleEntities);

        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(adapter);
    }

    @Override
    public final void onBackPressed() {
        // The current list, including whichever entry is selected, is sent to /app/gallery_array
        // under "extra_scale" before the screen finishes.
        ARouter.getInstance().build("/app/gallery_array")
                .withSerializable("extra_scale", scaleListEntity).navigation();
        super.onBackPressed();
    }

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(RecyclerPanelBinding.class, GalleryListPresenter.class);
    }

    @Override
    public final void onStartSetup() {
        DeviceUtils.bindProcessToNetwork(false);
    }

    public static class ScaleListEntity implements Serializable {

        public List<ScaleEntity> list;

        /**
         * The full-size option always comes first, and each threshold on endIndex adds one finer
         * fraction. For example, an endIndex of 750 gives five options: full, 1/2, 1/4, 1/10 and
         * 1/20.
         */
        public ScaleListEntity(Context context, GalleryEntity entity) {
            list = new ArrayList<>();
            int endIndex = entity.getTimelapse_end_index();

            list.add(new ScaleEntity(context, false,
                    context.getString(2131886117), endIndex, 1));

            if (endIndex >= 50) {
                list.add(new ScaleEntity(context, false,
                        "1/2", endIndex, 0.5f));
            }
            if (endIndex >= 100) {
                list.add(new ScaleEntity(context, false,
                        "1/4", endIndex, 0.25f));
            }
            if (endIndex >= 200) {
                list.add(new ScaleEntity(context, false,
                        "1/10", endIndex, 0.1f));
            }
            if (endIndex >= 500) {
                list.add(new ScaleEntity(context, false,
                        "1/20", endIndex, 0.05f));
            }
            if (endIndex >= 1000) {
                list.add(new ScaleEntity(context, false,
                        "1/50", endIndex, 0.02f));
            }
            if (endIndex >= 2500) {
                list.add(new ScaleEntity(context, false,
                        "1/100", endIndex, 0.01f));
            }
            if (endIndex >= 5000) {
                list.add(new ScaleEntity(context, false,
                        "1/200", endIndex, 0.005f));
            }
            if (endIndex >= 10000) {
                list.add(new ScaleEntity(context, false,
                        "1/500", endIndex, 0.002f));
            }

            // The list always holds at least the full-size option, so index 0 exists; that option
            // starts as the selection.
            list.get(0).isSelect = true;
        }
    }

    public static class ScaleEntity implements Serializable {
        public boolean isSelect;
        public String title;
        public int size;
        public String content;
        public float scale;

        public ScaleEntity(Context context, boolean isSelect, String title, int size, float scale) {
            this.isSelect = isSelect;
            this.title = title;
            // The item count is truncated toward zero; for example, 750 * 0.25 gives 187.
            this.size = (int) (size * scale);
            // Only the computed count is inserted between the two string resources.
            this.content = context.getString(2131886245) + this.size + context.getString(2131886338);
            this.scale = scale;
        }
    }
}
