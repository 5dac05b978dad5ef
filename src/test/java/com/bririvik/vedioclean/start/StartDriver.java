package com.bririvik.vedioclean.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as a person would, for the start command and the start tests: launches the manifest's launcher,
 * answers the agreement, follows the screens the app starts, taps tabs, and reads what is on screen.
 */
final class StartDriver {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity the manifest declares as the launcher, as the home screen would. */
    Activity launch() throws ClassNotFoundException {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new IllegalStateException("the manifest declares no launcher activity");
        return start(intent);
    }

    /** Creates, starts and resumes the activity an intent names. */
    Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** Runs what is due on the main thread. */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog on screen, or null. */
    Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Clicks the view on screen (in the activity or a dialog over it) whose text is [text]. */
    void click(Activity activity, String text) {
        View view = find(root(activity), text);
        if (view == null) throw new AssertionError("nothing on screen reads \"" + text + "\"");
        view.performClick();
        idle();
    }

    /**
     * Waits (running the main thread and letting background work finish) until the app starts another activity, and
     * returns its intent, or null after [timeoutMs].
     */
    Intent awaitStartedActivity(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        return null;
    }

    /** The tab strip of a screen with tabs. */
    TabWidget tabs(Activity activity) {
        return activity.findViewById(android.R.id.tabs);
    }

    /** Taps tab [index] of the screen's tab strip. */
    void tapTab(Activity activity, int index) {
        tabs(activity).getChildTabViewAt(index).performClick();
        idle();
    }

    /** The texts of the views shown in [view] (an EditText with no text shows its hint, in brackets). */
    List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The topmost window: a shown dialog, else the activity. */
    View root(Activity activity) {
        Dialog dialog = shownDialog();
        return dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (tv.getHint() != null && tv.getHint().length() > 0) {
                texts.add("[" + tv.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
