/*
 * Click listener whose onClick does nothing, so a click on its view has no effect.
 */
package app.splash;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {

    }
}
