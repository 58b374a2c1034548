/*
 * Stateless IntPredicate exposed as a single INSTANCE; test checks one character code by value,
 * here 91.
 */
package app.callback;

import java.util.function.IntPredicate;

public final class OpenBracketPredicate implements IntPredicate {
     public static final OpenBracketPredicate INSTANCE = new OpenBracketPredicate();

     // Matches the character '['.
     @Override
     public final boolean test(int key) {
          return key == 91;
     }
}
