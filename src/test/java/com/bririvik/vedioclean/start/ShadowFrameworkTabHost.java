package com.bririvik.vedioclean.start;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Takes the place of Robolectric's own TabHost shadow, which fakes the tab host (it puts the tab indicators into the
 * host instead of its TabWidget and never selects the first tab): with this one the framework's TabHost code runs as
 * on a device. Named in src/test/resources/robolectric.properties, so every test and the start command use it.
 */
@Implements(TabHost.class)
public class ShadowFrameworkTabHost extends ShadowViewGroup {
}
