/*
 * Slider change listener whose callback ignores every value change.
 */
package apps.healthcare.belderel.activities;

import com.google.android.material.slider.Slider;

public final class VolumeChangeListener implements Slider.OnChangeListener {
    @Override
    public void onValueChange(Object o, float v) {
    }
}
