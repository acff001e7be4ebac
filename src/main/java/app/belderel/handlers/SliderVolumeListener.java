/*
 * On every change, sets the music stream volume to the slider value truncated to int, with no UI
 * flags; for example, 7.9 becomes 7.
 */
package app.belderel.handlers;

import android.media.AudioManager;

import apps.healthcare.belderel.activities.PlayGroundActivity;

import com.google.android.material.slider.Slider;

public final class SliderVolumeListener implements Slider.OnChangeListener {
    public final PlayGroundActivity activity;

    @Override
    public final void onValueChange(Object t, float n) {
        this.activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) n, 0);
    }

    public SliderVolumeListener(PlayGroundActivity activity) {
        super();
        this.activity = activity;
    }
}
