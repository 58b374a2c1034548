package app.callback;

import java.util.function.IntPredicate;

/**
 * Compares the whole int, so code 91 alone matches.
 */
public final class KeyCode91Filter implements IntPredicate {
     public static final KeyCode91Filter INSTANCE = new KeyCode91Filter();

     // Matches the character '['.
     @Override
     public final boolean test(int key) {
          return key == 91;
     }
}
