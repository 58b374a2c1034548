/* Stand-in for the billing SDK internals that the copies in app/pay/util use: only the members they call. */
package app.util.json;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
