/*
 * Serializes a JSONObject via toString() into a StringEntity whose APPLICATION_JSON content type
 * also sets UTF-8 encoding.
 */
package http;

import org.json.JSONObject;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

/**
 * 请求体: UTF-8 的 application/json
 */
public final class JsonEntityFactory {
    public static HttpEntity create(JSONObject json) {
        return new StringEntity(json.toString(), ContentType.APPLICATION_JSON);
    }
}
