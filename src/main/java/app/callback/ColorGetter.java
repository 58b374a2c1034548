package app.callback;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.Map;
import java.util.function.Function;

/**
 * One raw Function class chosen by ordinal. Instances hold no other state, so the shared constants
 * can be reused freely.
 */
public final class ColorGetter implements Function {
     public static final ColorGetter GETTER_1 = new ColorGetter(1);
     public static final ColorGetter GETTER_2 = new ColorGetter(2);
     public static final ColorGetter GETTER_3 = new ColorGetter(3);
     public static final ColorGetter GETTER_4 = new ColorGetter(4);
     public static final ColorGetter GETTER_5 = new ColorGetter(5);
     public static final ColorGetter GETTER_6 = new ColorGetter(6);
     public static final ColorGetter GETTER_7 = new ColorGetter(7);
     public static final ColorGetter GETTER_8 = new ColorGetter(8);
     public static final ColorGetter GETTER_9 = new ColorGetter(9);
     public static final ColorGetter GETTER_10 = new ColorGetter(10);
     public static final ColorGetter GETTER_11 = new ColorGetter(11);
     public static final ColorGetter GETTER_12 = new ColorGetter(12);
     public static final ColorGetter GETTER_13 = new ColorGetter(13);
     public static final ColorGetter GETTER_14 = new ColorGetter(14);
     public static final ColorGetter GETTER_15 = new ColorGetter(15);

     public final int ordinal;

     public ColorGetter(int ordinal) {
          this.ordinal = ordinal;
     }

     /**
      * Declared after the numbered constants, but the order does not matter because the switch
      * keys on ordinal alone.
      */
     public static final ColorGetter ENTRY_VALUE = new ColorGetter(0);

     // Ordinal 0 reads a map entry's value; the others map a DynamicScheme.
     @Override
     public final Object apply(Object input) {
          return switch (ordinal) {
               // Throws ClassCastException if the value is not a String. A null value passes
               // through as null.
               case 0 -> (String) ((Map.Entry) input).getValue();
               // Ordinals from 1 up need a DynamicScheme input. Passing a Map.Entry here throws
               // ClassCastException.
               case 1 -> MaterialDynamicColors.f2((DynamicScheme) input);
               case 2 -> MaterialDynamicColors.L0((DynamicScheme) input);
               case 3 -> MaterialDynamicColors.E((DynamicScheme) input);
               case 4 -> MaterialDynamicColors.R1((DynamicScheme) input);
               case 5 -> MaterialDynamicColors.P((DynamicScheme) input);
               case 6 -> MaterialDynamicColors.t((DynamicScheme) input);
               case 7 -> MaterialDynamicColors.G((DynamicScheme) input);
               case 8 -> MaterialDynamicColors.t1((DynamicScheme) input);
               case 9 -> MaterialDynamicColors.a((DynamicScheme) input);
               case 10 -> MaterialDynamicColors.M0((DynamicScheme) input);
               case 11 -> MaterialDynamicColors.r0((DynamicScheme) input);
               case 12 -> MaterialDynamicColors.q0((DynamicScheme) input);
               case 13 -> MaterialDynamicColors.b((DynamicScheme) input);
               case 14 -> MaterialDynamicColors.M((DynamicScheme) input);
               // Every ordinal not listed lands here: 15, and also any negative or larger value.
               default -> MaterialDynamicColors.r1((DynamicScheme) input);
          };
     }
}
