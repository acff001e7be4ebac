/*
 * Stand-in for the Kotlin standard library's Pair under the shrunk name: two values.
 */
package tuple;

public final class Tuple2<A, B> {
    public final A first;
    public final B second;

    public Tuple2(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
