/*
 * Click listener whose mode picks both the action and how target is cast. Mode 0 opens
 * PlayGroundActivity from a MainActivity. Mode 1 runs a PreComposedActivity's back handling. Any
 * other mode clears the text of the u9.f_2 target's EditText field i and then calls q().
 */
package app.belderel.handlers;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import apps.healthcare.belderel.activities.MainActivity;
import apps.healthcare.belderel.activities.PlayGroundActivity;
import apps.healthcare.belderel.activities.PreComposedActivity;

import java.util.Objects;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    @Override
    public final void onClick(View n) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                Objects.requireNonNull(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, PlayGroundActivity.class));
                break;
            case 1:
                PreComposedActivity activity = (PreComposedActivity) this.target;
                activity.onBackPressed();
                break;
            default:
                u9.f_2 delegate = (u9.f_2) this.target;
                EditText mSearchField = delegate.i;
                // With a null EditText nothing happens, q() included; a null Editable skips only
                // the clearing.
                if (mSearchField != null) {
                    Editable text = mSearchField.getText();
                    if (text != null)
                        text.clear();
                    delegate.q();
                }
        }

    }

    public MultiActionClickListener(Object target, int mode) {
        // A target of the wrong type for its mode fails with ClassCastException on click, not
        // here.
        this.mode = mode;
        this.target = target;
    }


}
