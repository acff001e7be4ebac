// Stand-in for androidx.fragment.app.FragmentManager: holds the activity's fragments and moves each
// one, step by step, to the activity's state (create, view into its container, resume, and back).
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {

    static final int INITIALIZING = 0, CREATED = 1, ACTIVITY_CREATED = 2, STARTED = 3, RESUMED = 4;

    final FragmentActivity host;
    final ArrayList<Fragment> added = new ArrayList<>();
    int state = INITIALIZING;
    final ArrayList<Runnable> pending = new ArrayList<>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** Runs a committed transaction later on the main thread, or when the state next moves. */
    void enqueue(Runnable transaction) {
        pending.add(transaction);
        new Handler(Looper.getMainLooper()).post(this::execPendingActions);
    }

    void execPendingActions() {
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
    }

    void moveTo(int newState) {
        execPendingActions();
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) {
            move(fragment, newState);
        }
    }

    /** Adds the fragment, its view going into the view with containerId. */
    void add(int containerId, Fragment fragment) {
        fragment.host = host;
        fragment.containerId = containerId;
        added.add(fragment);
        // A fragment already added is added a second time here, where AndroidX throws
        // IllegalStateException.
        move(fragment, state);
    }

    void remove(Fragment fragment) {
        added.remove(fragment);
        move(fragment, INITIALIZING);
        // No onDetach is called, unlike AndroidX.
        fragment.host = null;
    }

    void replace(int containerId, Fragment fragment) {
        for (Fragment old : new ArrayList<>(added)) {
            if (old.containerId == containerId) {
                remove(old);
            }
        }
        add(containerId, fragment);
    }

    void move(Fragment f, int target) {
        // A fragment's view needs the activity's content, which exists once it has started.
        while (f.state < target) {
            // Going up, fragments get no onAttach or onStart, unlike AndroidX, and the STARTED
            // step runs no callback.
            f.state++;
            if (f.state == CREATED) {
                f.onCreate(null);
            } else if (f.state == ACTIVITY_CREATED) {
                ViewGroup container = f.containerId == 0 ? null : host.findViewById(f.containerId);
                f.view = f.onCreateView(host.getLayoutInflater(), container, null);
                if (f.view != null && container != null) {
                    container.addView(f.view);
                }
                f.onActivityCreated(null);
            } else if (f.state == RESUMED) {
                f.onResume();
            }
        }
        while (f.state > target) {
            if (f.state == RESUMED) {
                f.onPause();
            } else if (f.state == ACTIVITY_CREATED && f.view != null) {
                if (f.view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) f.view.getParent()).removeView(f.view);
                }
                f.view = null;
            } else if (f.state == CREATED) {
                f.onDestroy();
            }
            f.state--;
        }
    }
}
