package app.startup;

import android.app.Application;

import app.tasks.PushMessage;
import com.google.firebase.messaging.FirebaseMessaging;
import media.AudioSink;
import platform.PlatformUtil;

import java.util.ArrayList;

public final class InitTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public InitTask(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
    @Override
    public final void run() {
        // Kind selects the action and fixes the expected types of target and arg. A mismatch fails
        // on the cast.
        switch (kind) {
            case 0: {
                InitializerRegistry self = (InitializerRegistry) target;
                Application map = (Application) arg;
                // Bootstrappers run in list order, and each is given the application.
                for (Initializer initializer : (ArrayList<Initializer>) self.bootstrappers) {
                    String name = initializer.getName();
                    initializer.init(map);
                }
                break;
            }
            case 1: {
                com.google.android.exoplayer2.audio.b_2.a_2 thi = (com.google.android.exoplayer2.audio.b_2.a_2) target;
                AudioSink res = (AudioSink) arg;
                // The empty block only waits until no other thread holds the sink's lock.
                synchronized (res) {
                }
                com.google.android.exoplayer2.audio.b_2 bro = thi.b;
                int sdkLevel = PlatformUtil.sdkLevel;
                bro.e(res);
                break;
            }
            default: {
                // Any kind other than 0 or 1 is treated as a push message delivery.
                FirebaseMessaging.i((FirebaseMessaging)target, (PushMessage) arg);
                break;
            }
        }
    }
}
