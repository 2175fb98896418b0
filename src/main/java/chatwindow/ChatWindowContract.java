/*
 * Declares what a chat window offers its host: setup from a configuration, showing and closing,
 * handling of activity results, and registration of an events listener.
 */
package chatwindow;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.livechatinc.inappchat.ChatWindowConfiguration;
import com.livechatinc.inappchat.ChatWindowEventsListener;

public interface ChatWindowContract {
    boolean configure(@NonNull ChatWindowConfiguration config);

    void show();

    void close();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void setEventsListener(ChatWindowEventsListener eventsListener);
}
