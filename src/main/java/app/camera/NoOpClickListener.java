/*
 * Click listener whose onClick does nothing at all.
 */
package app.camera;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
    }
}
