/*
 * Supplies a location and its address from the application context held by GContextInitializer.
 * getLastLocation returns a stored mock first, when one exists. Otherwise it returns the newest
 * last-known fix among enabled providers. getAddress turns a latitude and longitude into the first
 * address the platform Geocoder reports, and the two methods can be chained.
 */
package app.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.OptKey;

import java.io.IOException;
import java.util.List;

import app.startup.GContextInitializer;

/**
 * Last known location of the device (or the developer screen's mock "lat,lng") and its address.
 */
public final class LocationHelper {

    /**
     * Does not request fresh updates. The result is only a cached fix, or null when no enabled
     * provider has one.
     */
    public static Location getLastLocation() {
        String mock = AppKvStore.getOpt(OptKey.MOCK_LOCATION);
        if (!TextUtils.isEmpty(mock)) {
            // The mock must be "lat,lng". For example, "10.5,20.25" gives latitude 10.5 and
            // longitude 20.25. A value with no comma throws ArrayIndexOutOfBoundsException, and a
            // non-numeric part throws NumberFormatException.
            String[] latLng = mock.split(",");
            Location location = new Location("mock");
            location.setLatitude(Double.parseDouble(latLng[0]));
            location.setLongitude(Double.parseDouble(latLng[1]));
            return location;
        }
        LocationManager manager = (LocationManager) GContextInitializer.application.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        // getProviders(true) lists only enabled providers. The loop keeps the fix with the largest
        // getTime, so if gps holds time 1000 and network holds 2000, network wins.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        return last;
    }

    /**
     * Asks for at most one result. Returns null for a null or empty list, and lets the Geocoder's
     * IOException propagate.
     */
    public static Address getAddress(double latitude, double longitude) throws IOException {
        List<Address> addresses = new Geocoder(GContextInitializer.application).getFromLocation(latitude, longitude, 1);
        return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
    }
}
