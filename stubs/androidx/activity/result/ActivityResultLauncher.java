// Stand-in for androidx.activity.result.ActivityResultLauncher: launch(input) starts the request
// registered under its key.
package androidx.activity.result;

/**
 * Only launch(input) here; AndroidX also has launch with options, unregister and getContract.
 */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
