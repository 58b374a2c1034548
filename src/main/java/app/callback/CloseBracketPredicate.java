/*
 * Stateless IntPredicate shared as one INSTANCE, and test compares a character code by value,
 * which suits String.chars() filters.
 */
package app.callback;

import java.util.function.IntPredicate;

public final class CloseBracketPredicate implements IntPredicate {
     public static final CloseBracketPredicate INSTANCE = new CloseBracketPredicate();

     // Matches the character ']'.
     @Override
     public final boolean test(int key) {
          return key == 93;
     }
}
