/*
 * Terminal and chaining helpers for sequences. mapNotNull builds a transform-then-filter chain.
 * first reads the head of such a filtered chain, and toList drains any sequence into a read-only
 * list.
 */
package sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class SequenceOpsKt {
    public static final <T> T first(Sequence<? extends T> sequence) {
        // Only a FilteringSequence is accepted, such as mapNotNull returns; with no matching
        // element it returns null instead of throwing.
        FilteringIterator it = new FilteringIterator((FilteringSequence) sequence);
        if (it.hasNext()) {
            return (T) it.next();
        }
        return null;
    }

    public static final <T, R> Sequence<R> mapNotNull(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        Intrinsics.checkNotNullParameter(transform, "transform");
        TransformingSequence transformingSequence = new TransformingSequence<>(sequence, transform);
        // The filter keeps elements for which this predicate is false, so mapping [1, 2, 3] to [a,
        // null, c] yields [a, c].
        IsNullPredicate predicate = IsNullPredicate.INSTANCE;
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        return new FilteringSequence<>(transformingSequence, predicate);
    }

    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        ArrayList arrayList = new ArrayList<>();
        Iterator<? extends T> it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        // Lets the Kotlin library return compact lists for empty or single-element results.
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }
}
