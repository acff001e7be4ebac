/*
 * Turns an iterable of Tuple2 pairs into a map, picking the kind of map by size: the shared empty
 * map, a singleton map, or an insertion-ordered LinkedHashMap filled by putAllPairs.
 */
package app.collections;

import shared.StdlibBase;

import tuple.Tuple2;

import source.Intrinsics;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class PairMapKt extends StdlibBase {

    public static final Map putAllPairs(Iterable pairs, Map map) {
        // A later pair with a duplicate key overwrites the earlier value.
        for (Tuple2 it : (Iterable<Tuple2>) pairs) {
            map.put(it.first, it.second);
        }
        return map;
    }

    public static final Map toMap(Iterable iterable) {
        // The iterable must be a Collection, since its size is read before iterating; any other
        // iterable fails the cast.
        Collection collection = (Collection) iterable;
        int size = collection.size();
        Map map;
        if (size != 0) {
            if (size != 1) {
                map = new LinkedHashMap<>(StdlibBase.mapCapacity(collection.size()));
                putAllPairs(iterable, map);
            } else {
                Tuple2 pair = (Tuple2) iterable.iterator().next();
                Intrinsics.checkNotNullParameter(pair, "pair");
                // The singleton map from Collections rejects put, unlike the LinkedHashMap branch.
                map = Collections.singletonMap(pair.first, pair.second);
                Intrinsics.checkNotNullExpressionValue(map, "singletonMap(pair.first, pair.second)");
            }
        } else {
            map = EmptyMap.INSTANCE;
        }
        return map;
    }
}
