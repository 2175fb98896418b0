/*
 * Shows two selectable rows whose icons swap depending on the "EXTRA_IS_DEFAULT" extra, and
 * attaches a click listener to each row.
 */
package com.valterix.app.gallery;

import app.ui.binding.TwoImageLinearBinding;
import app.gallery.ui.EmptyPresenter;
import app.gallery.ui.MineClickListener;
import app.gallery.ui.ToggleClickListener2;
import app.util.DeviceUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;

@Route(path = "/app/sort_timeslice")
public class SortTimeSliceActivity extends BaseActivity<TwoImageLinearBinding, Object> {

    public static final int defaultValue = 0;

    @Override
    public final void initView() {
        String value = getIntent().getStringExtra("EXTRA_IS_DEFAULT");

        // Only the exact string "1" takes this branch; a missing extra or any other value takes
        // the else branch and gets the swapped icons.
        if ("1".equals(value)) {
            binding.imageFirst.setImageResource(2131689610);
            binding.imageSecond.setImageResource(2131689609);
        } else {
            binding.imageFirst.setImageResource(2131689609);
            binding.imageSecond.setImageResource(2131689610);
        }

        binding.linearFirst.setOnClickListener(new MineClickListener(this, defaultValue));
        binding.linearSecond.setOnClickListener(new ToggleClickListener2(this, defaultValue));
    }

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(TwoImageLinearBinding.class, EmptyPresenter.class);
    }

    @Override
    public final void onStartSetup() {
        DeviceUtils.bindProcessToNetwork(false);
    }
}
