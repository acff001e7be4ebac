// Stand-in for Play Core's InstallState: an install status event.
package com.google.android.play.core.install;

public class InstallState {

    final int status;

    public InstallState(int status) {
        this.status = status;
    }

    public int installStatus() {
        return status;
    }
}
