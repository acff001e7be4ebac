/*
 * Stand-in for Material's Slider, on the platform SeekBar: a value from android:min to
 * android:max (or setValueTo), with its change and touch listeners.
 */
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;

public class Slider extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    /** Told each change of the value. */
    public final ArrayList<OnChangeListener> changeListeners = new ArrayList<>();
    /** Told when a drag starts and stops. */
    public final ArrayList<OnSliderTouchListener> touchListeners = new ArrayList<>();
    private float value;

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        value = getProgress();
        setOnSeekBarChangeListener(this);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float newValue) {
        if (newValue == value)
            return;
        value = newValue;
        // Any value is taken, even one outside min and max, where Material's Slider throws; only
        // the bar's position is clamped by SeekBar.
        setProgress(Math.round(newValue));
        for (OnChangeListener listener : new ArrayList<>(changeListeners))
            listener.onValueChange(this, newValue);
    }

    public void setValueTo(float valueTo) {
        // Fractions are cut off here, so setValueTo(2.5f) gives a max of 2.
        setMax((int) valueTo);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser)
            setValue(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        for (OnSliderTouchListener listener : new ArrayList<>(touchListeners))
            listener.onStartTrackingTouch(this);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        for (OnSliderTouchListener listener : new ArrayList<>(touchListeners))
            listener.onStopTrackingTouch(this);
    }

    /** Told each new value of a slider. */
    public interface OnChangeListener {
        void onValueChange(Object slider, float value);
    }

    /** Told when a drag on a slider starts and stops. */
    public interface OnSliderTouchListener {
        void onStartTrackingTouch(Object slider);

        void onStopTrackingTouch(Object slider);
    }
}
