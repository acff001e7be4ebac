/*
 * Click listener for two navigations. Mode 0 casts target to MainActivity and opens
 * PreComposedActivity. Every other mode casts it to PlayGroundActivity and runs its back handling.
 */
package app.belderel.handlers;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import apps.healthcare.belderel.activities.MainActivity;
import apps.healthcare.belderel.activities.PlayGroundActivity;
import apps.healthcare.belderel.activities.PreComposedActivity;

import java.util.Objects;

public final class NavClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity target;

    @Override
    public final void onClick(View n) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                Objects.requireNonNull(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, PreComposedActivity.class));
                break;
            // Any non-zero mode lands here, so a MainActivity passed with mode 1 throws
            // ClassCastException on click.
            default:
                PlayGroundActivity activity = (PlayGroundActivity) this.target;
                activity.onBackPressed();
        }

    }

    public NavClickListener(AppCompatActivity owner, int mode) {
        this.mode = mode;
        this.target = owner;
    }

}
