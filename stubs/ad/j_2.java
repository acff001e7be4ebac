// Stand-in for the Kotlin string-template helper: j(s) is a new StringBuilder holding s.
package ad;

public final class j_2 {

    public static StringBuilder j(String start) {
        return new StringBuilder().append(start);
    }
}
