/*
 * Turns each response body into T only after checking the server's code field, raising
 * BaseException for any code other than 200 or for JSON that cannot be read.
 */
package com.welsalia.frame.http.gson;

import com.welsalia.frame.http.BaseException;
import com.welsalia.frame.rxbase.utils.LogUtil;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class BaseResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final int SUCCESS_CODE = 200;
    private final TypeAdapter<T> adapter;

    BaseResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;

    }


    @Override
    public T convert(ResponseBody value) throws IOException {

        // The body can be read only once, so the same string serves both the code check and the
        // Gson parse.
        String resultResponse = value.string();
        LogUtil.d("OkHttpUtils convert " + resultResponse);

        try {
            JSONObject jsonObject = new JSONObject(resultResponse);
            int code = jsonObject.getInt("code");
            LogUtil.e("code=>" + code);
            // For example {"code":401,"msg":"denied"} becomes BaseException(401, "denied"); a
            // missing msg instead ends in the parse-failure branch.
            if (SUCCESS_CODE != code) {
                String msg = jsonObject.getString("msg");
                throw new BaseException(code, msg);
            }
            return adapter.fromJson(resultResponse);

        } catch (JSONException e) {
            LogUtil.e("解析json错误信息=>" + e.getMessage());
            e.printStackTrace();
            throw new BaseException("解析数据失败");
        } finally {
            // Runs on success and on every exception path, so the body is released either way.
            value.close();
        }
    }
}
