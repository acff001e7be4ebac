/*
 * Stand-in for Material's Slider, on the platform SeekBar: a value from android:min to
 * android:max (or setValueTo), change listeners D and touch listeners E.
 */
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;

public class Slider extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    /** Told each change of the value. */
    public final ArrayList<q9.a_2> D = new ArrayList<>();
    /** Told when a drag starts and stops. */
    public final ArrayList<q9.b_2> E = new ArrayList<>();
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
        setProgress(Math.round(newValue));
        for (q9.a_2 listener : new ArrayList<>(D))
            listener.a(this, newValue);
    }

    public void setValueTo(float valueTo) {
        setMax((int) valueTo);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser)
            setValue(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        for (q9.b_2 listener : new ArrayList<>(E))
            listener.a(this);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        for (q9.b_2 listener : new ArrayList<>(E))
            listener.b(this);
    }
}
