/* Stand-in for the billing SDK internals that the copies in app/pay/util use: only the members they call. */
package app.util.factory;

public interface SetFactory {
    Object createSet();
}
