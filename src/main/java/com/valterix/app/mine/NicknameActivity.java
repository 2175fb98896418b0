/*
 * Runs a nickname editing screen on the search bar layout. initView sets the title and hint from
 * string resources and prefills the input from the "extra" intent string. It then wires the
 * toolbar's left and right texts to click listeners and attaches a LengthLimitWatcher to the
 * input.
 */
package com.valterix.app.mine;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;
import com.valterix.view.HiEditText;

import app.ui.binding.SearchBarBinding;
import app.camera.ActivityClickListener;
import app.camera.ConnectClickListener;
import app.mine.logic.PlaceholderPresenterA;
import app.ui.LengthLimitWatcher;

@Route(path = "/app/nickname")
public class NicknameActivity extends BaseActivity<SearchBarBinding, PlaceholderPresenterA> {

    public static final int CLASS_INIT = 0;

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(SearchBarBinding.class, PlaceholderPresenterA.class);
    }

    @Override
    public final void initView() {
        binding.toolbar.getTitleText().setText(getString(2131886454));
        binding.searchInput.setHint(getString(2131886515));
        String extra = getIntent().getStringExtra("extra");
        // An empty or absent extra leaves the input blank, so the hint shows instead.
        if (!TextUtils.isEmpty(extra)) {
            binding.searchInput.setText(extra);
        }
        binding.toolbar.getLeftText1().setOnClickListener(new ActivityClickListener(this, 2));
        binding.toolbar.getRightText1().setOnClickListener(new ConnectClickListener(this, 2));
        HiEditText input = binding.searchInput;
        input.flag = true;
        // replace any previously attached watcher with a fresh one
        LengthLimitWatcher oldWatcher = input.watcher;
        if (oldWatcher != null) {
            input.removeTextChangedListener(oldWatcher);
        }
        // The new watcher is stored in input.watcher as it is added, so the next setup can find
        // and remove it. This keeps repeated calls from stacking LengthLimitWatchers on the same
        // field.
        input.addTextChangedListener(input.watcher = new LengthLimitWatcher(input));
    }
}
