/*
 * Stateless multi-interface callback. The kind field, fixed in the constructor, matters only in g,
 * where kind 2 builds an o1_2 and every other kind builds a c2_2. The other methods ignore kind. a
 * does nothing. apply always throws. c matches four-character ids. f names the device type. h and
 * i return a one-element array. Static instances are shared, and none is declared for kinds 1 or
 * 4.
 */
package app.belderel.handlers;

import aa.s0_2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.IOException;
import java.util.Map;

import t4.c2_2;
import t4.o1_2;
import t4.u1_2;

public final class FeatureCallbacks implements androidx.activity.result.b_2, p4.z_2.a_2, t4.h_2.a_2, l6.d_2,
        q5.g_2.a_2, y4.l_2, oc.f_2.a_2, hb.a_2.a_3, OnSuccessListener {

    public static final FeatureCallbacks ZERO_KIND = new FeatureCallbacks(0);
    public static final FeatureCallbacks TWO_KIND = new FeatureCallbacks(2);
    public static final FeatureCallbacks THREE_KIND = new FeatureCallbacks(3);
    public static final FeatureCallbacks FIVE_KIND = new FeatureCallbacks(5);
    public static final FeatureCallbacks SIX_KIND = new FeatureCallbacks(6);
    public static final FeatureCallbacks SEVEN_KIND = new FeatureCallbacks(7);
    public static final FeatureCallbacks EIGHT_KIND = new FeatureCallbacks(8);
    public static final FeatureCallbacks NINE_KIND = new FeatureCallbacks(9);

    /**
     * Read only in g: 2 takes its own branch, and 0, 3, 5 to 9 or any other value take the
     * default.
     */
    public final int kind;

    @Override
    public final void a(Object result) {
    }


    @Override
    public final Object apply(Object object) {
        Throwable cause = (Throwable) object;
        // Always throws, wrapping the given Throwable as the cause of a lock-timeout exception, so
        // it never returns.
        throw new q4.a_2("Timed out while trying to acquire the lock.", cause);
    }

    @Override
    public final void b(Object object) {
        ((x4.h_2.a_2) object).b();
    }

    /**
     * Returns true only for those two ids. majorVersion serves only to skip the check on the last
     * character.
     */
    @Override
    public final boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        // Matches the ids "COMM" and "MLLT"; the last character is not checked when the first argument is 2.
        if ((id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77||majorVersion==2)) ||
                (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84||majorVersion==2)) )
            return true;
        // Example: c(2, 67, 79, 77, 0) is true because majorVersion 2 skips id3, while c(3, 67,
        // 79, 77, 0) is false.
        return false;
    }

    @Override
    public final void onSuccess(Object object) {
        xc.e_2 listener = (xc.e_2) object;
        listener.b();
    }

    @Override
    public final Object e(JsonReader reader) throws IOException {
        return hb.a_2.a(reader);
    }

    @Override
    public final String f(Object object) {
        Context context = (Context) object;
        int sdkInt = Build.VERSION.SDK_INT;
        String HARDWARE_DEVICE_TYPE_TV = "android.hardware.type.television";
        String HARDWARE_DEVICE_TYPE_WATCH = "android.hardware.type.watch";
        String HARDWARE_DEVICE_TYPE_AUTOMOTIVE = "android.hardware.type.automotive";
        String HARDWARE_DEVICE_TYPE_EMBEDDED = "android.hardware.type.embedded";

        // The checks run in order, so a device reporting both TV and watch yields "tv". Automotive
        // is checked only from API 23, embedded only from API 26, and no match gives an empty
        // string.
        return (context.getPackageManager().hasSystemFeature(HARDWARE_DEVICE_TYPE_TV)) ?
                "tv" :
                (context.getPackageManager().hasSystemFeature(HARDWARE_DEVICE_TYPE_WATCH)) ?
                        "watch" :
                        (sdkInt >= Build.VERSION_CODES.M && context.getPackageManager().hasSystemFeature(
                                HARDWARE_DEVICE_TYPE_AUTOMOTIVE)) ?
                                "auto" :
                                (sdkInt >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature(
                                        HARDWARE_DEVICE_TYPE_EMBEDDED)) ?
                                        "embedded" :
                                        "";
    }

    @Override
    public final t4.h_2 g(Bundle bundle) {
        switch (kind) {
            case 0:
            default:
                // s0_2.j gets whether the int under u1_2.s equals 3; a missing key reads as -1, so
                // it gets false.
                s0_2.j(bundle.getInt(u1_2.s, -1) == 3);
                // If the flag under c2_2.w is true, the boolean under c2_2.x goes to the
                // constructor; otherwise the no-argument one is used. Missing keys read as false.
                return bundle.getBoolean(c2_2.w, false) ? new c2_2(bundle.getBoolean(c2_2.x, false)) : new c2_2();
            case 2:
                return new o1_2(bundle);
        }
    }

    @Override
    public final y4.h_2[] h(Uri uri, Map map) {
        // uri and map are ignored.
        return this.i();
    }

    public final y4.h_2[] i() {
        // Each call builds a new array holding a fresh i5.c_2.
        return new y4.h_2[] {new i5.c_2()};
    }

    public FeatureCallbacks(int i) {
        this.kind = i;
    }

}
