package app.constants;

/**
 * Per-channel (UMENG_CHANNEL) keys and secrets, and the free-count URLs. The keys are placeholders, not the
 * maker's. The URLs sit on the WatermarkApi host, which the system property vedioclean.api.base overrides (read
 * once, when this class loads).
 */
public class ChannelConstants {

    public static final String HUAWEI_KEY = "YOUR_HUAWEI_KEY";
    public static final String HUAWEI_SECRET = "YOUR_HUAWEI_SECRET";
    public static final String XIAOMI_KEY = "YOUR_XIAOMI_KEY";
    public static final String XIAOMI_SECRET = "YOUR_XIAOMI_SECRET";
    public static final String OPPO_KEY = "YOUR_OPPO_KEY";
    public static final String OPPO_SECRET = "YOUR_OPPO_SECRET";
    public static final String VIVO_KEY = "YOUR_VIVO_KEY";
    public static final String VIVO_SECRET = "YOUR_VIVO_SECRET";
    public static final String BAIDU_KEY = "YOUR_BAIDU_KEY";
    public static final String BAIDU_SECRET = "YOUR_BAIDU_SECRET";
    public static final String QQ_KEY = "YOUR_QQ_KEY";
    public static final String QQ_SECRET = "YOUR_QQ_SECRET";
    public static final String TEST_KEY = "YOUR_TEST_KEY";
    public static final String TEST_SECRET = "YOUR_TEST_SECRET";

    private static final String API_BASE = System.getProperty("vedioclean.api.base", "https://api.example:443/")
            .replaceAll("/+$", "");

    public static final String WATER_MARK_NUM_URL = API_BASE + "/app-centre/app/watermark_num";
    public static final String ADD_WATER_MARK_NUM_URL = API_BASE + "/app-centre/app/watermark_num/add";
}
