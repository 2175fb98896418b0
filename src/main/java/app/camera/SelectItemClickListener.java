/*
 * Click handler for one scan-result row. It stores the row's array on the STA screen, hides
 * loading, and then asks the presenter to show that array.
 */
package app.camera;

import android.view.View;

import com.valterix.app.camera.CameraConnectStaActivity;

public final class SelectItemClickListener implements View.OnClickListener {

    public final ItemListAdapter adapter;
    public final String[] items;

    @Override
    public final void onClick(View v) {
        CameraConnectStaActivity sta = this.adapter.activity;
        sta.permissions = this.items;
        // The array is stored on the activity before the two presenter calls run.
        sta.presenter.hideLoading();
        sta.presenter.showItems(this.items);
    }

    public SelectItemClickListener(ItemListAdapter itemAdapter, String[] strArr) {
        this.adapter = itemAdapter;
        this.items = strArr;
    }
}
