/*
 * The view contract for the scale screen: editability and applying a selected scale list.
 */
package com.valterix.app.gallery;

import app.ui3.ViewHost;

public interface GalleryScaleView extends ViewHost<Object> {
    boolean isEditable();

    void selectScale(GalleryScaleActivity.ScaleListEntity scaleEntity);
}
