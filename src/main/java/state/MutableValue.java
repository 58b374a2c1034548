package state;

/**
 * Interface which marks a {@link Charsets} that holds a value that can be modified.
 */
public interface MutableValue<T> extends Charsets<T> {
    void setValue(T value);
}
