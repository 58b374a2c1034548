package app.callback;

import java.util.function.IntPredicate;

/**
 * Compares the whole int, so code 41 alone matches.
 */
public final class KeyCode41Filter implements IntPredicate {
     public static final KeyCode41Filter INSTANCE = new KeyCode41Filter();

     // Matches the character ')'.
     @Override
     public final boolean test(int key) {
          return key == 41;
     }
}
