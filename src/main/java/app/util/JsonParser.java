package app.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * One Gson for the whole app. fromJson takes the class first and returns null for bad JSON.
 */
public final class JsonParser {
    public static final JsonParser INSTANCE = new JsonParser();
    public static final JsonParser instance = INSTANCE;
    public static final JsonParser parser = INSTANCE;
    public static final JsonParser gson = INSTANCE;

    private final Gson g = new Gson();

    public <T> T fromJson(Class<T> clazz, String json) {
        try {
            return g.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public Object parseJsonValue(Class<?> clazz, String json) {
        return fromJson(clazz, json);
    }

    public String toJson(Object obj) {
        return g.toJson(obj);
    }
}
