/*
 * Named Gson TypeToken subclass carrying TreeMap<String, String> for buildSignature.
 */
package app;

import java.util.TreeMap;

import com.google.gson.reflect.TypeToken;

public final class StringMapTypeToken extends TypeToken<TreeMap<String, String>> {
}
