/*
 * Calls the app's WatermarkApi against a local StubServer. setUp puts the server's address into
 * vedioclean.api.base, and tearDown clears that property before stopping the server, so later
 * tests do not pick it up. One test checks counts, signing and link parsing in sequence, and then
 * fetches the returned video link with a plain OkHttp client. assertHttpError runs a suspend call
 * and passes only when that call fails with the given HTTP status.
 */
package com.bririvik.vedioclean.server

import app.main.ApiProvider
import com.bririvik.stub.server.StubServer
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The app's WatermarkApi, as ApiProvider builds it, pointed at the stand-in server by the base-URL setting. */
@RunWith(RobolectricTestRunner::class)
class WatermarkApiServerTest {

    private val server = StubServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("vedioclean.api.base", server.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty("vedioclean.api.base")
        server.stop()
    }

    @Test
    fun countsAndLinksComeFromTheServer() = runBlocking {
        // Built inside the test, after setUp has set the property.
        val api = ApiProvider().watermarkApi

        val before = api.getWatermarkNum("app", "device-1")
        api.addWatermarkNum("app", "device-1", 2, 1)
        val after = api.getWatermarkNum("app", "device-1")
        // Relative, not absolute: adding 2 must raise apiNum by exactly 2 from whatever the server
        // held before, so 0 becomes 2.
        assertEquals(before.apiNum + 2, after.apiNum)
        assertTrue(after.isSign)
        // A second add for the same app and device is refused with 409.
        assertHttpError(409) { api.addWatermarkNum("app", "device-1", 1, 1) }

        val result = api.getWatermarkUrl(json("""{"url":"https://v.douyin.com/AbC123/"}"""), "sign", "1")!!
        assertEquals("video", result.type)
        assertEquals("抖音_AbC123", result.content.title)
        val video = OkHttpClient().newCall(Request.Builder().url(result.content.url).build()).execute().body!!.bytes()
        // Bytes 4 to 7 of an MP4 file hold the box type ftyp, so this checks that the link serves
        // an MP4 body.
        assertEquals("ftyp", String(video, 4, 4, Charsets.US_ASCII))
        // A link from a host the server does not recognise gives 422.
        assertHttpError(422) { api.getWatermarkUrl(json("""{"url":"https://example.com/"}"""), "sign", "1") }
    }

    private fun json(text: String) = text.toRequestBody("application/json".toMediaType())

    /**
     * fail() sits inside the try block but throws AssertionError, not HttpException, so the catch
     * does not swallow it; any other exception from call also passes through.
     */
    private suspend fun assertHttpError(code: Int, call: suspend () -> Unit) {
        try {
            call()
            fail("expected HTTP $code")
        } catch (e: HttpException) {
            assertEquals(code, e.code())
        }
    }
}
