package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The seed from getInitialValue, then getNextValue of the previous item, until one is null.
 */
public final class IterateSequence<T> implements Sequence<T> {
    public final Function0<T> getInitialValue;
    public final Function1<? super T, ? extends T> getNextValue;

    public IterateSequence(Function0<T> getInitialValue, Function1<? super T, ? extends T> getNextValue) {
        this.getInitialValue = getInitialValue;
        this.getNextValue = getNextValue;
    }

    @Override
    public final Iterator<T> iterator() {
        return new Iterator<T>() {
            // -2 before the first item, 0 when the next item is unknown, 1 when it is ready, -1 at the end
            int state = -2;
            T next;

            void calcNext() {
                next = state == -2 ? getInitialValue.invoke() : getNextValue.invoke(next);
                state = next == null ? -1 : 1;
            }

            @Override
            public boolean hasNext() {
                if (state == -2 || state == 0) {
                    calcNext();
                }
                return state == 1;
            }

            @Override
            public T next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                state = 0;
                return next;
            }
        };
    }
}
