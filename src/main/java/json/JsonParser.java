package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON 解析 (Gson)
 */
public final class JsonParser {
    public final Gson gson = new Gson();

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public <T> T parse(String json, Class<T> cls) {
        return fromJson(json, cls);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
