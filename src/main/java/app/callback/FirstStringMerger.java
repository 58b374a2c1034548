/*
 * Merge operator that keeps the first of two strings, so when it merges duplicate keys, for
 * example in Collectors.toMap, the earlier value wins.
 */
package app.callback;

import java.util.function.BinaryOperator;

public final class FirstStringMerger implements BinaryOperator<String> {
     public static final FirstStringMerger INSTANCE = new FirstStringMerger();

     @Override
     public final String apply(String first, String second) {
          return first;
     }
}
