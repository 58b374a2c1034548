package app.callback;

import formula.Function2;

/**
 * Takes one argument in radians. For example, π gives 180.
 */
public final class ToDegreesFunction extends Function2 {

     public ToDegreesFunction() {
          super("toDegrees", 1);
     }

     @Override
     public final double evaluate(double... doubles) {
          return Math.toDegrees(doubles[0]);
     }
}
