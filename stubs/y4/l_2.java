/*
 * Stand-in for ExoPlayer's shrunk ExtractorsFactory: the extractors to try on a stream.
 */
package y4;

import android.net.Uri;

import java.util.Map;

public interface l_2 {

    h_2[] h(Uri uri, Map responseHeaders);
}
