/*
 * Binds status rows: each row shows its label and an icon chosen by the item's state. State 1
 * shows the spinning icon. States 2 and 3 hide it and show a fixed image in its place, a different
 * image for each. Any other state leaves visibility as the recycled row last had it. The spin
 * animator is started once per animated view and kept in that view's tag.
 */
package app.camera;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.util.ArrayList;

import adapter.BaseAdapter;
import app.state.GroupItem;
import recycler.ViewHolder;

public final class CameraStatusAdapter extends BaseAdapter<GroupItem> {
    public CameraStatusAdapter(Context context, ArrayList datas) {
        super(context, 2131558534, datas);
    }

    @Override
    public final void convert(ViewHolder holder, GroupItem entity) {
        holder.setText(2131362679, entity.label);
        ImageView animView = (ImageView) holder.getView(2131362194);
        ImageView staticView = (ImageView) holder.getView(2131362193);
        // A non-null tag means this view already runs its endless 1000 ms, 0 to 360 degree linear
        // rotation, so rebinding a recycled row does not start a second animator.
        if (animView.getTag() == null) {
            // 视图首次显示：启动旋转动画
            ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(animView, "rotation", 0.0f, 360.0f);
            rotateAnim.setDuration(1000L);
            rotateAnim.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnim.setInterpolator(new LinearInterpolator());
            rotateAnim.start();
            animView.setTag(rotateAnim);
        }
        int status = entity.state;
        // A state outside 1 to 3 returns without touching either view, so a reused row keeps
        // whichever icon it showed before.
        if (status != 1) {
            if (status != 2) {
                if (status == 3) {
                    staticView.setVisibility(View.VISIBLE);
                    animView.setVisibility(View.INVISIBLE);
                    staticView.setImageResource(2131689539);
                    return;
                }
                return;
            }
            staticView.setVisibility(View.VISIBLE);
            animView.setVisibility(View.INVISIBLE);
            staticView.setImageResource(2131689542);
            return;
        }
        staticView.setVisibility(View.INVISIBLE);
        animView.setVisibility(View.VISIBLE);
    }
}
