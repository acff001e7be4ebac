/*
 * Stand-in for ExoPlayer's shrunk Bundleable: an object restored from a Bundle by a creator.
 */
package t4;

import android.os.Bundle;

public interface h_2 {

    interface a_2 {
        h_2 g(Bundle bundle);
    }
}
