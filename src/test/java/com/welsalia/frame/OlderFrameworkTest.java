/*
 * Exercises the older request path end to end against an in-process HTTP server, plus two of the
 * framework's views. startServer binds a loopback server on a free port, points the base-URL
 * property at it and resets RetrofitService so the next getApiServer is built with that address.
 * stopServer undoes both, so later tests do not keep the dead address. The server answers each
 * path from replies and logs every request in queries, and call subscribes on the test thread so
 * the outcome is ready when it returns. The other tests cover ad switches chosen by app status,
 * the tab adapter's page switching and the loading dialog's text.
 */
package com.welsalia.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bririvik.vedioclean.App;
import com.sun.net.httpserver.HttpServer;
import com.welsalia.frame.base.BaseObserver;
import com.welsalia.frame.bean.AdData;
import com.welsalia.frame.bean.RemainNumModel;
import com.welsalia.frame.bean.TaskModel;
import com.welsalia.frame.dialog.LoadingDialog;
import com.welsalia.frame.http.API;
import com.welsalia.frame.http.HttpResult;
import com.welsalia.frame.common.GlobalConstant;
import com.welsalia.frame.http.RetrofitService;
import com.welsalia.frame.view.HomeTabAdapter;
import com.welsalia.frame.view.HomeTabGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.rxjava3.core.Observable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The older framework's request path: RetrofitService (pointed at a local server by its system
 * property), BaseConverterFactory checking the reply code, BaseObserver handing results and
 * errors on; and the main screen's tab switching.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OlderFrameworkTest {
    private HttpServer server;
    /** path → reply body */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    /**
     * Filled by the server's handler thread in arrival order; tests read it by index, so its
     * entries follow the order of the calls made.
     */
    private final List<String> queries = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the one chosen is read back from the address
        // when the property is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context on "/" catches every path. A path with no entry in replies gets a JSON body
        // with code 404, still sent with HTTP status 200, so failures are judged by the body's
        // code field, not the status.
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            String body = replies.getOrDefault(exchange.getRequestURI().getPath(), "{\"code\":404,\"msg\":\"none\"}");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length given here must match the bytes written, since the reply is sent with a
            // fixed content length.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The reset follows the property so the API client built next uses this server's address.
        System.setProperty("vedioclean.frame.api.base", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        GlobalConstant.init("");
        RetrofitService.getInstance().resetRetrofit();
    }

    @After
    public void stopServer() {
        System.clearProperty("vedioclean.frame.api.base");
        GlobalConstant.init("");
        RetrofitService.getInstance().resetRetrofit();
        // A delay of 0 closes the server at once.
        server.stop(0);
    }

    /** Runs the call on this thread and returns "ok:" + data or "error:code:msg". */
    private static <T> String[] call(Observable<HttpResult<T>> observable, Object[] data) {
        // outcome is a one-element array because the anonymous observer can only write through
        // captured effectively-final variables; data[0] is written only on success, so callers
        // reset it to tell a failed call from a stale result.
        String[] outcome = new String[1];
        // blockingSubscribe runs the callbacks on this thread and returns only after the stream
        // ends, so outcome is set when call returns.
        observable.blockingSubscribe(new BaseObserver<HttpResult<T>>(null, false) {
            @Override
            public void onSuccess(HttpResult<T> o) {
                data[0] = o.getData();
                outcome[0] = "ok";
            }

            @Override
            public void onError(int code, String msg) {
                outcome[0] = "error:" + code + ":" + msg;
            }
        });
        return outcome;
    }

    @Test
    public void repliesReachTheObserverAsDataOrAsCodeAndMessage() {
        API api = RetrofitService.getInstance().getApiServer();
        Object[] data = new Object[1];

        replies.put("/app-centre/app/old/task",
                "{\"code\":200,\"msg\":\"ok\",\"data\":{\"apiNum\":3,\"tasks\":[{\"id\":2,\"status\":true,\"kpiNum\":5}]}}");
        // The data is read into TaskModel: apiNum 3 and one task with id 2 and status true.
        assertEquals("ok", call(api.task("MJ2_dev1"), data)[0]);
        TaskModel task = (TaskModel) data[0];
        assertEquals(3, task.getApiNum());
        assertEquals(2, task.getTasks().get(0).getId());
        assertTrue(task.getTasks().get(0).isStatus());
        // task sends the device number as a deviceNum query parameter with GET.
        assertEquals("GET /app-centre/app/old/task?deviceNum=MJ2_dev1", queries.get(0));

        // A code other than 200 never reaches Gson: the observer gets the server's code and msg.
        replies.put("/app-centre/app/old/remain", "{\"code\":4001,\"msg\":\"免费次数已用完\"}");
        // Cleared so the check below shows the failing call wrote nothing.
        data[0] = null;
        assertEquals("error:4001:免费次数已用完", call(api.remain("MJ2_dev1"), data)[0]);
        assertEquals(null, data[0]);
        // remain is sent with DELETE rather than GET.
        assertEquals("DELETE /app-centre/app/old/remain?deviceNum=MJ2_dev1", queries.get(1));

        replies.put("/app-centre/app/old/remain", "<html>busy</html>");
        // A body that is not JSON ends in onError with code -1 and the framework's parse-failure
        // message, not in a thrown exception.
        assertEquals("error:-1:解析数据失败", call(api.remain("MJ2_dev1"), data)[0]);

        replies.put("/app-centre/app/old/remain", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"remainApiNum\":2}}");
        assertEquals("ok", call(api.remain("MJ2_dev1"), data)[0]);
        assertEquals(2, ((RemainNumModel) data[0]).getRemainApiNum());

        // No server at all: the failure still arrives as onError(code, msg).
        server.stop(0);
        // Once the server is stopped the connection fails and the observer reports NETWORK_ERROR;
        // its message varies, so only the prefix is checked.
        assertTrue(call(api.remain("MJ2_dev1"), data)[0].startsWith("error:" + BaseObserver.NETWORK_ERROR + ":"));
    }

    @Test
    public void adSwitchesFollowTheAppStatus() {
        API api = RetrofitService.getInstance().getApiServer();
        Object[] data = new Object[1];
        // Each operation carries one switch per app status; "1" shows the ad, while "0" and the
        // empty string do not.
        String ops = "[{\"operation\":\"splash_ad\",\"auditStatus\":\"0\",\"onlineStatus\":\"1\"},"
                + "{\"operation\":\"main_mid_bottom_tab\",\"auditStatus\":\"1\",\"onlineStatus\":\"\"}]";
        replies.put("/app-centre/app/old/info", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"appStatus\":\"ONLINE\",\"adOpList\":" + ops + "}}");
        assertEquals("ok", call(api.info("key", 1, "vivo", "dev1", 5L), data)[0]);
        App.getInstance().setAdData((AdData) data[0]);
        // With appStatus ONLINE the online switches apply: splash_ad has "1" and shows,
        // main_mid_bottom_tab has "" and does not, and an operation missing from the list does not
        // show.
        assertTrue(App.getInstance().getIsShowAd("splash_ad"));
        assertFalse(App.getInstance().getIsShowAd("main_mid_bottom_tab"));
        assertFalse(App.getInstance().getIsShowAd("reward_mine_page"));

        replies.put("/app-centre/app/old/info", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"appStatus\":\"AUDITING\",\"adOpList\":" + ops + "}}");
        call(api.info("key", 1, "vivo", "dev1", 6L), data);
        App.getInstance().setAdData((AdData) data[0]);
        // Under AUDITING the audit switches apply instead, which reverses both: splash_ad's "0"
        // hides it and the tab's "1" shows it.
        assertFalse(App.getInstance().getIsShowAd("splash_ad"));
        assertTrue(App.getInstance().getIsShowAd("main_mid_bottom_tab"));
    }

    @Test
    public void tabAdapterShowsOnePageUnderItsTag() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The adapter gets the container only by this id, so the container is given one and put in
        // the activity's layout before the adapter is built.
        container.setId(0x7f0a7777);
        HomeTabGroup group = new HomeTabGroup(activity);
        // With setMidLayout(true) the group ends up with four tabs, matching the four pages.
        group.setMidLayout(true);
        FrameLayout root = new FrameLayout(activity);
        root.addView(container);
        root.addView(group);
        activity.setContentView(root);
        List<Fragment> pages = Arrays.asList(new Fragment(), new Fragment(), new Fragment(), new Fragment());
        // The last argument is the index shown first: after the looper idles page 0 is added and
        // visible and tab 0 is selected.
        HomeTabAdapter adapter = new HomeTabAdapter(activity, pages, container.getId(), group, 0);
        int[] changed = {-1};
        adapter.setOnRgsExtraCheckedChangedListener(new HomeTabAdapter.OnRgsExtraCheckedChangedListener() {
            @Override
            public void OnRgsExtraCheckedChanged(ViewGroup tabs, int checkedId, int index) {
                changed[0] = index;
            }
        });
        // Fragment transactions commit asynchronously, so the looper is idled before the pages are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, group.getChildCount());
        assertTrue(pages.get(0).isAdded() && !pages.get(0).isHidden());
        assertTrue(group.getChildAt(0).isSelected());

        group.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, changed[0]);
        // Page 3 is added under the tag "mineFragment"; switching away from page 0 hides it rather
        // than removing it, so it keeps its state.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("mineFragment"));
        assertTrue(pages.get(3).isAdded() && !pages.get(3).isHidden());
        assertTrue(pages.get(0).isHidden());
        assertFalse(group.getChildAt(0).isSelected());
        assertTrue(group.getChildAt(3).isSelected());
    }

    @Test
    public void loadingDialogShowsItsMessageThenTheProgress() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoadingDialog dialog = LoadingDialog.buildDialog("解析中...");
        // setMargin and setOutsideCancel return the dialog, so setup chains into showDialog.
        dialog.setMargin(70).setOutsideCancel(false).showDialog(activity.getSupportFragmentManager());
        // Its icon spins without end; with vsync paused, frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        // 50 ms of clock lets the show transaction and the first frames run, so the dialog's view
        // exists before it is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        TextView text = dialog.getDialog().findViewById(R.id.tv_show_progress);
        assertEquals("解析中...", text.getText().toString());
        // setProgress replaces the starting message: below 100 the text carries the percentage,
        // and at 100 it changes to a finished text without a number.
        dialog.setProgress(42);
        assertEquals("下载中：42%", text.getText().toString());
        dialog.setProgress(100);
        assertEquals("下载成功", text.getText().toString());
    }
}
