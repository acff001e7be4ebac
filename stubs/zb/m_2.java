/*
 * Stand-in for Firestore's FieldPath: a dotted field path; t is the document key's path.
 */
package zb;

public final class m_2 {
    public static final m_2 t = new m_2("__name__");

    private final String path;

    public m_2(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof m_2 && ((m_2) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
