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
    public final Object parse(final JsonReader jsonReader, final float n) throws IOException {
        final boolean b = jsonReader.peek() == JsonToken.BEGIN_ARRAY;
        if (b) {
            jsonReader.beginArray();
        }
        // Array brackets are optional; a fourth number, if present, is alpha.
        double n2 = jsonReader.nextDouble();
        double n3 = jsonReader.nextDouble();
        double n4 = jsonReader.nextDouble();
        double n5 = 1.0;
        if (jsonReader.peek() == JsonToken.NUMBER) {
            n5 = jsonReader.nextDouble();
        }
        if (b) {
            jsonReader.endArray();
        }
        // If r, g and b are all at most 1 they are fractions scaled by 255: [1, 0.5, 0] gives 255,
        // 127, 0 after truncation, so [1, 1, 1] is white. Alpha scales only if also at most 1.
        if (n2 <= 1.0 && n3 <= 1.0 && n4 <= 1.0) {
            n2 *= 255.0;
            n3 *= 255.0;
            n4 *= 255.0;
            if (n5 <= 1.0) {
                n5 *= 255.0;
            }
        }
        return Color.argb((int) n5, (int) n2, (int) n3, (int) n4);
    }

    static {
        INSTANCE = new ColorJsonParser();
    }

    /**
     * True within 3 s of the last false result; only a false result restarts the window, so
     * repeated calls do not extend it.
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
