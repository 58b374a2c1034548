/*
 * Abstract source of a java.util.Random; each subclass decides which instance random returns.
 */
package random;

import java.util.Random;

public abstract class BaseRandom {
    public abstract Random random();
}
