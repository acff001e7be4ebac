// Plain stand-in for the ads SDK's FullScreenContentCallback; J() is called when the ad is dismissed.
package android.support.v4.media;

public abstract class a_2 {

    public void F() {
    }

    public void H() {
    }

    public void J() {
    }
}
