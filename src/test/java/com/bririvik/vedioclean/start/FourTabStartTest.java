package com.bririvik.vedioclean.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.bririvik.stub.server.StubServer;
import com.bririvik.vedioclean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The remote switch {@code main_mid_bottom_tab} gives the main screen four tabs. The tab layout is read once per
 * process (MainTabHelper's companion), so this start runs in a sandbox of its own (its own instrumentation config).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bririvik.vedioclean.module.main")
public class FourTabStartTest {

    @Test
    public void theSwitchOnAtTheServerGivesFourTabs() throws Exception {
        StubServer server = new StubServer();
        server.start();
        server.applyToSystemProperties();
        server.ahzy().setSwitch("main_mid_bottom_tab", true);
        StartDriver driver = new StartDriver();
        try {
            Activity splash = driver.launch();
            driver.click(splash, "同意");
            Activity main = driver.start(driver.awaitStartedActivity(15_000));
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < driver.tabs(main).getTabCount(); i++) {
                titles.add(((TextView) driver.tabs(main).getChildTabViewAt(i).findViewById(R.id.tab_title)).getText().toString());
            }
            assertEquals(List.of("首页", "作品", "搜索", "我的"), titles);
        } finally {
            server.stop();
        }
    }
}
