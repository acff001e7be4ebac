// Stand-in for Glide's DrawableImageViewTarget.
package z3;

import android.widget.ImageView;

public final class d_2 extends e_2 {
    public d_2(ImageView view) {
        super(view);
    }
}
