package http;

import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * An okhttp-utils callback that reads the body as JSON into T, the type argument the subclass gives
 * ({@code new JsonCallback<WaterMarkNumData>(converter) {...}}).
 */
public abstract class JsonCallback<T> extends Callback<T> {

    private final JsonConverter converter;

    public JsonCallback(JsonConverter converter) {
        this.converter = converter;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return converter.convert(response.body().string(), type);
    }
}
