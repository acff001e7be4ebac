/*
 * Stand-in for ExoPlayer's HTTP data source; its factory is only handed to the media source,
 * which fetches nothing.
 */
package upstream;

public final class HttpDataSource {

    public static final class Factory {
    }
}
