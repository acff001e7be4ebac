/*
 * Stand-in for an ExoPlayer Bundleable that keeps the Bundle it was restored from.
 */
package t4;

import android.os.Bundle;

public final class o1_2 implements h_2 {
    public final Bundle bundle;

    public o1_2(Bundle bundle) {
        this.bundle = bundle;
    }
}
