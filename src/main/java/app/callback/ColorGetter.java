/*
 * Function that casts its input to Map.Entry and returns the value cast to String, shared as
 * ENTRY_VALUE; a value that is not a String throws ClassCastException.
 */
package app.callback;


import java.util.Map;
import java.util.function.Function;

public final class ColorGetter implements Function {

     public final int ordinal;

     public ColorGetter(int ordinal) {
          this.ordinal = ordinal;
     }

     public static final ColorGetter ENTRY_VALUE = new ColorGetter(0);

     // Ordinal 0 reads a map entry's value.
     @Override
     public final Object apply(Object input) {
          return (String) ((Map.Entry) input).getValue();
     }
}
