package app.callback;

import java.util.function.IntPredicate;

/**
 * Compares the whole int, so code 93 alone matches.
 */
public final class KeyCode93Filter implements IntPredicate {
     public static final KeyCode93Filter INSTANCE = new KeyCode93Filter();

     // Matches the character ']'.
     @Override
     public final boolean test(int key) {
          return key == 93;
     }
}
