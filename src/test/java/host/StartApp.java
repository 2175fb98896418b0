// Start command (host-side launcher, not a test): starts the cloud stand-in, points the app at it, starts the app in Robolectric as Android would (the Application, then the manifest's launcher activity), follows its routes and prints each screen with its visible texts.
// Run: mvn -q test -Dtest=StartApp [-Dstart.signIn=EMAIL] [-Dstart.downloaded=true]
package host;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        CloudServer cloud = CloudServer.start(0);
        AppHost host = new AppHost(cloud);
        System.out.println("cloud stand-in: " + cloud.baseUrl());
        String email = System.getProperty("start.signIn", "");
        if (!email.isEmpty()) {
            host.signIn(email);
            System.out.println("signed in as " + email);
        }
        if (Boolean.getBoolean("start.downloaded")) {
            host.markDownloaded();
        }
        Intent intent = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        for (int shown = 0; screen != null && shown < 5; shown++) {
            Activity activity = host.start(screen, intent).get();
            String route = host.awaitRoute();
            System.out.println("screen: " + screen.getSimpleName() + " " + AppHost.visibleTexts(activity));
            intent = host.lastStarted;
            screen = intent == null ? null : Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (route != null) {
                System.out.println("  -> " + route + (screen == null ? " (its screen is not in the build yet)" : ""));
            }
        }
        host.close();
        cloud.stop();
    }
}
