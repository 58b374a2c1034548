package state;

public final class DelegatingRef<T> implements Charsets<T> {
    public final Charsets<T> delegate;
    public DelegatingRef(Charsets<T> delegate) {
        this.delegate = delegate;
    }
}
