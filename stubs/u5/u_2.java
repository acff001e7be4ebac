/*
 * Stand-in for ExoPlayer's shrunk progressive media extractor: the factory type a progressive
 * media source is given (the code here calls nothing through it).
 */
package u5;

public final class u_2 {

    public interface a_2 {
    }
}
