package symbol;

public final class Symbols {
    /**
     * Stands for a null value in state holders that use null as "no value".
     */
    public static final Object NULL = new Object();
}
