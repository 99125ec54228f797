/*
 * Shared comparator that orders Comparable values ascending through a.compareTo(b). reversed()
 * returns the ReverseOrder singleton instead of wrapping a new comparator. A non-Comparable
 * argument fails the cast, and a null one is rejected by the non-null check before compareTo runs.
 */
package app.sort;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class NaturalOrder implements Comparator {
    public static final NaturalOrder ASCENDING = new NaturalOrder();

    @Override
    public final int compare(Object a, Object b) {
        Comparable comparable = (Comparable) a;
        Comparable comparable2 = (Comparable) b;
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        return comparable.compareTo(comparable2);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) ReverseOrder.DESCENDING;
    }
}
