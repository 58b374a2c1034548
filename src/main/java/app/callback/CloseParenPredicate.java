/*
 * Stateless IntPredicate with one shared INSTANCE; test compares a character code by value, here
 * 41.
 */
package app.callback;

import java.util.function.IntPredicate;

public final class CloseParenPredicate implements IntPredicate {
     public static final CloseParenPredicate INSTANCE = new CloseParenPredicate();

     // Matches the character ')'.
     @Override
     public final boolean test(int key) {
          return key == 41;
     }
}
