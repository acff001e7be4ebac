/*
 * Builds the Rain category's three noises in display order, each with a name, an icon drawable and
 * a raw sound.
 */
package app.noise.ui;

import apps.healthcare.belderel.R;

import java.util.ArrayList;
import java.util.List;

import model.NoiseItem;

/**
 * The noises of the first Playground category, "Rain".
 */
public final class RainNoises {
    private RainNoises() {
    }

    public static List<NoiseItem> items() {
        // A new list is made on each call, so one caller can add or remove items without affecting
        // another.
        List<NoiseItem> items = new ArrayList<>();
        items.add(new NoiseItem("Light rain", R.drawable.icon_rain_light, R.raw.rain_light));
        items.add(new NoiseItem("Morning rain", R.drawable.icon_rain_morning, R.raw.rain_morning_rain));
        items.add(new NoiseItem("Thunder", R.drawable.icon_rain_thunders, R.raw.rain_thunders));
        return items;
    }
}
