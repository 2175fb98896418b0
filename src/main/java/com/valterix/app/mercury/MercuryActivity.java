/*
 * Holds a list of grid items that initView fills with 50 entries whose text is their index, "0"
 * through "49". CItem shows its string value unchanged as its text.
 */
package com.valterix.app.mercury;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;
import com.valterix.view.HiGridSelector;

import java.util.ArrayList;

import app.ui.binding.MainScreenBinding;

import app.mine.logic.PlainPresenter;

@Route(path = "/app/mercury")
public class MercuryActivity extends BaseActivity<MainScreenBinding, Object> {

    /**
     * A grid item whose displayed text is exactly the string it wraps.
     */
    public static class CItem extends  HiGridSelector.HiGridItem<String>{

        public CItem(String s) {
            super(s);
        }
        @Override
        public String getText(String s) {
            return s;
        }
    }

    public final ArrayList<CItem> items = new ArrayList<>();

    @Override
    public final void initView() {
        // Items are appended without clearing the list first, so each call adds 50 more.
        for(int index = 0; index < 50; index++) {
            items.add(new CItem(""+index));
        }
    }

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(MainScreenBinding.class, PlainPresenter.class);
    }


}
