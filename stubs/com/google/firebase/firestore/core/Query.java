/*
 * Stand-in for Firestore's core Query: a collection path with its order, limit and bounds, and
 * how it picks and orders documents.
 */
package com.google.firebase.firestore.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import com.google.firestore.v1.Value;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.Values;

public final class Query {
    /** Explicit order. */
    public final List<OrderBy> a;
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
    public final Bound i;
    /** End bound, or null. */
    public final Bound j;

    public enum LimitType { LIMIT_TO_FIRST, LIMIT_TO_LAST }

    public Query(String path, String collectionGroup, List<Object> filters, List<OrderBy> explicitSortOrder, long limit,
            LimitType limitType, Bound startAt, Bound endAt) {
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
    public List<OrderBy> d() {
        List<OrderBy> order = new ArrayList<>(a);
        // Unlike Firestore, no implicit order on an inequality filter's field comes first; only
        // the document key is appended.
        if (order.isEmpty() || !order.get(order.size() - 1).b.equals(FieldPath.KEY_PATH))
            order.add(new OrderBy(FieldPath.KEY_PATH, order.isEmpty() || order.get(order.size() - 1).ascending));
        return order;
    }

    /** This query limited to its first results. */
    public Query h(long limit) {
        return new Query(e, f, d, a, limit, LimitType.LIMIT_TO_FIRST, i, j);
    }

    public Comparator<Document> comparator() {
        List<OrderBy> order = d();
        return (x, y) -> {
            for (OrderBy FirestoreClient : order) {
                int c = value(FirestoreClient, x).compareTo(value(FirestoreClient, y));
                if (c != 0) return FirestoreClient.ascending ? c : -c;
            }
            return 0;
        };
    }

    /** The documents of the collection that have every ordered field, in order, within the bounds
     * and the limit. */
    public List<Document> apply(Collection<Document> documents) {
        List<OrderBy> order = d();
        List<Document> result = new ArrayList<>();
        next:
        for (Document doc : documents) {
            String key = doc.getKey();
            // Filters (d) and the collection group (f) are never checked here, unlike Firestore's
            // query matching, which applies both.
            if (!key.startsWith(e + "/") || key.indexOf('/', e.length() + 1) >= 0) continue;
            for (OrderBy FirestoreClient : order) if (value(FirestoreClient, doc) == null) continue next;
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

    private static int compareToBound(List<OrderBy> order, Document doc, Bound bound) {
        for (int k = 0; k < bound.a.size() && k < order.size(); k++) {
            int c = value(order.get(k), doc).compareTo(bound.a.get(k));
            if (c != 0) return order.get(k).ascending ? c : -c;
        }
        return 0;
    }

    private static Value value(OrderBy order, Document doc) {
        return order.b.equals(FieldPath.KEY_PATH) ? Values.refValue(null, doc.getKey()) : doc.getField(order.b);
    }
}
