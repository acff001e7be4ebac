/*
 * Holds mutable defaults: two minutes, with both cues on. Handlers write the fields directly.
 */
package model;

/**
 * The breathing exercise's settings: session length in minutes, and the sound and vibration cues.
 */
public class SettingsStore {
    public int minutes = 2;
    public boolean sound = true;
    public boolean vibration = true;
}
