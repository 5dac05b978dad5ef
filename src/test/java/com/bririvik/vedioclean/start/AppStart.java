package com.bririvik.vedioclean.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TabWidget;
import android.widget.TextView;

import com.bririvik.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.PrintStream;

/**
 * The README's start command (a runner, not a test: surefire runs it only when named with -Dtest=AppStart).
 * Starts the stand-in server on 127.0.0.1, launches the manifest's launcher activity in Robolectric, answers the
 * first-run agreement, follows the start to the main screen and taps each tab, printing what each screen shows; then
 * starts the app a second time, when the agreement is remembered.
 *
 * <p>Settings: {@code -Dstart.switches=main_mid_bottom_tab,...} turns remote switches on at the server before the
 * start; {@code -Dstart.agreement=cancel} declines the agreement instead.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private final PrintStream out = System.out;
    private final StartDriver driver = new StartDriver();

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        server.start();
        server.applyToSystemProperties();
        out.println("Stand-in server: " + server.baseUrl());
        for (String name : System.getProperty("start.switches", "").split(",")) {
            if (!name.isBlank()) {
                server.ahzy().setSwitch(name.trim(), true);
                out.println("Switch on at the server: " + name.trim());
            }
        }
        boolean decline = "cancel".equals(System.getProperty("start.agreement"));
        try {
            run("First start", decline ? "不同意" : "同意");
            if (!decline) run("Second start", null);
        } finally {
            server.stop();
        }
    }

    private void run(String title, String answer) throws Exception {
        out.println();
        out.println("===== " + title + " =====");
        Activity splash = driver.launch();
        show(splash);
        Dialog agreement = driver.shownDialog();
        if (agreement != null) {
            out.println("  (tapping \"" + answer + "\")");
            driver.click(splash, answer);
        } else {
            out.println("  (no agreement asked)");
        }
        Intent next = driver.awaitStartedActivity(15_000);
        if (next == null) {
            out.println(splash.isFinishing() ? "The app closed." : "The app stays on this screen.");
            return;
        }
        Activity main = driver.start(next);
        show(main);
        TabWidget tabs = driver.tabs(main);
        if (tabs == null) return;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView label = tabs.getChildTabViewAt(i).findViewById(com.bririvik.vedioclean.R.id.tab_title);
            out.println("  (tapping tab " + i + " \"" + label.getText() + "\")");
            driver.tapTab(main, i);
            show(main);
        }
    }

    private void show(Activity activity) {
        out.println("-- " + activity.getClass().getSimpleName() + (driver.shownDialog() != null ? " with a dialog" : ""));
        for (String text : driver.texts(driver.root(activity))) out.println("   " + text);
    }
}
