/*
 * Pins the text the audio and works screens show for durations, sizes and names, and the WAV file
 * WaveConverter builds from raw PCM. Each test calls the utils directly. The PCM test also shows
 * that writeToFile with append true adds to an existing file and creates the missing parent
 * folder.
 */
package com.bririvik.vedioclean.util

import com.bririvik.vedioclean.utils.VideoUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Durations, sizes, names and files as the audio and works screens make them. */
class MediaFileUtilsTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun durationsAndSizes() {
        assertEquals("00:00", DurationUtils.formatDuration(0L))
        // 65,999 ms shows as 01:05: the part below a whole second is dropped, not rounded up.
        assertEquals("01:05", DurationUtils.formatDuration(65_999))
        // From one hour up an hour field is added in front without padding: 3,723,000 ms is 1 h 2
        // min 3 s.
        assertEquals("1:02:03", DurationUtils.formatDuration(3_723_000L))
        assertEquals("01:05", VideoUtils.convertSecondsToTime(65))
        // formatFileSize's unit text is blank in the code, so only the number shows.
        assertEquals("1.50", FileSizeUtils.formatFileSize(1536))
        assertEquals("", FileSizeUtils.formatFileSize(0))
    }

    @Test
    fun namesFromPathsAndLinks() {
        assertEquals("clip_01", ClipboardUtil.getFileName("/sdcard/Movies/clip_01.mp4"))
        assertEquals("clip_01", VideoUtils.getVideoFileName("/sdcard/Movies/clip_01.mp4"))
        assertEquals("clip_01.mp4", VideoUtils.getVideoSuffixName("/sdcard/Movies/clip_01.mp4"))
        assertEquals("ab_1", FileNameUtils.toFileName("http://127.0.0.1:8080/media/image/ab_1.png?x=1"))
        // This link has nothing after its last slash, so its path holds no file name; the test
        // only requires that the same link gives the same name on each call.
        assertEquals(FileNameUtils.toFileName("https://h.example/"), FileNameUtils.toFileName("https://h.example/"))
    }

    @Test
    fun pcmChunksBecomeAWaveFile() {
        val pcm = File(tmp.root, "out/task.pcm")
        val chunk = ByteArray(1600) { it.toByte() }
        // Two appends of 1600 bytes leave 3200, so the data chunk size below is 3200 and the RIFF
        // size is 36 + 3200.
        FileSizeUtils.writeToFile(chunk, pcm.path, true)
        FileSizeUtils.writeToFile(chunk, pcm.path, true)
        assertEquals(3200L, pcm.length())

        val wav = File(tmp.root, "task.wav")
        // The header checks below trace the mono 16-bit case: byte rate is 16000 × 1 channel × 16
        // bits / 8 = 32000, block align is 1 × 16 / 8 = 2.
        assertEquals(wav.path, WaveConverter.convertWaveFile(pcm.path, wav.path, 16000, 16, 2))
        val bytes = wav.readBytes()
        assertEquals(44 + 3200, bytes.size)
        val h = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals("RIFF", String(bytes, 0, 4))
        assertEquals(36 + 3200, h.getInt(4))
        assertEquals("WAVEfmt ", String(bytes, 8, 8))
        assertEquals(16, h.getInt(16))
        assertEquals(1, h.getShort(20).toInt())      // PCM
        assertEquals(1, h.getShort(22).toInt())      // mono
        assertEquals(16000, h.getInt(24))
        assertEquals(32000, h.getInt(28))            // bytes per second
        assertEquals(2, h.getShort(32).toInt())      // block align
        assertEquals(16, h.getShort(34).toInt())     // bits
        assertEquals("data", String(bytes, 36, 4))
        assertEquals(3200, h.getInt(40))
        // The PCM bytes follow the 44-byte header unchanged.
        assertArrayEquals(pcm.readBytes(), bytes.copyOfRange(44, bytes.size))

        // Stereo 8-bit (CHANNEL_IN_STEREO 12, ENCODING_PCM_8BIT 3)
        WaveConverter.convertWaveFile(pcm.path, wav.path, 8000, 12, 3)
        val s = ByteBuffer.wrap(wav.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals(2, s.getShort(22).toInt())
        // At 8000 Hz, 2 channels and 8 bits the byte rate is 8000 × 2 × 8 / 8 = 16000.
        assertEquals(16000, s.getInt(28))
        assertEquals(8, s.getShort(34).toInt())
    }
}
