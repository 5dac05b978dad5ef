/*
 * Checks that ClipboardUtil.queryLocalVideos turns MediaStore's video rows into the picker's list,
 * keeping only the row whose file exists. VideoTable is registered under MediaStore's authority so
 * the query reaches it. The companion's file links the real file the test writes to the path the
 * provider reports, so it must be written and assigned before the query runs.
 */
package com.bririvik.vedioclean.util

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The video picker's list: the device's videos as MediaStore lists them. */
@RunWith(RobolectricTestRunner::class)
class LocalVideosTest {

    /** MediaStore's video table with two rows, one of them for a file that is gone. */
    class VideoTable : ContentProvider() {
        override fun onCreate() = true
        /**
         * Each column is looked up in rows by name, so the projection must be non-null and name
         * only these four columns; getValue throws for any other. Row 0 points at the real file,
         * row 1 at a path that does not exist.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val rows = mapOf(
                MediaStore.Video.Media.TITLE to listOf("cat", "gone"),
                MediaStore.Video.Media.DATA to listOf(file.path, "/nowhere/gone.mp4"),
                MediaStore.Video.Media.SIZE to listOf(2048L, 1L),
                MediaStore.Video.Media.DURATION to listOf(61_000L, 1L)
            )
            return MatrixCursor(projection).apply {
                for (i in 0..1) addRow(projection!!.map { rows.getValue(it)[i] })
            }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    companion object {
        /**
         * Robolectric creates VideoTable itself with no arguments, so the real file reaches it
         * through this shared field; reading it before the test assigns it throws.
         */
        lateinit var file: File
    }

    @Test
    fun videosOnTheDeviceAreListed() {
        val context = RuntimeEnvironment.getApplication()
        file = File(context.cacheDir, "cat.mp4").apply { writeBytes(ByteArray(2048)) }
        Robolectric.setupContentProvider(VideoTable::class.java, MediaStore.AUTHORITY)

        // blockingFirst waits for the first list emitted; of the two rows only the one whose file
        // exists comes back.
        val videos = ClipboardUtil.queryLocalVideos(context).blockingFirst()
        assertEquals(1, videos.size)
        val video = videos[0]
        assertEquals("cat", video.title)
        assertEquals(file.path, video.videoPath)
        assertEquals(2048L, video.videoSize)
        assertEquals(61_000L, video.duration)
    }
}
