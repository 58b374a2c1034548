/*
 * Stateless char-code test, shared through INSTANCE, that is true only for '('. It is used with
 * String.chars() to count opening parentheses.
 */
package app.callback;

import java.util.function.IntPredicate;

/**
 * 匹配左括号
 */
public final class OpenParenPredicate implements IntPredicate {

    public static final OpenParenPredicate INSTANCE = new OpenParenPredicate();

    @Override
    public boolean test(int word) {
        return word == '(';
    }
}
