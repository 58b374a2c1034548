/*
 * Lazily walks the owner's source iterator and hands out only the elements that pass its test. The
 * state field caches a single look-ahead element, so hasNext and next share one pull. After each
 * next the state returns to -1, and the following element is fetched only when asked for.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator {
    public final Iterator iterator;
    public Object nextItem;
    public final FilteringSequence owner;
    // -1: not computed yet, 0: exhausted, 1: nextItem holds the next element
    public int state;

    public FilteringIterator(FilteringSequence filteringSequence) {
        this.owner = filteringSequence;
        this.iterator = filteringSequence.source.iterator();
        this.state = -1;
    }

    /**
     * Pulls source elements until the predicate's result equals negate, and stores that element.
     * With negate false it keeps the items the predicate rejects; when the source runs out it sets
     * state 0.
     */
    public final void calcNext() {
        int result;
        while (true) {
            if (!this.iterator.hasNext()) {
                result = 0;
                break;
            }
            Object item = this.iterator.next();
            // The Boolean result is unboxed, so a predicate returning null would throw here.
            if (((Boolean) this.owner.predicate.invoke(item)).booleanValue() == this.owner.negate) {
                this.nextItem = item;
                result = 1;
                break;
            }
        }
        this.state = result;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            calcNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        // Calling next without hasNext still works, because the look-ahead is computed on demand.
        if (this.state == -1) {
            calcNext();
        }
        if (this.state != 0) {
            Object item = this.nextItem;
            // Clearing nextItem drops the reference, and state -1 forces a fresh search on the
            // next call.
            this.nextItem = null;
            this.state = -1;
            return item;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
