package state;

/**
 * A state holder; implementations add how the value is read or written.
 */
public interface State<T> {
}
