package app.camera;

import android.view.View;

/**
 * Makes the given view visible on any click.
 */
public final class ShowViewClickListener implements View.OnClickListener {

    public final View view;

    @Override
    public final void onClick(View v) {
        this.view.setVisibility(View.VISIBLE);
    }

    public ShowViewClickListener(View view) {
        this.view = view;
    }
}
