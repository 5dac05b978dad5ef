/*
 * Runs the older start from SplashActivity against the StubServer set up by OlderServer. The first
 * test shows the agreement dialog and cancels it, which closes the splash and starts nothing. The
 * second sets the Android ID and scripts the server's count and ad switches, agrees, and waits for
 * MainActivity to be started with the count loaded into App. It then builds MainActivity from that
 * intent and checks its tabs and the splash it starts on return from the background.
 */
package com.bririvik.vedioclean.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bririvik.stub.server.StubServer;
import com.bririvik.vedioclean.App;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.activity.MainActivity;
import com.bririvik.vedioclean.activity.SplashActivity;
import com.bririvik.vedioclean.dialog.AgreementDialog;
import com.bririvik.vedioclean.fragment.HomeFragment;
import com.welsalia.frame.view.HomeTabGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * The older start, begun directly at activity/SplashActivity with the stand-in server answering the
 * older API: the agreement on first run, cancel, and agree leading to the older main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderSplashFlowTest {
    @Rule
    public final OlderServer older = new OlderServer();
    private final StubServer server = older.server;

    /**
     * Same polling as in the mine test but up to 500 rounds of 20 ms, about 10 s, for the longer
     * start.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Idles first so the dialog fragment is added, then returns the first AgreementDialog found,
     * or null if none is shown.
     */
    private static AgreementDialog agreement(SplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof AgreementDialog) return (AgreementDialog) f;
        }
        return null;
    }

    @Test
    public void firstRunShowsTheAgreementAndCancelCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AgreementDialog dialog = agreement(splash);
        assertNotNull(dialog);
        TextView text = dialog.getDialog().findViewById(R.id.tv_show_agree_01);
        // Characters 16 to 22 of the agreement text are the six-character user agreement link.
        assertEquals("《用户协议》", text.getText().subSequence(16, 22).toString());

        // Cancel finishes the splash without starting another screen.
        dialog.getDialog().findViewById(R.id.tv_btn_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreeLeadsToTheOlderMainScreenWithTheServersDeviceCount() throws Exception {
        // The test later expects dev42 as App's device number, and the server's count is keyed to
        // MJ2_dev42.
        Settings.Secure.putString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "dev42");
        server.watermark().commitTask("1", "MJ2_dev42");   // the device's count on the server: 3 + 1
        // Both ad switches are set on the server; the test later checks that splash_ad reads as
        // shown in App.
        server.old().setSwitch("splash_ad", true, false);
        server.old().setSwitch("bg_splash_ad", true, false);

        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        agreement(splash).getDialog().findViewById(R.id.tv_btn_agree).performClick();

        // A one-element array lets the lambda keep the intent, since getNextStartedActivity
        // removes it from the queue once read; the wait also needs App's count to reach 4.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = next[0] != null ? next[0] : shadowOf(splash).getNextStartedActivity()) != null
                && App.getInstance().getApiNum() == 4);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("dev42", App.getInstance().getDeviceNum());
        assertTrue(App.getInstance().getIsShowAd("splash_ad"));

        // The splash is torn down before MainActivity is built from the intent it started.
        controller.pause().stop().destroy();
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        MainActivity main = mainController.get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeTabGroup tabs = main.findViewById(R.id.tab_group_layout);
        // Three tabs; the first reads 首页 (home) and is selected, and its HomeFragment is visible
        // under the tag homeFragment.
        assertEquals(3, tabs.getChildCount());
        assertEquals("首页", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("homeFragment");
        assertTrue(home instanceof HomeFragment && home.isVisible());

        // Back from the background: the splash again, over the main screen ("skin"), which then
        // only closes.
        mainController.pause().stop();
        mainController.start().resume();
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("skin", false));
        SplashActivity cover = Robolectric.buildActivity(SplashActivity.class, again).setup().get();
        waitFor(cover::isFinishing);
        assertEquals(null, shadowOf(cover).getNextStartedActivity());
    }
}
