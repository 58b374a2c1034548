/*
 * Receiver for generator blocks: yieldValue emits one value and yieldAll emits an iterator's
 * values, each taking a continuation to suspend on.
 */
package sequences;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SequenceBuilder<T> {
    public abstract Object yieldAll(Iterator<? extends T> iterator, Continuation<? super Unit> continuation);

    public abstract Object yieldValue(Object obj, Continuation continuation);
}
