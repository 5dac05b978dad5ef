package http;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

/**
 * The app's GET requests through okhttp-utils.
 */
public class HttpHelper {

    /**
     * A GET request to the URL, tagged with tag (to tell requests apart).
     */
    public static GetBuilder request(String url, String tag) {
        return OkHttpUtils.get().url(url).tag(tag);
    }
}
