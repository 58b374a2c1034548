/*
 * Drives a sequence-building coroutine from the iterator side. hasNext resumes the suspended block
 * until it yields a value, yields an iterator, or finishes, and next hands out what was yielded.
 * state, nextValue, nextIterator and nextStep carry this handoff between the two sides.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The iterator behind GeneratorSequence: the block runs as a coroutine that suspends at each
 * yieldValue/yieldAll and is resumed by hasNext.
 */
public final class SequenceBuilderIterator<T> extends SequenceBuilder<T> implements Iterator<T>, Continuation<Unit> {
    // 0 not ready, 1 a value is ready, 2 an iterator is being drained, 3 done
    public int state;
    public Object nextValue;
    public Iterator<? extends T> nextIterator;
    public Continuation<Unit> nextStep;

    @Override
    public final boolean hasNext() {
        while (true) {
            if (state == 1) {
                return true;
            }
            if (state == 2) {
                if (nextIterator.hasNext()) {
                    return true;
                }
                // An exhausted yielded iterator is dropped, and the block is resumed for its next
                // output.
                nextIterator = null;
            }
            if (state == 3) {
                return false;
            }
            // state is reset to 0 before resuming; if the block ends without yielding again,
            // resumeWith sets it to 3.
            state = 0;
            Continuation<Unit> step = nextStep;
            nextStep = null;
            // Runs the block until its next yield or its end, then the loop checks state again.
            step.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        if (state == 2) {
            return nextIterator.next();
        }
        // Clearing nextValue drops the reference to the item just handed out.
        state = 0;
        Object value = nextValue;
        nextValue = null;
        return (T) value;
    }

    @Override
    public final Object yieldValue(Object value, Continuation continuation) {
        nextValue = value;
        state = 1;
        nextStep = continuation;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public final Object yieldAll(Iterator<? extends T> iterator, Continuation<? super Unit> continuation) {
        // An empty iterator is skipped without suspending, so the block simply keeps running.
        if (!iterator.hasNext()) {
            return Unit.INSTANCE;
        }
        nextIterator = iterator;
        state = 2;
        nextStep = (Continuation<Unit>) continuation;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
        // Called when the block completes: a failed block rethrows its exception to the hasNext
        // caller, otherwise the sequence ends.
        ResultKt.throwOnFailure(result);
        state = 3;
    }
}
