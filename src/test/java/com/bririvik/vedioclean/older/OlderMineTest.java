/*
 * Drives the mine tab of the older screens against the StubServer that OlderServer starts and
 * points the client at, with the device number fixed to mine1. The helper mine scripts the
 * reward_mine_page switch, loads the server's ad data into App and hosts a MineFragment, returning
 * whichever page it puts in its layout_fragment container. The reward page tests click sign-in and
 * video, then compare the shown counts with what serverCount reads back, so screen and server must
 * agree. The settings and feedback tests check which screen each row starts and what the feedback
 * form sends.
 */
package com.bririvik.vedioclean.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bririvik.stub.server.StubServer;
import com.bririvik.vedioclean.App;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.activity.FeedBackActivity;
import com.bririvik.vedioclean.activity.SettingActivity;
import com.bririvik.vedioclean.fragment.MineFragment;
import com.bririvik.vedioclean.fragment.RewardPageFragment;
import com.bririvik.vedioclean.fragment.SystemSetFragment;
import com.welsalia.base.arch.ContainerActivity;
import com.welsalia.common.module.web.WebPageFragment;
import com.welsalia.frame.http.RetrofitService;
import com.welsalia.frame.utils.MySharedPreferencesMgr;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The older mine tab with the stand-in server answering the older API: the reward page's counts and
 * tasks, the settings rows and the feedback screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderMineTest {
    /**
     * As a rule the server is started and the client rebuilt before each test, and both are undone
     * after it, so each test begins with a fresh server.
     */
    @Rule
    public final OlderServer older = new OlderServer();
    /**
     * The same server object the rule starts, kept here so tests can set switches and read what it
     * received.
     */
    private final StubServer server = older.server;

    @Before
    public void setUp() {
        // Calls below use MJ2_mine1, and the feedback test expects mine1 as its deviceNumber, so
        // this must be set before any screen is built.
        App.getInstance().setDeviceNum("mine1");
    }

    /**
     * Idles the main looper so replies posted from network threads can run, up to 300 rounds of 20
     * ms, about 6 s; the final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The mine tab in a plain host, the switch reward_mine_page as the server gives it; returns its page. */
    private Fragment mine(boolean rewardPage) {
        // The tests show that true makes MineFragment show RewardPageFragment and false
        // SystemSetFragment.
        server.old().setSwitch("reward_mine_page", rewardPage, rewardPage);
        // Fetched with a blocking call and handed to App, so the switch just set is already in
        // App's data when MineFragment is created.
        App.getInstance().setAdData(RetrofitService.getInstance().getApiServer()
                .info("k", 1, "vivo", "MJ2_mine1", 1L).blockingFirst().getData());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow plus the idle below let the fragment add its child page before it is looked
        // up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return mine.getChildFragmentManager().findFragmentById(R.id.layout_fragment);
    }

    /**
     * Reads the count straight from the server with a blocking call, independent of what the
     * screen shows.
     */
    private int serverCount() {
        return RetrofitService.getInstance().getApiServer().task("MJ2_mine1").blockingFirst().getData().getApiNum();
    }

    @Test
    public void rewardPageShowsTheCountsSignsInOnceAndAVideoCommitsTask2() throws Exception {
        Fragment page = mine(true);
        assertTrue(page instanceof RewardPageFragment);
        TextView remain = page.requireView().findViewById(R.id.tv_remain_free_num);
        // The page shows 3 only once its request returns, hence the wait; by then the other count
        // is set too.
        waitFor(() -> "3次".contentEquals(remain.getText()));
        TextView toGet = page.requireView().findViewById(R.id.tv_get_free_num);
        assertEquals("19次", toGet.getText().toString());

        // Signing in raises the count from 3 to 4 and relabels the button 已签到 (signed in).
        TextView sign = page.requireView().findViewById(R.id.tv_day_sign);
        sign.performClick();
        waitFor(() -> "4次".contentEquals(remain.getText()));
        assertEquals("已签到", sign.getText().toString());
        // A second click must change nothing; the sleep and idle give any request it might send
        // time to come back before the count is checked again, and the server must still hold 4.
        sign.performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4次", remain.getText().toString());
        assertEquals(4, serverCount());

        // Watching a video counts 1 of 5 and lifts the count by 2, from 4 to 6, both on screen and
        // on the server.
        page.requireView().findViewById(R.id.tv_watch_video).performClick();
        TextView videos = page.requireView().findViewById(R.id.tv_video_free_num);
        waitFor(() -> "(1/5)".contentEquals(videos.getText()));
        assertEquals("6次", remain.getText().toString());
        assertEquals(6, serverCount());

        // The gear icon starts SettingActivity.
        page.requireView().findViewById(R.id.img_set_fragment).performClick();
        Intent settings = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void rewardPageLoadsItsCountsAgainOnANewView() throws Exception {
        Fragment page = mine(true);
        // Detaching and attaching destroys and rebuilds the page's view, so 3 shows again only if
        // the counts are loaded for each new view, not once per fragment.
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        TextView remain = page.requireView().findViewById(R.id.tv_remain_free_num);
        waitFor(() -> "3次".contentEquals(remain.getText()));
    }

    @Test
    public void settingsPageOpensFeedbackAndTheAgreements() {
        // With the switch off, the settings page is shown instead of the reward page.
        Fragment page = mine(false);
        assertTrue(page instanceof SystemSetFragment);
        FragmentActivity host = page.requireActivity();
        // Row 02 opens feedback; rows 03 and 04 open WebPageFragment in ContainerActivity with the
        // privacy and user agreement URLs, the latter titled 用户协议.
        page.requireView().findViewById(R.id.layout_item_02).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        page.requireView().findViewById(R.id.layout_item_03).performClick();
        Intent privacy = shadowOf(host).getNextStartedActivity();
        assertEquals(WebPageFragment.class.getName(), privacy.getStringExtra(ContainerActivity.EXTRA_FRAGMENT));
        assertTrue(privacy.getBundleExtra(ContainerActivity.EXTRA_ARGUMENTS).getString("url").endsWith("agreement/privacy"));
        page.requireView().findViewById(R.id.layout_item_04).performClick();
        Intent user = shadowOf(host).getNextStartedActivity();
        assertTrue(user.getBundleExtra(ContainerActivity.EXTRA_ARGUMENTS).getString("url").endsWith("agreement/user"));
        assertEquals("用户协议", user.getBundleExtra(ContainerActivity.EXTRA_ARGUMENTS).getString("title"));

        // The gear's screen holds the same page with a back button; the personalised-service switch is stored.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((SwitchButton) setting.findViewById(R.id.switch_btn)).performClick();
        // The switch's state is kept under the key gxh, read here with false as the default when
        // absent.
        assertTrue(MySharedPreferencesMgr.getBoolean("gxh", false));
        // The back icon finishes the settings screen.
        setting.findViewById(R.id.img_back).performClick();
        assertTrue(setting.isFinishing());
    }

    @Test
    public void feedbackNeedsContentAndAValidPhoneThenReachesTheServer() throws Exception {
        // An empty form and then a five-digit phone are each refused with a toast, and nothing
        // reaches the server.
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        TextView submit = screen.findViewById(R.id.tv_handle_submit);
        submit.performClick();
        assertEquals("提交反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edit_feedback_cont)).setText("保存按钮没有反应");
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("12345");
        submit.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.old().feedback().isEmpty());

        ((EditText) screen.findViewById(R.id.edit_phone)).setText("13800138000");
        // The loading icon spins without end; with vsync paused, frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        // waitFor polls until the screen finishes; by then the server's first record holds the
        // content, the phone and the device number set in setUp.
        submit.performClick();
        waitFor(screen::isFinishing);
        assertEquals("保存按钮没有反应", server.old().feedback().get(0).get("content"));
        assertEquals("13800138000", server.old().feedback().get(0).get("phone"));
        assertEquals("mine1", server.old().feedback().get(0).get("deviceNumber"));
    }
}
