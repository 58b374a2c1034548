/* Stand-in for the billing SDK internals that the copies in app/pay/util use: only the members they call. */
package app.pay.result;

public final class StatusCodes {
    /** The result of a payment the user cancelled. */
    public static String getCancelledResult() {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
