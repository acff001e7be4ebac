// Stand-in for Glide's ImageViewTarget: keeps the request given to it and shows a plain
// placeholder in its view (no network, no decoding).
package z3;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

public abstract class e_2 {
    public static final int PLACEHOLDER_COLOR = 0xFF9E9E9E;
    public final ImageView view;
    public Object model;
    public y3.a_2 options;

    protected e_2(ImageView view) {
        this.view = view;
    }

    public void a(Object model, y3.a_2 options) {
        this.model = model;
        this.options = options;
        view.setImageDrawable(new ColorDrawable(PLACEHOLDER_COLOR));
    }
}
