/*
 * Stand-in for Material's Slider.OnChangeListener: told each new value of a slider.
 */
package q9;

public interface a_2 {
    void a(Object slider, float value);
}
