/*
 * Supplies one lazily created SecureRandom shared by the whole process, plus a helper that wraps a
 * single byte in an array.
 */
package app.util.binary;

import java.security.SecureRandom;

public final class RandomUtil {
    public static volatile SecureRandom random;

    public static byte[] toBytes(final byte v) {
        return new byte[] { v };
    }

    public static SecureRandom getInstance() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // instance, and the recheck under the lock stops two threads from each creating one.
        if (RandomUtil.random != null) {
            return RandomUtil.random;
        }
        synchronized (RandomUtil.class) {
            if (RandomUtil.random == null) {
                RandomUtil.random = new SecureRandom();
            }
        }
        return RandomUtil.random;
    }

    static {
        "0123456789ABCDEF".toCharArray();
    }
}
