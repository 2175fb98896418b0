package app.camera;

import android.view.View;

public final class HideViewClickListener implements View.OnClickListener {

    public final View target;

    public HideViewClickListener(View view) {
        this.target = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The target keeps its layout space. The clicked view itself is
        // not used.
        this.target.setVisibility(View.INVISIBLE);
    }
}
