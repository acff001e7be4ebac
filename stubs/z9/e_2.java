// Stand-in for Play Core's app update component: b provides the AppUpdateManager.
package z9;

public final class e_2 {

    public final j_2 b;

    public e_2(j_2 provider) {
        b = provider;
    }
}
