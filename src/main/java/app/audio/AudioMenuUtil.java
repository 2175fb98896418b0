/*
 * Two static pass-throughs: one sets a menu item's accessibility content description, the other
 * releases the audio focus that was requested with the given AudioFocusRequest.
 */
package app.audio;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.view.MenuItem;

public final class AudioMenuUtil {
    public static void setContentDescription(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setContentDescription(charSequence);
    }

    public static void abandonAudioFocusRequest(AudioManager audioManager, AudioFocusRequest request) {
        audioManager.abandonAudioFocusRequest(request);
    }
}
