/*
 * Animator listener that turns the first right-hand toolbar image of a camera list fragment back
 * on once an animation ends, so taps on it are accepted again from then on.
 */
package app.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndEnabler extends AnimatorListenerAdapter {

    public final CameraListFragment host;

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        CameraListFragment camera = this.host;
        int i = CameraListFragment.PAGE_SIZE;
        camera.binding.toolbar.getRightImage1().setEnabled(true);
    }

    public AnimationEndEnabler(CameraListFragment cameraFragment) {
        this.host = cameraFragment;
    }
}
