// Stand-in for Play Core's AppUpdateOptions: a the update type (0 flexible, 1 immediate). c()
// holds the type the app asks for, folded into the call by R8: flexible, the flow whose downloaded
// update the app installs from its RESTART bar.
package z9;

public final class c_2 {

    public final int a;

    c_2(int type) {
        a = type;
    }

    public static c_2 c() {
        return new c_2(0);
    }
}
