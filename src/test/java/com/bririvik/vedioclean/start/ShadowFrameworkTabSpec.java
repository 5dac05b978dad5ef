package com.bririvik.vedioclean.start;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/**
 * Takes the place of Robolectric's fake TabHost.TabSpec shadow, so that the framework's TabSpec (indicator and
 * content) runs as on a device; see {@link ShadowFrameworkTabHost}.
 */
@Implements(TabHost.TabSpec.class)
public class ShadowFrameworkTabSpec {
}
