// Stand-in for the Smaato ad SDK's set helpers.
package com.smaato.sdk.core.util.collections;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

public class Sets {

    /** A new set of the items that pass. */
    public static <T> Set<T> retainToSet(Set<T> items, Predicate<T> predicate) {
        Set<T> kept = new HashSet<>();
        for (T item : items) {
            if (predicate.test(item)) {
                kept.add(item);
            }
        }
        return kept;
    }
}
