/*
 * exp4j function named toDegrees that takes one argument in radians and returns it in degrees;
 * toDegrees(3.14159) gives about 180.
 */
package app.callback;

import net.objecthunter.exp4j.function.Function;

public final class ToDegreesFunction extends Function {

     public ToDegreesFunction() {
          super("toDegrees", 1);
     }

     @Override
     public final double apply(double... doubles) {
          return Math.toDegrees(doubles[0]);
     }
}
