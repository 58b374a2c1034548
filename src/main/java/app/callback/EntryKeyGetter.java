package app.callback;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.Map;
import java.util.function.Function;

/**
 * Same ordinal dispatch as ColorGetter. Instances hold no other state, so the shared constants can
 * be reused.
 */
public final class EntryKeyGetter implements Function {
     public static final EntryKeyGetter GETTER_1 = new EntryKeyGetter(1);
     public static final EntryKeyGetter GETTER_2 = new EntryKeyGetter(2);
     public static final EntryKeyGetter GETTER_3 = new EntryKeyGetter(3);
     public static final EntryKeyGetter GETTER_4 = new EntryKeyGetter(4);
     public static final EntryKeyGetter GETTER_5 = new EntryKeyGetter(5);
     public static final EntryKeyGetter GETTER_6 = new EntryKeyGetter(6);
     public static final EntryKeyGetter GETTER_7 = new EntryKeyGetter(7);
     public static final EntryKeyGetter GETTER_8 = new EntryKeyGetter(8);
     public static final EntryKeyGetter GETTER_9 = new EntryKeyGetter(9);
     public static final EntryKeyGetter GETTER_10 = new EntryKeyGetter(10);
     public static final EntryKeyGetter GETTER_11 = new EntryKeyGetter(11);
     public static final EntryKeyGetter GETTER_12 = new EntryKeyGetter(12);
     public static final EntryKeyGetter GETTER_13 = new EntryKeyGetter(13);
     public static final EntryKeyGetter GETTER_14 = new EntryKeyGetter(14);
     public static final EntryKeyGetter GETTER_15 = new EntryKeyGetter(15);
     /**
      * The only constant whose input is a Map.Entry rather than a DynamicScheme.
      */
     public static final EntryKeyGetter ENTRY_KEY = new EntryKeyGetter(0);
     public final int ordinal;

     public EntryKeyGetter(int ordinal) {
          this.ordinal = ordinal;
     }

     // Ordinal 0 reads a map entry's key; the others map a DynamicScheme.
     @Override
     public final Object apply(Object ds) {
          return switch (ordinal) {
               // Throws ClassCastException if the key is not a String. A null key passes through
               // as null.
               case 0 -> (String) ((Map.Entry) ds).getKey();
               // Ordinals from 1 up need a DynamicScheme input. Any other type throws
               // ClassCastException.
               case 1 -> MaterialDynamicColors.H((DynamicScheme) ds);
               case 2 -> MaterialDynamicColors.g0((DynamicScheme) ds);
               case 3 -> MaterialDynamicColors.e2((DynamicScheme) ds);
               case 4 -> MaterialDynamicColors.b0((DynamicScheme) ds);
               case 5 -> MaterialDynamicColors.e1((DynamicScheme) ds);
               case 6 -> MaterialDynamicColors.F((DynamicScheme) ds);
               case 7 -> MaterialDynamicColors.D1((DynamicScheme) ds);
               case 8 -> MaterialDynamicColors.c0((DynamicScheme) ds);
               case 9 -> MaterialDynamicColors.S((DynamicScheme) ds);
               case 10 -> MaterialDynamicColors.J1((DynamicScheme) ds);
               case 11 -> MaterialDynamicColors.n0((DynamicScheme) ds);
               case 12 -> MaterialDynamicColors.w1((DynamicScheme) ds);
               case 13 -> MaterialDynamicColors.s((DynamicScheme) ds);
               case 14 -> MaterialDynamicColors.W1((DynamicScheme) ds);
               // Every ordinal not listed lands here: 15, and also any negative or larger value.
               default -> MaterialDynamicColors.S1((DynamicScheme) ds);
          };
     }
}
