/*
 * Two unrelated helpers share one singleton: a JSON parser that turns a color given as three or
 * four numbers, bare or in an array, into a packed ARGB int, and a throttle check on elapsed
 * realtime; the class also acts as a factory for insertion-ordered sets.
 */
package app.pay.util;

import android.graphics.Color;
import android.os.SystemClock;
import android.util.JsonReader;
import android.util.JsonToken;

import app.util.factory.SetFactory;
import app.util.json.JsonValueParser;

import java.io.IOException;
import java.util.LinkedHashSet;

public final class ColorJsonParser implements JsonValueParser, SetFactory {
    public static final ColorJsonParser INSTANCE;
    public static long lastCallTime = -1L;

    @Override
    public final Object parse(final JsonReader jsonReader, final float scale) throws IOException {
        final boolean inArray = jsonReader.peek() == JsonToken.BEGIN_ARRAY;
        if (inArray) {
            jsonReader.beginArray();
        }
        double red = jsonReader.nextDouble();
        double green = jsonReader.nextDouble();
        double blue = jsonReader.nextDouble();
        double alpha = 1.0;
        // Alpha is read only when a fourth number follows; otherwise it stays 1.0.
        if (jsonReader.peek() == JsonToken.NUMBER) {
            alpha = jsonReader.nextDouble();
        }
        if (inArray) {
            jsonReader.endArray();
        }
        // When red, green and blue are all at most 1 they are read as fractions and scaled to
        // 0–255, e.g. [1, 0.5, 0] gives red 255, green 127 and blue 0, and the default alpha 1.0
        // becomes 255; the int casts truncate.
        if (red <= 1.0 && green <= 1.0 && blue <= 1.0) {
            red *= 255.0;
            green *= 255.0;
            blue *= 255.0;
            if (alpha <= 1.0) {
                alpha *= 255.0;
            }
        }
        return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
    }

    static {
        INSTANCE = new ColorJsonParser();
    }

    /**
     * Returns true when fewer than 3000 ms have passed since the last accepted call, and only a
     * false result moves lastCallTime. For example, after a call accepted at 10000, a call at
     * 12500 gets true and one at 13100 gets false and becomes the new mark.
     */
    public static synchronized boolean isWithinThrottle() {
        final long elapsedRealtime;
        final boolean b = (elapsedRealtime = SystemClock.elapsedRealtime()) - lastCallTime < 3000L;
        if (!b) {
            lastCallTime = elapsedRealtime;
        }
        return b;
    }


    @Override
    public Object createSet() {
        return new LinkedHashSet<>();
    }
}
