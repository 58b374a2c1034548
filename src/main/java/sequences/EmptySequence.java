/*
 * Supplies one shared sequence with no elements; every iterator() call returns the Kotlin empty
 * iterator.
 */
package sequences;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

public final class EmptySequence implements Sequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
