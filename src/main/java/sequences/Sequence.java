/*
 * A minimal lazy-sequence contract, a source of iterators that the classes here wrap and chain.
 */
package sequences;

import java.util.Iterator;

public interface Sequence<T> {
    Iterator<T> iterator();
}
