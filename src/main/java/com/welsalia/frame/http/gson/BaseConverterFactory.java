/*
 * Gives Retrofit one converter for every response type. Each converter wraps a Gson adapter for
 * that type in BaseResponseBodyConverter, and create uses a default Gson.
 */
package com.welsalia.frame.http.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads every reply through BaseResponseBodyConverter, which checks the code before Gson reads the
 * body.
 */
public class BaseConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static BaseConverterFactory create() {
        return new BaseConverterFactory(new Gson());
    }

    private BaseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up by the full declared type, so a generic reply such as
        // HttpResult<TaskModel> keeps its type argument.
        return new BaseResponseBodyConverter<>(gson.getAdapter(TypeToken.get(type)));
    }
}
