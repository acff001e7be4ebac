// Stand-in for androidx.appcompat.app.AppCompatActivity: the action bar is the platform's, on the
// Toolbar given to setSupportActionBar.
package androidx.appcompat.app;

import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // Gives a new wrapper on each call, while AppCompat returns the same ActionBar each time.
        return bar == null ? null : new ActionBar(bar);
    }
}
