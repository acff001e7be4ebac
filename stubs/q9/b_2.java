/*
 * Stand-in for Material's Slider.OnSliderTouchListener: told when a drag on a slider starts (a)
 * and stops (b).
 */
package q9;

public interface b_2 {
    void a(Object slider);

    void b(Object slider);
}
