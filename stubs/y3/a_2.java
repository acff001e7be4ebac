// Stand-in for Glide's BaseRequestOptions: the option flags and the chosen transformation.
package y3;

public class a_2 implements Cloneable {
    /** Bit set of the options given; 2048 is the transformation. */
    public int s;
    /** Whether a transformation may be applied. */
    public boolean F = true;
    /** Whether the transformation only scales. */
    public boolean Q;
    public p3.k_2 downsampleStrategy;
    public Object transformation;

    public static boolean e(int fields, int flag) {
        return (fields & flag) != 0;
    }

    /** optionalTransform(strategy, transformation) */
    public a_2 f(p3.k_2 strategy, Object transformation) {
        downsampleStrategy = strategy;
        this.transformation = transformation;
        s |= 2048;
        return this;
    }

    @Override
    public a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
