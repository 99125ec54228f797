/*
 * Shared comparator for descending order that calls b.compareTo(a); for example, compare(1, 2)
 * returns 1, so 2 sorts first. reversed() returns NaturalOrder.ASCENDING, so reversing back and
 * forth only ever uses these two instances.
 */
package app.sort;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class ReverseOrder implements Comparator {
    public static final ReverseOrder DESCENDING = new ReverseOrder();

    @Override
    public final int compare(Object a, Object b) {
        Comparable comparable = (Comparable) a;
        Comparable comparable2 = (Comparable) b;
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        return comparable2.compareTo(comparable);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) NaturalOrder.ASCENDING;
    }
}
