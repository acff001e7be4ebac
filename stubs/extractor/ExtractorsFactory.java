/*
 * Stand-in for ExoPlayer's default extractors factory; nothing is extracted, so it makes none.
 */
package extractor;

public final class ExtractorsFactory {
}
