/*
 * Matches the whole string against DIMENSION, parses the number, maps the suffix to a TypedValue
 * unit and lets applyDimension scale it by the context's display metrics.
 */
package dimen;

import android.content.Context;
import android.util.TypedValue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns "12dp", "12dip", "4sp", "3px", "2pt", "1mm", "1in" or a bare number (pixels) into pixels
 * for the context's display. Null or text that is no dimension gives 0.
 */
public final class DimensionParser {
    /**
     * Surrounding whitespace is allowed, and the number needs a digit after any decimal point, so
     * ".5" matches but "5." does not and yields 0.
     */
    public static final Pattern DIMENSION = Pattern.compile("\\s*(-?[0-9]*\\.?[0-9]+)\\s*(dp|dip|sp|px|pt|mm|in)?\\s*");

    public static float parse(Context context, String value) {
        Matcher m = value == null ? null : DIMENSION.matcher(value);
        if (m == null || !m.matches()) {
            return 0;
        }
        float number = Float.parseFloat(m.group(1));
        // No suffix means pixels, so "12" returns 12 unchanged; "2dp" at density 2.0 becomes 4.
        String unit = m.group(2) == null ? "px" : m.group(2);
        int type;
        switch (unit) {
            case "dp":
            case "dip":
                type = TypedValue.COMPLEX_UNIT_DIP;
                break;
            case "sp":
                type = TypedValue.COMPLEX_UNIT_SP;
                break;
            case "pt":
                type = TypedValue.COMPLEX_UNIT_PT;
                break;
            case "mm":
                type = TypedValue.COMPLEX_UNIT_MM;
                break;
            case "in":
                type = TypedValue.COMPLEX_UNIT_IN;
                break;
            default:
                type = TypedValue.COMPLEX_UNIT_PX;
        }
        return TypedValue.applyDimension(type, number, context.getResources().getDisplayMetrics());
    }
}
