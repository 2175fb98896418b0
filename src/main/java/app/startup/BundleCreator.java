package app.startup;

import android.os.Bundle;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.g_2;
import com.google.android.exoplayer2.z0_2;

import java.util.Objects;

public final class BundleCreator implements g_2.a_2 {
    @Override
    public final g_2 d(Bundle bundle) {
        // A missing id defaults to an empty string, never null.
        String string = bundle.getString(z0_2.h, "");
        Objects.requireNonNull(string);
        Bundle bundle2 = bundle.getBundle(z0_2.i);
        // Each absent sub-bundle falls back to a shared default instance instead of null.
        z0_2.e_2 liveConfiguration = bundle2 == null ? z0_2.e_2.f : (z0_2.e_2) z0_2.e_2.l.d(bundle2);
        Bundle bundle3 = bundle.getBundle(z0_2.j);
        MediaMetadata mediaMetadata = bundle3 == null ? MediaMetadata.I : (MediaMetadata) MediaMetadata.u0.d(bundle3);
        Bundle bundle4 = bundle.getBundle(z0_2.k);
        z0_2.c_2 clippingConfiguration = bundle4 == null ? z0_2.c_2.m : (z0_2.c_2) z0_2.b_2.l.d(bundle4);
        Bundle bundle5 = bundle.getBundle(z0_2.l);
        z0_2.h_2 requestMetadata = bundle5 == null ? z0_2.h_2.c : (z0_2.h_2) z0_2.h_2.g.d(bundle5);
        // No local configuration is restored, because the third argument is always null.
        return new z0_2(string, clippingConfiguration, null, liveConfiguration, mediaMetadata, requestMetadata);
    }
}
