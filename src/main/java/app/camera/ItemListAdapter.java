/*
 * Adapter for the STA screen's scan results, each one a String array. A row shows the array's
 * first element, and a tap hands the whole array to SelectItemClickListener.
 */
package app.camera;

import android.content.Context;

import com.valterix.app.camera.CameraConnectStaActivity;

import adapter.BaseAdapter;
import recycler.ViewHolder;
import com.valterix.cam3.R;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter<String[]> {

    public final CameraConnectStaActivity activity;

    @Override
    public final void convert(ViewHolder holder, String[] obj) {
        String[] device = (String[]) obj;
        // Each item needs at least one element, or device[0] throws.
        holder.setText(R.id.tv_name, device[0]);
        holder.setOnClickListener(R.id.item_name_layout, new SelectItemClickListener(this, device));
    }

    public ItemListAdapter(CameraConnectStaActivity cameraConnectStaActivity, Context context, ArrayList arrayList) {
        super(context, R.layout.tem_connect_back_step, arrayList);
        this.activity = cameraConnectStaActivity;
    }
}
