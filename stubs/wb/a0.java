/*
 * Stand-in for Firestore's core Query: a collection path with its order, limit and bounds, and
 * how it picks and orders documents.
 */
package wb;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import rc.s_2;

import zb.h_2;
import zb.m_2;
import zb.t_2;

public final class a0 {
    /** Explicit order. */
    public final List<z_2> a;
    /** Filters (the app builds none). */
    public final List<Object> d;
    /** Collection path. */
    public final String e;
    /** Collection group, or null. */
    public final String f;
    /** Limit, or -1 for none. */
    public final long g;
    public final LimitType h;
    /** Start bound, or null. */
    public final e_2 i;
    /** End bound, or null. */
    public final e_2 j;

    public enum LimitType { LIMIT_TO_FIRST, LIMIT_TO_LAST }

    public a0(String path, String collectionGroup, List<Object> filters, List<z_2> explicitSortOrder, long limit,
            LimitType limitType, e_2 startAt, e_2 endAt) {
        this.e = path;
        this.f = collectionGroup;
        this.d = filters;
        this.a = explicitSortOrder;
        this.g = limit;
        this.h = limitType;
        this.i = startAt;
        this.j = endAt;
    }

    /** The order that results come in: the explicit one, ended by document key. */
    public List<z_2> d() {
        List<z_2> order = new ArrayList<>(a);
        if (order.isEmpty() || !order.get(order.size() - 1).b.equals(m_2.t))
            order.add(new z_2(m_2.t, order.isEmpty() || order.get(order.size() - 1).ascending));
        return order;
    }

    /** This query limited to its first results. */
    public a0 h(long limit) {
        return new a0(e, f, d, a, limit, LimitType.LIMIT_TO_FIRST, i, j);
    }

    public Comparator<h_2> comparator() {
        List<z_2> order = d();
        return (x, y) -> {
            for (z_2 o : order) {
                int c = value(o, x).compareTo(value(o, y));
                if (c != 0) return o.ascending ? c : -c;
            }
            return 0;
        };
    }

    /** The documents of the collection that have every ordered field, in order, within the bounds
     * and the limit. */
    public List<h_2> apply(Collection<h_2> documents) {
        List<z_2> order = d();
        List<h_2> result = new ArrayList<>();
        next:
        for (h_2 doc : documents) {
            String key = doc.getKey();
            if (!key.startsWith(e + "/") || key.indexOf('/', e.length() + 1) >= 0) continue;
            for (z_2 o : order) if (value(o, doc) == null) continue next;
            if (i != null && !(compareToBound(order, doc, i) > 0 || i.b && compareToBound(order, doc, i) == 0)) continue;
            if (j != null && !(compareToBound(order, doc, j) < 0 || j.b && compareToBound(order, doc, j) == 0)) continue;
            result.add(doc);
        }
        result.sort(comparator());
        if (g >= 0 && result.size() > g)
            result = h == LimitType.LIMIT_TO_FIRST ? result.subList(0, (int) g)
                    : result.subList(result.size() - (int) g, result.size());
        return new ArrayList<>(result);
    }

    private static int compareToBound(List<z_2> order, h_2 doc, e_2 bound) {
        for (int k = 0; k < bound.a.size() && k < order.size(); k++) {
            int c = value(order.get(k), doc).compareTo(bound.a.get(k));
            if (c != 0) return order.get(k).ascending ? c : -c;
        }
        return 0;
    }

    private static s_2 value(z_2 order, h_2 doc) {
        return order.b.equals(m_2.t) ? t_2.n(null, doc.getKey()) : doc.j(order.b);
    }
}
