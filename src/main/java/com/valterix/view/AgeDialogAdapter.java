/*
 * Binds each age row to an item_age view. The label comes from the first element, and a non-empty
 * second element draws the row as selected. Each row's click goes to AgeResetListener along with
 * the shared item list and that row.
 */
package com.valterix.view;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import adapter.BaseAdapter;

import com.valterix.cam3.R;

import recycler.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.startup.GContextInitializer;

import app.ui.AgeResetListener;

public final class AgeDialogAdapter
        extends BaseAdapter<String[]> {

    public final List items;

    public AgeDialogAdapter(Activity activity, ArrayList list, ArrayList list1) {
        super(activity, R.layout.item_age, list);
        this.items = list1;
    }

    @Override
    public final void convert(ViewHolder helper, String[] t) {
        String[] item = t;
        var tvName = (TextView) helper.getView(R.id.hint);
        tvName.setText(item[0]);
        // Example: {"30-39","1"} gets orange text and the highlight background, while {"18-29",""}
        // gets grey text. The else branch must clear the background because a recycled holder may
        // still show an earlier highlight.
        if (!TextUtils.isEmpty(item[1])) {
            tvName.setTextColor(GContextInitializer.application.getColor(R.color.orange_fd6));
            tvName.setBackgroundResource(R.drawable.sp_f59_r2);
        } else {
            tvName.setTextColor(GContextInitializer.application.getColor(R.color.grey_c8e));
            tvName.setBackground(null);
        }
        tvName.setOnClickListener(new AgeResetListener(this, items, item));
    }
}
