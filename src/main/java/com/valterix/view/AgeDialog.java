/*
 * Popup for choosing an age range. Each time it is shown it builds six label rows, marks one of
 * them as selected and binds them to a RecyclerView through AgeDialogAdapter. The same list object
 * goes to the adapter, to the save button's AgeClickListener and to the adapter's per-row click
 * handling, so a change made through one is seen by all of them. The callback passed to the
 * constructor is kept in listener.
 */
package com.valterix.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valterix.app.mine.AccountActivity;
import com.valterix.cam3.R;

import app.callback.Callback2;

import app.gallery.ui.TimeSliceClickListener;

import java.util.ArrayList;

import app.mine.logic.NicknameCallback;

import razerdp.basepopup.BasePopupWindow;

import app.ui.AgeClickListener;

public class AgeDialog
        extends BasePopupWindow {

    public static final int DEFAULT_SELECTION = 0;

    public final Callback2<String> listener;

    public AgeDialog(AccountActivity activity, NicknameCallback listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public final View onCreateContentView() {
        return createPopupById(R.layout.dialog_age);
    }

    /**
     * The list is rebuilt and a new adapter is created on every call, so each time the popup opens
     * the selection goes back to "30-39", whatever was chosen before.
     */
    @Override
    public final void showPopupWindow() {
        // second column marks the selected age range
        final var dataList = new ArrayList<String[]>();
        dataList.add(new String[]{"＜18", ""});
        dataList.add(new String[]{"18-29", ""});
        dataList.add(new String[]{"30-39", "1"});
        dataList.add(new String[]{"40-49", ""});
        dataList.add(new String[]{"50-59", ""});
        dataList.add(new String[]{"≥60", ""});
        findViewById(R.id.backBtn).setOnClickListener(new TimeSliceClickListener(this, 1));
        findViewById(R.id.ageSaveBtn).setOnClickListener(new AgeClickListener(this, dataList));
        // Passing dataList twice makes the displayed rows and the adapter's items field the same
        // object.
        var adapter = new AgeDialogAdapter((AccountActivity) getContext(), dataList, dataList);
        var recyclerView = (RecyclerView) findViewById(R.id.lvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        super.showPopupWindow();
    }
}
