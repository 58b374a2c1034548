/*
 * Returns the calling thread's own ThreadLocalRandom as BaseRandom's generator, so threads never
 * share generator state.
 */
package random.source;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import random.BaseRandom;

public final class ThreadLocalRandomSource extends BaseRandom {
    @Override
    public final Random random() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
