/*
 * Keeps only strings that StringUtils.isSpace rejects, so the parameter split drops null, empty
 * and whitespace-only pieces.
 */
package app.callback;

import java.util.function.Predicate;

/**
 * 匹配未知字符
 */
public final class UnknownTokenPredicate implements Predicate<String> {

    public static final UnknownTokenPredicate INSTANCE = new UnknownTokenPredicate();

    @Override
    public boolean test(String word) {
        return !com.blankj.utilcode.util.StringUtils.isSpace(word);
    }
}
