package state;

import kotlin.jvm.internal.Intrinsics;
import symbol.Symbols;

public final class ConflatedState<T> implements MutableValue<T> {
    private volatile Object _state;

    /**
     * Update counter: odd while an update is being published. An update that arrives
     * meanwhile adds 2, so the publishing thread sees the change and loops again.
     */
    public int stamp;

    public ConflatedState(Object initialState) {
        _state = initialState;
    }

    public final boolean compareAndSet(Object expected, Object newState) {
        int sequence;
        synchronized (this) {
            Object currentState = _state;
            if (expected != null && !Intrinsics.areEqual(currentState, expected)) {
                return false;
            }
            if (Intrinsics.areEqual(currentState, newState)) {
                return true;
            }
            _state = newState;
            int current = this.stamp;
            if ((current & 1) != 0) {
                // another update is being published; just signal it
                current += 2;
                this.stamp = current;
                return true;
            }
            sequence = current + 1;
            this.stamp = sequence;
        }
        while (true) {
            synchronized (this) {
                int current = this.stamp;
                if (current == sequence) {
                    // no concurrent update arrived, make the stamp even again
                    this.stamp = sequence + 1;
                    return true;
                }
                sequence = current;
            }
        }
    }

    @Override
    public final void setValue(T value) {
        compareAndSet(null, value == null ? Symbols.NULL : value);
    }
}
