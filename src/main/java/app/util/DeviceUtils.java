/*
 * Static helpers for device identity, connectivity, files and media, a few of which share static
 * caches. The WifiManager, TelephonyManager and ConnectivityManager fields are filled lazily by
 * whichever method first needs them, and later calls reuse them, so the Context passed first
 * decides which instance is kept. getAndroidId, isLocationEnabled, publicAppDir and
 * bindProcessToNetwork read the Application from GContextInitializer, so it must be set before
 * they run. bindProcessToNetwork keeps its last network key and callback in static fields, so
 * repeated calls only make a new request when the chosen network changes.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import app.startup.GContextInitializer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class DeviceUtils {
    public static String androidId;
    @NonNull
    public static volatile Point[] realSize = new Point[2];
    public static volatile boolean longScreenChecked = false;
    public static volatile boolean longScreen = false;
    public static SimpleDateFormat dateFormat;

    /**
     * Left-pads the decimal form of value with zeros up to n characters: zeroPad(5, 42) gives
     * "00042", and a value that already has n or more digits, such as zeroPad(2, 12345), comes
     * back unpadded.
     */
    public static String zeroPad(int n, long value) {
        StringBuilder prepend = new StringBuilder();
        String string = String.valueOf(value);
        int l = string.length();
        for (int i = l; i < n; i++) {
            prepend.append("0");
        }
        prepend.append(string);
        return prepend.toString();
    }

    private static final Pattern p = Pattern.compile("[0-9]*\\.?[0-9]+");

    private static final Pattern md5Pattern = Pattern.compile("^[A-Fa-f0-9]+$");

    /**
     * Deletes children depth first because a directory can only be removed once it is empty.
     * Failed deletes are ignored, and listFiles returns null for a plain file, which then goes
     * straight to the final delete.
     */
    public static void deleteRecursively(File fileOrDirectory) {
        if (!fileOrDirectory.exists()) return;
        File[] files = fileOrDirectory.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    deleteRecursively(child);
                } else {
                    //noinspection ResultOfMethodCallIgnored
                    child.delete();
                }
            }
        }
        //noinspection ResultOfMethodCallIgnored
        fileOrDirectory.delete();
    }

    /**
     * The value is cached in the static field, but a null or empty result does not count as
     * cached, so the next call reads the setting again.
     */
    public static String getAndroidId() {
        if (!TextUtils.isEmpty(androidId)) return androidId;
        try {
            androidId = Settings.Secure.getString(GContextInitializer.application.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignore) {
            androidId = "9774d56d682e5490"; // fixed fallback when the id can't be read
        }
        return androidId;
    }

    /**
     * Reads the data-enabled flag through reflection on getDataEnabled. getDeclaredMethod only
     * sees methods declared on the runtime class itself, and any failure, including the method
     * being absent, leaves the result false.
     */
    @SuppressWarnings("all")
    public static boolean isMobileDataEnabled(ContextWrapper contextWrapper) {
        boolean mobileDataEnabled = false; // Assume disabled
        try {
            if (telephonyManager == null) {
                telephonyManager = (TelephonyManager) contextWrapper.getSystemService(Context.TELEPHONY_SERVICE);
            }
            Class<?> cmClass = telephonyManager.getClass();
            Method method = cmClass.getDeclaredMethod("getDataEnabled");
            if (null != method)
                mobileDataEnabled = (Boolean) method.invoke(telephonyManager);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return mobileDataEnabled;
    }

    /**
     * Formats in the device's default time zone with a new formatter on each call; 0 renders as
     * "1970-01-01 00:00:00" when that zone is UTC.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatTime(long millisSinceEpoch) {
        Date d = new Date(millisSinceEpoch);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(d);
    }

    public static String getWifiSsid(Context context) {
        if (wifiManager == null)
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return getSsid(wifiManager);
    }

    /**
     * Returns "" when there is no manager, no connection info, or an IP of 0, which is how an
     * unconnected Wi-Fi shows up.
     */
    public static String getSsid(WifiManager wifiManager) {
        String ssid = "";
        if (null == wifiManager) return ssid;
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null || wifiInfo.getIpAddress() == 0) return ssid;
        ssid = wifiInfo.getSSID();
        // A UTF-8 SSID is reported wrapped in double quotes, so "\"Home\"" becomes "Home";
        // unquoted values pass through unchanged.
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Returns "" if the package lookup fails, otherwise the versionName the package declares.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
    /**
     * Lazily filled caches shared across the whole process by the Wi-Fi, mobile-data and
     * network-binding helpers.
     */
    public static WifiManager wifiManager;
    public static TelephonyManager telephonyManager;
    public static ConnectivityManager connectivityManager;
    /**
     * Key of the network last requested by bindProcessToNetwork: either an SSID or the mobile key.
     */
    public static String lastNetworkKey;
    /**
     * Callback currently registered with connectivityManager; it is unregistered before each new
     * request.
     */
    private static ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Treats the device as online whenever mobile data is reported enabled, without checking
     * Wi-Fi. Otherwise Wi-Fi must be enabled and hold an assigned IP address.
     */
    public static boolean isNetworkConnected(FragmentActivity context) {
        if (!isMobileDataEnabled(context)) {
            if (wifiManager == null) {
                wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            }
            if (!wifiManager.isWifiEnabled() || !isWifiConnected(context))
                return false;
        }
        return true;
    }

    /**
     * A missing LOCATION_MODE setting counts as location off.
     */
    public static boolean isLocationEnabled() {
        try {
            int locationMode = Settings.Secure.getInt(GContextInitializer.application.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException ignore) {
            ignore.printStackTrace();
        }
        return false;
    }

    /**
     * Copies file to the path dir, creating dir's parent folders first. This happens only when the
     * source exists and the target does not; in any other case, or on any I/O error, it returns
     * false.
     */
    public static boolean publicAppDir(final File file, final File dir) {
        if (file.exists() && !dir.exists()) {
            FileOutputStream o = null;
            FileInputStream i = null;
            try {
                if (!dir.getParentFile().exists()) {
                    dir.getParentFile().mkdirs();
                }
                o = new FileOutputStream(dir);
                i = new FileInputStream(file);
                // Path handed to the media scanner: a file of the same name in a fixed subfolder
                // of the public DCIM directory.
                File out = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/ORVEX/" + file.getName());
                byte[] buf = new byte[1024];
                int len;
                len = i.read(buf);
                while (len > 0) {
                    o.write(buf, 0, len);
                    len = i.read(buf);
                }
                MediaScannerConnection.scanFile(GContextInitializer.application, new String[]{out.getPath()}, null, null);
                return true;
            } catch (Exception e) {
                return false;
            } finally {
                // Both streams are closed on every path, including the returns inside try and
                // catch.
                if (o != null) try {
                    o.close();
                } catch (IOException ignored) {
                }
                if (i != null) try {
                    i.close();
                } catch (IOException ignored) {
                }
            }
        }
        return false;
    }


    /**
     * A null WifiInfo counts as IP 0, and an IP of 0 means no address has been assigned, so the
     * link counts as not connected.
     */
    public static boolean isWifiConnected(ContextWrapper contextWrapper) {
        int ipAddress;
        if (wifiManager == null) {
            wifiManager = (WifiManager) contextWrapper.getSystemService(Context.WIFI_SERVICE);
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        ipAddress = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
        return (wifiManager.isWifiEnabled() && ipAddress != 0);
    }

    /**
     * Copies file into the shared media collection and deletes the source only after the copy
     * succeeds. RELATIVE_PATH needs API 29, hence the annotation. Mime types starting with "image"
     * go to the Images collection and all others to Video, both under the same DCIM subfolder.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static boolean saveToMediaStore(Application application, String mimeType, File file) {
        if (!file.exists()) return false;
        ContentResolver resolver = application.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, file.getName());
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        Uri imageUri;
        if (mimeType.startsWith("image"))
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/ORVEX");
        else
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/ORVEX");
        if (mimeType.startsWith("image")) {
            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            imageUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        OutputStream fos = null;
        InputStream i = null;
        boolean saved = false;
        try {
            fos = resolver.openOutputStream(imageUri);
            i = new FileInputStream(file);
            int len;
            byte[] buf = new byte[1024];
            // Copies in 1 KB chunks until read signals the end of the stream with -1.
            while ((len = i.read(buf)) != -1) {
                fos.write(buf, 0, len);
                fos.flush();
            }
            // saved is set before the return so that the finally block, which runs after the
            // return value is fixed, knows to remove the source.
            saved = true;
            return true;
        } catch (Exception e) {
            // drop the incomplete media entry
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                UriDeleter.deleteUri(resolver,imageUri);
            }
            return false;
        } finally {
            if (fos != null) try {
                fos.close();
            } catch (IOException ignored) {
            }
            if (i != null) try {
                i.close();
            } catch (IOException ignored) {
            }
            // The source goes only once the media store holds its copy.
            if (saved) try {
                file.delete();
            } catch (Exception ignore) {
            }
        }
    }


    /**
     * Binds the whole process to one network, but only while mobile data is reported enabled. The
     * target is the connected Wi-Fi, keyed by its SSID, or else the mobile network; when rc is
     * set, an SSID with a fixed prefix forces the mobile network. Example: while connected to
     * "Home" with rc false, the key is "Home" and a Wi-Fi request is made; a second call while
     * still on "Home" matches lastNetworkKey and does nothing.
     */
    public static void bindProcessToNetwork(boolean rc) {
        Application context = GContextInitializer.application;
        if (!isMobileDataEnabled(context)) return;
        boolean isInternetConnected;
        if (wifiManager == null) wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        isInternetConnected = wifiManager.isWifiEnabled() && isWifiConnected(context);
        // "\r\t\n" is the key that stands for the mobile network
        String currentNetworkName = isInternetConnected ? getWifiSsid(context) : "\r\t\n";
        if (getWifiSsid(context).startsWith("oRVEx-") && rc)
            currentNetworkName = "\r\t\n";
        // Only a change of key leads to a new request, so repeated calls on the same network keep
        // the existing binding.
        if (currentNetworkName != null && !currentNetworkName.equals(lastNetworkKey)) {
            lastNetworkKey = currentNetworkName;
            if (connectivityManager == null)
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            if (currentNetworkName.equals("\r\t\n")) {
                // Requiring INTERNET and the cellular transport means a Wi-Fi link cannot satisfy
                // this request.
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                builder.removeTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            } else {
                // Requests include INTERNET by default; dropping it lets a Wi-Fi network without
                // internet access still match.
                builder.removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                builder.removeTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
                builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            }
            NetworkRequest request = builder.build();
            // Only one request is kept alive. Unregistering a callback the platform no longer
            // holds throws IllegalArgumentException, which is ignored.
            if (networkCallback != null) {
                try {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                } catch (IllegalArgumentException ignore) {
                }
            }
            connectivityManager.requestNetwork(request, networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    // Clears any earlier binding before binding to the newly available network.
                    connectivityManager.bindProcessToNetwork(null);
                    connectivityManager.bindProcessToNetwork(network);
                }

                @Override
                public void onLost(@NonNull Network network) {
                    super.onLost(network);
                    // Losing the network unbinds the process, so traffic falls back to the default
                    // network.
                    connectivityManager.bindProcessToNetwork(null);
                }
            });
        }
    }

    /**
     * Extracts the archive at source into destination and returns true on success. The source
     * archive is deleted in every case. On any failure, including a rejected entry, the partly
     * filled destination is deleted too.
     */
    public static boolean unzip(String source, String destination) {
        ZipInputStream zin = null;
        BufferedOutputStream fout = null;
        try {
            File destFile = new File(destination);
            // mkdir creates only the last level of the path, so destination's parent must already
            // exist.
            if (!destFile.exists()) {
                destFile.mkdir();
            }
            zin = new ZipInputStream(new FileInputStream(source));
            ZipEntry ze = zin.getNextEntry();
            String canonicalPath = new File(destination).getCanonicalPath();
            while (ze != null) {
                String filename = ze.getName();
                File df = new File(canonicalPath, filename);
                // Rejects entries whose canonical path leaves destination, such as "../x". The
                // separator suffix stops a sibling like "/data/out2" from passing as inside
                // "/data/out". The SecurityException thrown here is handled by the rollback in the
                // catch.
                if (df.getCanonicalPath().startsWith(canonicalPath + File.separator) || df.getCanonicalPath().equals(canonicalPath)) {
                    filename = destination + File.separator + filename;
                    // No parent folders are made for file entries. Each file's folder must be
                    // destination itself or come from an earlier directory entry; otherwise the
                    // open fails and the whole extraction is rolled back.
                    if (!ze.isDirectory()) {
                        fout = new BufferedOutputStream(new FileOutputStream(filename));
                        int size;
                        byte[] buffer = new byte[4096];
                        while ((size = zin.read(buffer)) != -1) {
                            fout.write(buffer, 0, size);
                        }
                        fout.close();
                    } else {
                        File fmd = new File(filename);
                        fmd.mkdir();
                    }
                    zin.closeEntry();
                    ze = zin.getNextEntry();
                } else throw new SecurityException();
            }
            // Closed here on success; on failure the catch closes it.
            zin.close();
            //noinspection ResultOfMethodCallIgnored
            new File(source).delete();
            return true;
        } catch (Exception ignored) {
            if (fout != null) try {
                fout.close();
            } catch (IOException ignore) {
            }
            if (zin != null) try {
                zin.close();
            } catch (IOException ignore) {
            }
            deleteRecursively(new File(destination));
            //noinspection ResultOfMethodCallIgnored
            new File(source).delete();
            return false;
        }
    }

    /**
     * Adding 0.5 before truncation rounds positive results to the nearest pixel: 10 dp at density
     * 2.75 is 27.5, and adding 0.5 gives 28.
     */
    public static int dpToPx(Context context,float dp) {
        Resources r = context.getResources();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()) + 0.5f);
    }
}
