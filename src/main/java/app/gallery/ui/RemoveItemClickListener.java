/*
 * On click, removes one GalleryEntity from a TimeSliceActivity's displayItems. It then syncs
 * maxCount, the count text and the adapter to the new list.
 */
package app.gallery.ui;

import android.view.View;

import app.ui.binding.TimeSliceBinding;
import com.valterix.app.gallery.TimeSliceActivity;
import com.valterix.entity.GalleryEntity;

import java.util.ArrayList;

/** 处理 TimeSliceActivity 中条目移除按钮的点击：从列表移除该条目并更新数量。 */
public final class RemoveItemClickListener implements View.OnClickListener {

  public final TimeSliceActivity activity;
  public final GalleryEntity entity;

  public RemoveItemClickListener(TimeSliceActivity timeSliceActivity, GalleryEntity galleryEntity) {
    this.activity = timeSliceActivity;
    this.entity = galleryEntity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    final TimeSliceActivity timeSliceActivity = this.activity;
    /** 去除单个 Item */
    final ArrayList list = timeSliceActivity.displayItems;
    // remove(Object) drops the first equal element. If the entity is already gone, the list is
    // unchanged and the same count is written again.
    list.remove(this.entity);
    // maxCount follows the list size: five items minus one gives 4, shown as "4".
    timeSliceActivity.maxCount = list.size();
    ((TimeSliceBinding)timeSliceActivity.binding).countText.setText(timeSliceActivity.maxCount + "");
    // The adapter is told to refresh only after the list and count are updated.
    timeSliceActivity.adapter.notifyDataSetChanged();
  }
}
