/*
 * Lazily filters a source sequence. Each iterator() call builds a new FilteringIterator over a
 * fresh source iterator. Because negate is fixed to false, only elements for which predicate
 * returns false come through.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class FilteringSequence<T> implements Sequence<T> {
    public final boolean negate;
    public final Function1<T, Boolean> predicate;
    public final Sequence<T> source;

    public FilteringSequence(Sequence sequence, Function1 predicate) {
        this.source = sequence;
        this.negate = false;
        this.predicate = predicate;
    }

    @Override
    public final Iterator<T> iterator() {
        return new FilteringIterator(this);
    }
}
