/*
 * Drives fresh starts through StartDriver, with a local StubServer started and stopped around each
 * test. One test agrees to the first-run dialog and goes on to the main screen; the other
 * declines. The agreeing test launches the launcher a second time within the same test, so the
 * stored answer must survive between the two launches. Every wait is bounded by
 * awaitStartedActivity's timeout.
 */
package com.bririvik.vedioclean.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bririvik.stub.server.StubServer;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.module.main.NewMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The start as a new user meets it: the launcher's splash, the first-run agreement, the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final StubServer server = new StubServer();
    private final StartDriver driver = new StartDriver();

    @Before
    public void setUp() throws Exception {
        server.start();
        server.applyToSystemProperties();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void agreeingOpensTheMainScreenWithItsTabsAndIsRemembered() throws Exception {
        Activity splash = driver.launch();
        // The dialog must already be showing before any click.
        assertNotNull("first run asks for the agreement", driver.shownDialog());
        driver.click(splash, "同意");
        Intent next = driver.awaitStartedActivity(15_000);
        // The splash hands over by starting NewMainActivity and finishing itself.
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity main = driver.start(next);
        // With no switch turned on at the server, the main screen has three tabs.
        assertEquals(List.of("首页", "作品", "我的"), tabTitles(main));
        // The text expected on each tab's screen, by tab index; a missing text is named in the
        // failure message.
        String[] shown = {"一键解析", "多选", "账号设置"};
        for (int i = 0; i < shown.length; i++) {
            driver.tapTab(main, i);
            assertTrue(shown[i], driver.texts(main.getWindow().getDecorView()).contains(shown[i]));
        }

        // A second launch in the same test, which now goes straight on without asking.
        Activity again = driver.launch();
        assertNull("the agreement is remembered", driver.shownDialog());
        assertNotNull(driver.awaitStartedActivity(15_000));
        assertTrue(again.isFinishing());
    }

    @Test
    public void decliningTheAgreementClosesTheApp() throws Exception {
        Activity splash = driver.launch();
        driver.click(splash, "不同意");
        assertTrue(splash.isFinishing());
        // One second is enough here: nothing should start, so the whole wait runs out and null
        // comes back.
        assertNull(driver.awaitStartedActivity(1_000));
    }

    private List<String> tabTitles(Activity main) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < driver.tabs(main).getTabCount(); i++) {
            titles.add(((TextView) driver.tabs(main).getChildTabViewAt(i).findViewById(R.id.tab_title)).getText().toString());
        }
        return titles;
    }
}
