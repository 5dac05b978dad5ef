/*
 * Holds mutable global settings: a debug flag taken once from the application, empty app
 * credentials, and the API base URL, which starts from a system property with a built-in default.
 */
package com.welsalia.frame.common;

import com.welsalia.frame.base.BaseApplication;
import com.welsalia.frame.utils.Utils;

public class GlobalConstant {

    public static boolean underLine = BaseApplication.getInstance().isDebug();


    public static String BASE_URL = System.getProperty("vedioclean.frame.api.base", "https://api.service.example:8000/");
    public static String APPID = "";     /*应用ID*/
    public static String SECRET = "";//应用密钥

    public static void init(String url) {
        // Empty input resets to the property-or-default value instead of keeping a previous URL.
        if (Utils.isEmpty(url)) {
            BASE_URL = System.getProperty("vedioclean.frame.api.base", "https://api.service.example:8000/");
        } else {
            BASE_URL = url;
        }
    }
}
