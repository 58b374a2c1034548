/*
 * Wraps another State and keeps it unchanged in the delegate field.
 */
package state;

public final class DelegatingRef<T> implements State<T> {
    public final State<T> delegate;
    public DelegatingRef(State<T> delegate) {
        this.delegate = delegate;
    }
}
