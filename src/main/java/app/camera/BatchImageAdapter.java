/*
 * Binds each camera model name in the list to a row that shows the name and its batch image.
 * Tapping a row passes the name on to the model-picking activity this adapter holds.
 */
package app.camera;

import android.content.Context;
import android.view.View;

import com.valterix.R;
import com.valterix.app.camera.CameraModelActivity;
import com.valterix.entity.CameraEntity;

import java.util.ArrayList;

import adapter.BaseAdapter;
import recycler.ViewHolder;

public final class BatchImageAdapter extends BaseAdapter<String> {
    public final CameraModelActivity activity;

    public BatchImageAdapter(CameraModelActivity activity, Context context, ArrayList<String> list) {
        super(context, 2131558547, list);
        this.activity = activity;
    }

    @Override
    public final void convert(ViewHolder holder, String value) {
        holder.setText(R.id.tv_name, value);
        holder.setImage(R.id.iv_show, CameraEntity.getBatchImage(value));
        View view = holder.itemView;
        // Each bind creates a new listener that carries this row's value, so a recycled view
        // always reports the model it shows now.
        view.setOnClickListener(new ItemClickListener(this, 0, value));
    }
}
