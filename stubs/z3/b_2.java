// Stand-in for Glide's BitmapImageViewTarget.
package z3;

import android.widget.ImageView;

public final class b_2 extends e_2 {
    public b_2(ImageView view) {
        super(view);
    }
}
