package state;

/**
 * Interface which marks a {@link State} that holds a value that can be modified.
 */
public interface MutableValue<T> extends State<T> {
    void setValue(T value);
}
