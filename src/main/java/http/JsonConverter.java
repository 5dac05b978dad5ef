package http;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * A JSON response body as an object of the given type.
 */
public class JsonConverter {

    private final Gson gson = new Gson();

    public <T> T convert(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
