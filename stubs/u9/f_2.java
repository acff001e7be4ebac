// Stand-in for Material's clear-text end icon of a text field: i the field; q() shows the icon
// only while the field holds text.
package u9;

import android.view.View;
import android.widget.EditText;

public class f_2 {

    public EditText i;
    final View icon;

    public f_2(EditText field, View icon) {
        i = field;
        this.icon = icon;
    }

    public void q() {
        // Focus is ignored; Material also requires the field to be focused.
        icon.setVisibility(i.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
