/*
 * Checks that AppPrefs, a singleton read and written through a Context, starts from its defaults
 * and reads back each value stored, with all four values kept in one preferences file.
 */
package com.bririvik.vedioclean.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.main.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    @Test
    public void defaultsThenEachStoredValueReadsBack() {
        // Robolectric starts each test with empty preferences, so these first reads show the
        // defaults: an empty guide status, true for the esteem flag and zero for both counts.
        Context context = RuntimeEnvironment.getApplication();
        AppPrefs prefs = AppPrefs.INSTANCE;
        assertEquals("", prefs.getGuideStatus(context));
        assertTrue(prefs.getAppEsteemStatus(context));
        assertEquals(0, prefs.getFreeLookVideoNum(context));
        assertEquals(0, prefs.getAnalysisVideoNum(context));

        prefs.setGuideStatus(context, "1");
        prefs.setAppEsteemStatus(context, false);
        prefs.setFreeLookVideoNum(context, 3);
        prefs.setAnalysisVideoNum(context, 7);

        assertEquals("1", prefs.getGuideStatus(context));
        assertFalse(prefs.getAppEsteemStatus(context));
        assertEquals(3, prefs.getFreeLookVideoNum(context));
        assertEquals(7, prefs.getAnalysisVideoNum(context));
        // all four live in the one file named after the package
        assertEquals(4, context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getAll().size());
    }
}
