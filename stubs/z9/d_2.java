// Stand-in for Play Core's holder of the app update component: s_3, made once per process.
package z9;

public final class d_2 {

    public static e_2 s_3;
}
