/*
 * Reads the channel through ChannelUtil from the manifest meta-data that Robolectric loads, and
 * expects the key and the secret to follow the channel.
 */
package com.bririvik.vedioclean.util

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The channel from the manifest's UMENG_CHANNEL and its key and secret. */
@RunWith(RobolectricTestRunner::class)
class ChannelUtilTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun manifestChannelGivesItsKeys() {
        assertEquals("vivo", ChannelUtil.getUmengChannel(context))
        assertEquals("YOUR_VIVO_KEY", ChannelUtil.getChannelKey(context))
        assertEquals("YOUR_VIVO_SECRET", ChannelUtil.getChannelSecret(context))
    }

    @Test
    fun noChannelGivesNoKeys() {
        // Removes the entry from Robolectric's package store for this test only; with no channel,
        // the channel, key and secret all come back as empty strings, not null.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .applicationInfo!!.metaData.remove("UMENG_CHANNEL")
        assertEquals("", ChannelUtil.getUmengChannel(context))
        assertEquals("", ChannelUtil.getChannelKey(context))
        assertEquals("", ChannelUtil.getChannelSecret(context))
    }
}
