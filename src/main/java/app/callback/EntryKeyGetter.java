/*
 * Function that casts its input to Map.Entry and returns the key cast to String, shared as
 * ENTRY_KEY; a key that is not a String throws ClassCastException.
 */
package app.callback;


import java.util.Map;
import java.util.function.Function;

public final class EntryKeyGetter implements Function {
     public static final EntryKeyGetter ENTRY_KEY = new EntryKeyGetter(0);
     public final int ordinal;

     public EntryKeyGetter(int ordinal) {
          this.ordinal = ordinal;
     }

     // Ordinal 0 reads a map entry's key.
     @Override
     public final Object apply(Object ds) {
          return (String) ((Map.Entry) ds).getKey();
     }
}
