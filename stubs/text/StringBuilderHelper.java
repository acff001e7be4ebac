/*
 * Stand-in for the shrunk string-builder helper the code calls under this name: starts a
 * StringBuilder with the given text.
 */
package text;

public final class StringBuilderHelper {

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
