/* Stand-in for the billing SDK internals that the copies in app/pay/util use: only the members they call. */
package app.pay.model;

public final class PayExtras {
}
