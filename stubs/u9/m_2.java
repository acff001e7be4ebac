// Stand-in for Material's drop-down end icon of a text field: w() opens the field's drop-down
// list, or closes it when open.
package u9;

import android.widget.AutoCompleteTextView;

public class m_2 {

    final AutoCompleteTextView field;

    public m_2(AutoCompleteTextView field) {
        this.field = field;
    }

    public void w() {
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.showDropDown();
        }
    }
}
