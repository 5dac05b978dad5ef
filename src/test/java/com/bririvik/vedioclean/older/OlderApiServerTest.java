/*
 * Calls the older API interface from the shared RetrofitService against the server the OlderServer
 * rule starts. Each Observable is blocked on and reduced to its data or a code:msg string. The
 * first test checks that an ad switch follows an argument of info and that the task, commit and
 * remain counts are kept per device id. The second checks video link parsing and feedback
 * validation.
 */
package com.bririvik.vedioclean.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bririvik.stub.server.StubServer;
import com.bririvik.vedioclean.App;
import com.welsalia.frame.base.BaseObserver;
import com.welsalia.frame.bean.AdData;
import com.welsalia.frame.bean.AnalysisVideoBean;
import com.welsalia.frame.bean.RemainNumModel;
import com.welsalia.frame.bean.TaskModel;
import com.welsalia.frame.bean.TaskNumModel;
import com.welsalia.frame.http.API;
import com.welsalia.frame.http.HttpResult;
import com.welsalia.frame.http.RetrofitService;
import com.welsalia.frame.utils.Utils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * The older API against the stand-in server, through the older framework's RetrofitService.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderApiServerTest {
    @Rule
    public final OlderServer older = new OlderServer();
    /**
     * The rule owns the server; this field only shares it so tests can set switches and read the
     * recorded feedback.
     */
    private final StubServer server = older.server;
    private API api;

    @Before
    public void setUp() {
        // JUnit runs the rule's setup before @Before methods, so the API is taken once the server
        // is up.
        api = RetrofitService.getInstance().getApiServer();
    }

    /** The data, or "code:msg" when the server refused. */
    @SuppressWarnings("unchecked")
    private static Object call(Observable<?> observable) {
        // blockingSubscribe runs the callbacks on the calling thread before returning, so out[0]
        // is filled when read; it stays null if neither callback fires.
        Object[] out = new Object[1];
        ((Observable<HttpResult<?>>) observable).blockingSubscribe(new BaseObserver<HttpResult<?>>(null, false) {
            @Override
            public void onSuccess(HttpResult<?> o) {
                out[0] = o.getData();
            }

            @Override
            public void onError(int code, String msg) {
                // A refusal becomes a string such as 409:任务已完成, which the tests compare directly.
                out[0] = code + ":" + msg;
            }
        });
        return out[0];
    }

    @Test
    public void switchesFollowTheBuildsStatusAndCountsAreTheDevicesOwn() {
        server.old().setSwitch("splash_ad", true, false);
        App.getInstance().setAdData((AdData) call(api.info("k", 1, "vivo", "MJ2_a", 1L)));
        assertTrue(App.getInstance().getIsShowAd("splash_ad"));
        assertEquals("ONLINE", ((AdData) call(api.info("k", 1, "vivo", "MJ2_a", 1L))).getAppStatus());
        // Same switch, but info's second argument goes from 1 to 2, and the ad check flips from
        // shown to hidden.
        App.getInstance().setAdData((AdData) call(api.info("k", 2, "vivo", "MJ2_a", 1L)));
        assertFalse(App.getInstance().getIsShowAd("splash_ad"));

        assertEquals(3, ((TaskModel) call(api.task("MJ2_a"))).getApiNum());
        // Committing task 1 counts it once; committing it again is refused with 409.
        assertEquals(1, ((TaskNumModel) call(api.commit(1, "MJ2_a"))).getKpiNum());
        assertEquals("409:任务已完成", call(api.commit(1, "MJ2_a")));
        // Each remain call uses up one count: the loop expects 3, 2, 1 and 0 in turn, and the
        // fifth call is refused with 403.
        for (int left = 3; left >= 0; left--) {
            assertEquals(left, ((RemainNumModel) call(api.remain("MJ2_a"))).getRemainApiNum());
        }
        assertEquals("403:免费次数不足", call(api.remain("MJ2_a")));
        // MJ2_a is now at 0 while MJ2_b still has 3, so the counts belong to the id passed in.
        assertEquals(0, ((TaskModel) call(api.task("MJ2_a"))).getApiNum());
        assertEquals(3, ((TaskModel) call(api.task("MJ2_b"))).getApiNum());
    }

    @Test
    public void videoLinksParseAndFeedbackNeedsContent() {
        // The link is found inside the surrounding share text, and its title parameter comes back
        // URL-decoded as the title.
        AnalysisVideoBean video = (AnalysisVideoBean) call(api.analysisVideo("看看 https://v.douyin.com/abc123?title=%E7%8C%AB 复制打开"));
        assertEquals("猫", video.getTitle());
        assertTrue(video.getDown().startsWith(System.getProperty("vedioclean.frame.api.base") + "media/video/"));
        assertTrue(video.getCover().endsWith("_cover.png"));
        // Both failures use 422 but with different messages: one for a gallery link and one for
        // text without any link.
        assertEquals("422:该链接是图集，不是视频", call(api.analysisVideo("https://www.xiaohongshu.com/note/77")));
        assertEquals("422:没有找到链接", call(api.analysisVideo("no link")));

        Map<String, Object> form = new HashMap<>();
        form.put("content", " ");
        // Whitespace-only content counts as empty.
        assertEquals("400:反馈内容不能为空", call(api.feedback(Utils.getRequestBody(form))));
        form.put("content", "很好用");
        form.put("phone", "13800000000");
        // The reply to a valid feedback is ignored; only the form the server recorded is checked.
        call(api.feedback(Utils.getRequestBody(form)));
        assertEquals("很好用", server.old().feedback().get(0).get("content"));
    }
}
