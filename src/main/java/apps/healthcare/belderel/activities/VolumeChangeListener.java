package apps.healthcare.belderel.activities;

import com.google.android.material.slider.Slider;

/**
 * Receives each value change from the per-sound volume slider it is attached to.
 */
public final class VolumeChangeListener implements q9.a_2 {
    @Override
    public void a(Object o, float v) {
        Slider slider = (Slider) o;
    }
}
