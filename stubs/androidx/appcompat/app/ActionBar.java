// Stand-in for androidx.appcompat.app.ActionBar over the platform action bar: o(title) sets the
// title, m(enabled) shows the home-as-up button.
package androidx.appcompat.app;

/**
 * Concrete here; AppCompat's ActionBar is abstract.
 */
public class ActionBar {

    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void o(CharSequence title) {
        bar.setTitle(title);
    }

    public void m(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
