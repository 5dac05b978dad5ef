/*
 * Covers VideoUrlUtils and ClipboardUtil as the screens use them on share text: picking the first
 * link out of it, emptiness checks, reading the clipboard, and building the JSON body for the
 * watermark API. The last test runs a StubServer and points the API base at it through a system
 * property. It checks that checkUrlType answers false for each result type the server returns for
 * the sample links, and true for null and "audio".
 */
package com.bririvik.vedioclean.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.main.ApiProvider
import com.bririvik.stub.server.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Share text and links as the home and photo-set screens check them, and the clipboard they read. */
@RunWith(RobolectricTestRunner::class)
class ShareLinkUtilsTest {

    private val shareText = "看看这个视频 https://v.example.com/share/abc123 复制打开"

    @Test
    fun shareTextGivesItsFirstLink() {
        assertEquals("https://v.example.com/share/abc123", VideoUrlUtils.getVideoUrl(shareText))
        // The link ends before the full-width comma that follows it.
        assertEquals("https://v.douyin.com/AbC123/", VideoUrlUtils.getVideoUrl("复制链接https://v.douyin.com/AbC123/，打开抖音"))
        // Only the first of the two links is returned, and the full stop right after it is not
        // part of it.
        assertEquals("http://a.example/x?id=1", VideoUrlUtils.getVideoUrl("see http://a.example/x?id=1. and http://b.example/"))
        // Text with no link, and null, both give the empty string rather than null.
        assertEquals("", VideoUrlUtils.getVideoUrl("没有链接的文字"))
        assertEquals("", VideoUrlUtils.getVideoUrl(null))

        assertTrue(VideoUrlUtils.isUrl(shareText))
        assertFalse(VideoUrlUtils.isUrl("没有链接的文字"))
        // isSupportUrl accepts the bare http(s) link but neither the share text around it nor an
        // ftp link.
        assertTrue(VideoUrlUtils.isSupportUrl(VideoUrlUtils.getVideoUrl(shareText)))
        assertFalse(VideoUrlUtils.isSupportUrl(shareText))
        assertFalse(VideoUrlUtils.isSupportUrl("ftp://files.example/a.mp4"))
    }

    @Test
    fun emptyTextChecks() {
        assertTrue(VideoUrlUtils.isEmpty(null))
        // Text of only whitespace counts as empty.
        assertTrue(VideoUrlUtils.isEmpty("  \n"))
        assertFalse(VideoUrlUtils.isValid(" "))
        assertTrue(VideoUrlUtils.isValid("视频.mp4"))
        assertFalse(VideoUrlUtils.isNotEmpty(null))
        assertFalse(VideoUrlUtils.isNotEmpty(" "))
        // isNotEmpty takes any object, and one that is not text counts as not empty.
        assertTrue(VideoUrlUtils.isNotEmpty(Any()))
    }

    @Test
    fun clipboardTextIsReadEachTime() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val context = RuntimeEnvironment.getApplication()
        // Robolectric's clipboard starts with no clip, so both reads return null.
        assertNull(ClipboardUtil.getPasteBoardSting(context))
        assertNull(VideoUrlUtils.getURLFromClipBoard(activity))

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("share", shareText))
        assertEquals(shareText, ClipboardUtil.getPasteBoardSting(context))
        assertEquals(shareText, ClipboardUtil.getClipboardText(context))
        // getURLFromClipBoard returns the whole clip text, not only its link; getVideoUrl is what
        // pulls the link out.
        assertEquals(shareText, VideoUrlUtils.getURLFromClipBoard(activity))
        assertEquals("https://v.example.com/share/abc123", ClipboardUtil.getVideoUrl(ClipboardUtil.getPasteBoardSting(context)))

        clipboard.setPrimaryClip(ClipData.newPlainText("share", "https://v.douyin.com/AbC123/"))
        // refreshClipboard runs after the clip changes and before the activity-side read, which
        // then returns the new text.
        VideoUrlUtils.refreshClipboard(context)
        assertEquals("https://v.douyin.com/AbC123/", VideoUrlUtils.getURLFromClipBoard(activity))
    }

    @Test
    fun requestBodyAndResultTypesAgreeWithTheServer() = runBlocking {
        val server = StubServer()
        server.start()
        // ApiProvider is created only after this property is set; the finally block clears it and
        // stops the server even when a call fails, so later tests do not reach a stopped server.
        System.setProperty("vedioclean.api.base", server.baseUrl())
        try {
            val api = ApiProvider().watermarkApi
            for (link in listOf("https://v.douyin.com/AbC123/", "https://www.xiaohongshu.com/explore/note/66aa01")) {
                val body = VideoUrlUtils.getRequestBody(hashMapOf<String, Any?>("url" to link))
                assertEquals("application/json; charset=utf-8", body.contentType().toString())
                val result = api.getWatermarkUrl(body, "sign", "1")!!
                // result.type is the failure message, so a failing run names the type the server
                // sent.
                assertFalse(result.type, VideoUrlUtils.checkUrlType(result.type))
            }
            assertTrue(VideoUrlUtils.checkUrlType(null))
            assertTrue(VideoUrlUtils.checkUrlType("audio"))
        } finally {
            System.clearProperty("vedioclean.api.base")
            server.stop()
        }
    }
}
