/*
 * Lazily maps each element of a source sequence through transformer. Every iterator() call opens a
 * new source iterator, and it applies the function only when next is called, once per element.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final Function1<T, R> transformer;

    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    @Override
    public final Iterator<R> iterator() {
        return new Iterator<R>() {
            // Created per iterator, so two iterations of one TransformingSequence do not share
            // position.
            public final Iterator<T> iterator = TransformingSequence.this.sequence.iterator();

            @Override
            public final R next() {
                // hasNext needs no look-ahead, since every source element maps to exactly one
                // output, and the function only runs when next is called.
                return TransformingSequence.this.transformer.invoke(this.iterator.next());
            }

            @Override
            public final boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
