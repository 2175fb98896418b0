/*
 * Gives the notification settings screen references to the content layout and, for each of eight
 * items, a text, an icon and a row. The constructor receives the inflated root and looks up all of
 * these itself. inflate only builds the tree, and getRoot returns the detached top view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valterix.cam3.R;

/**
 * View binding of the notification settings screen (activity_notification): for each event and
 * channel a row, its name and its check icon, inside the content layout shown after loading.
 */
public final class NotificationBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    public final View contentLayout;
    /**
     * Each name here pairs with the icon and row of the same prefix below. For example,
     * onlineText, onlineIcon and onlineRow come from tvOnline, ivOnline and layoutOnline.
     */
    public final TextView onlineText, offlineText, powerText, driveText, lowStorageText, lowBatteryText, emailText, appText;
    public final ImageView onlineIcon, offlineIcon, powerIcon, driveIcon, lowStorageIcon, lowBatteryIcon, emailIcon, appIcon;
    public final View onlineRow, offlineRow, powerRow, driveRow, lowStorageRow, lowBatteryRow, emailRow, appRow;

    /**
     * Lookups run in triples per item: text, icon, then row. The order does not matter to the
     * result, since each lookup is independent.
     */
    public NotificationBinding(@NonNull View view) {
        rootView = view;
        contentLayout = view.findViewById(R.id.layoutContent);
        onlineText = view.findViewById(R.id.tvOnline);
        onlineIcon = view.findViewById(R.id.ivOnline);
        onlineRow = view.findViewById(R.id.layoutOnline);
        offlineText = view.findViewById(R.id.tvOffline);
        offlineIcon = view.findViewById(R.id.ivOffline);
        offlineRow = view.findViewById(R.id.layoutOffline);
        powerText = view.findViewById(R.id.tvPower);
        powerIcon = view.findViewById(R.id.ivPower);
        powerRow = view.findViewById(R.id.layoutPower);
        // The drive triple is bound to the Driver ids tvDriver, ivDriver and layoutDriver.
        driveText = view.findViewById(R.id.tvDriver);
        driveIcon = view.findViewById(R.id.ivDriver);
        driveRow = view.findViewById(R.id.layoutDriver);
        // The lowStorage triple is bound to the Space ids tvSpace, ivSpace and layoutSpace.
        lowStorageText = view.findViewById(R.id.tvSpace);
        lowStorageIcon = view.findViewById(R.id.ivSpace);
        lowStorageRow = view.findViewById(R.id.layoutSpace);
        lowBatteryText = view.findViewById(R.id.tvBattery);
        lowBatteryIcon = view.findViewById(R.id.ivBattery);
        lowBatteryRow = view.findViewById(R.id.layoutBattery);
        emailText = view.findViewById(R.id.tvEmail);
        emailIcon = view.findViewById(R.id.ivEmail);
        emailRow = view.findViewById(R.id.layoutEmail);
        appText = view.findViewById(R.id.tvApp);
        appIcon = view.findViewById(R.id.ivApp);
        appRow = view.findViewById(R.id.layoutApp);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the tree detached until the caller attaches it.
        return new NotificationBinding(inflater.inflate(R.layout.activity_notification, null, false));
    }
}
