package com.bririvik.vedioclean.util;

import android.media.AudioFormat;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Raw PCM to a WAV file: the RIFF/WAVE header, then the samples as they are.
 */
public class WaveConverter {

    /**
     * Wraps the PCM file in a WAV header for the sample rate, the AudioFormat channel config (CHANNEL_IN_MONO or
     * CHANNEL_IN_STEREO) and encoding (ENCODING_PCM_16BIT or ENCODING_PCM_8BIT); returns the WAV's path.
     */
    public static String convertWaveFile(String pcmPath, String wavPath, int sampleRate, int channelConfig, int encoding)
            throws IOException {
        int channels = channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int bits = encoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        try (FileInputStream in = new FileInputStream(pcmPath); OutputStream out = new FileOutputStream(wavPath)) {
            long dataSize = in.getChannel().size();
            out.write(header(dataSize, sampleRate, channels, bits));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return wavPath;
    }

    private static byte[] header(long dataSize, int sampleRate, int channels, int bits) {
        int blockAlign = channels * bits / 8;
        byte[] h = new byte[44];
        ascii(h, 0, "RIFF");
        int32(h, 4, 36 + dataSize);
        ascii(h, 8, "WAVE");
        ascii(h, 12, "fmt ");
        int32(h, 16, 16);
        int16(h, 20, 1);
        int16(h, 22, channels);
        int32(h, 24, sampleRate);
        int32(h, 28, (long) sampleRate * blockAlign);
        int16(h, 32, blockAlign);
        int16(h, 34, bits);
        ascii(h, 36, "data");
        int32(h, 40, dataSize);
        return h;
    }

    private static void ascii(byte[] b, int at, String s) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void int32(byte[] b, int at, long v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }

    private static void int16(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }
}
