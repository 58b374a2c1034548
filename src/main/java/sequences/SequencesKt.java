/*
 * Builders for sequences. asSequence adapts an existing iterator into a sequence. generateSequence
 * starts a sequence from a seed and a next-value function, and a null seed produces no elements.
 */
package sequences;

import java.util.Iterator;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class SequencesKt {
    public static final <T> Sequence<T> asSequence(Iterator<? extends T> it) {
        Intrinsics.checkNotNullParameter(it, "<this>");
        Sequence sequence = new Sequence<T>() {
            @Override
            public final Iterator<T> iterator() {
                // Every iterator() call returns this same iterator, so all callers share one
                // cursor.
                return (Iterator<T>) it;
            }
        };
        // The freshly created anonymous sequence is never a ConstrainedOnceSequence, so it is
        // always wrapped.
        return !(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence<>(sequence) : sequence;
    }

    public static final <T> Sequence<T> generateSequence(T seed, Function1<? super T, ? extends T> nextFunction) {
        Intrinsics.checkNotNullParameter(nextFunction, "nextFunction");
        final class SeedSupplier extends Lambda<T> implements Function0<T> {
            public SeedSupplier() {
                super(0);
            }

            @Override
            public final T invoke() {
                return seed;
            }
        }
        // A null seed short-circuits to the shared empty sequence. Otherwise the seed is supplied
        // through a zero-argument function, and nextFunction derives each following value.
        return seed == null ? EmptySequence.INSTANCE : new IterateSequence<>(new SeedSupplier(), nextFunction);
    }
}
