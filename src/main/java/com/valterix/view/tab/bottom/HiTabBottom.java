/*
 * Inflates one tab. setHiTabInfo binds its info and draws it unselected, and must come first
 * because showSelected reads info. Every tab hears onTabSelected, but it redraws only if it is the
 * tab being selected or the one being left. The icon is the selected or default icon, and the name
 * colour is tab_selected_color or gray.
 */
package com.valterix.view.tab.bottom;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valterix.cam3.R;

import tab.TabSelectListener;

/**
 * One bottom tab: icon, name and the spot at its top right; it shows itself selected when its
 * layout selects its info.
 */
public class HiTabBottom extends RelativeLayout implements TabSelectListener<HiTabBottomInfo<?>> {
    public HiTabBottomInfo<?> info;
    public final ImageView image;
    public final TextView name;
    public final View rightSpot;

    public HiTabBottom(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.hi_tab_bottom, this);
        image = findViewById(R.id.iv_image);
        name = findViewById(R.id.tv_name);
        rightSpot = findViewById(R.id.viewRightSpot);
    }

    public void setHiTabInfo(HiTabBottomInfo<?> info) {
        this.info = info;
        name.setText(info.name);
        showSelected(false);
    }

    public View getRightSpot() {
        return rightSpot;
    }

    @Override
    public void onTabSelected(HiTabBottomInfo<?> next, int index, HiTabBottomInfo<?> prev) {
        // Example: moving from A to B redraws A unselected and B selected, while C, neither next
        // nor prev, keeps its look. Reselecting the same tab changes nothing.
        if (next == prev || (next != info && prev != info)) {
            return;
        }
        showSelected(next == info);
    }

    private void showSelected(boolean selected) {
        image.setImageResource(selected ? info.selectedIcon : info.defaultIcon);
        name.setTextColor(selected ? getResources().getColor(R.color.tab_selected_color) : Color.GRAY);
    }
}
