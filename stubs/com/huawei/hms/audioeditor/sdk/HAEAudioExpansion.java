// Stands in for the Huawei audio editor SDK's (com.huawei.hms.audioeditor, not served) HAEAudioExpansion: demuxes a video's audio track with mp4parser.
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Sample;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;

/**
 * extractAudio copies the first audio track of an MP4/3GP video, samples unchanged, into
 * "outAudioDir/outAudioName.m4a" on a worker thread. Errors: 1006 the output exists, 3002 the video cannot be read,
 * 3003 the output cannot be written, 3004 the video has no audio, 3005 the video is not an MP4.
 */
public final class HAEAudioExpansion {

    private static final int ERROR_FILE_EXISTS = 1006;
    private static final int ERROR_LOAD_VIDEO = 3002;
    private static final int ERROR_SAVE_AUDIO = 3003;
    private static final int ERROR_NO_AUDIO = 3004;
    private static final int ERROR_UNSUPPORTED_FORMAT = 3005;

    private static final String TAG = "HAEAudioExpansion";
    private static final String SUFFIX = ".m4a";
    private static final HAEAudioExpansion INSTANCE = new HAEAudioExpansion();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HAEAudioExpansion getInstance() {
        return INSTANCE;
    }

    private HAEAudioExpansion() {
    }

    public void extractAudio(Context context, String inVideoPath, String outAudioDir, String outAudioName,
                             AudioExtractCallBack callBack) {
        new Thread(() -> {
            String result = null;
            int error;
            try {
                result = extract(inVideoPath, outAudioDir, outAudioName, callBack);
                error = 0;
            } catch (ExtractException e) {
                Log.e(TAG, "extractAudio failed: " + e.getMessage(), e.getCause());
                error = e.code;
            }
            final String outputPath = result;
            final int errorCode = error;
            mainHandler.post(() -> {
                if (errorCode == 0) callBack.onSuccess(outputPath);
                else callBack.onFail(errorCode);
            });
        }, "HAEAudioExtract").start();
    }

    private String extract(String inVideoPath, String outAudioDir, String outAudioName, AudioExtractCallBack callBack)
            throws ExtractException {
        File input = inVideoPath == null ? null : new File(inVideoPath);
        if (input == null || !input.isFile() || !input.canRead()) {
            throw new ExtractException(ERROR_LOAD_VIDEO, "cannot read " + inVideoPath, null);
        }
        File dir = new File(outAudioDir);
        File output = new File(dir, outAudioName + SUFFIX);
        if (output.exists()) {
            throw new ExtractException(ERROR_FILE_EXISTS, output + " exists", null);
        }

        Movie video;
        try {
            video = MovieCreator.build(input.getPath());
        } catch (IOException | RuntimeException e) {
            throw new ExtractException(ERROR_UNSUPPORTED_FORMAT, "not an MP4: " + inVideoPath, e);
        }
        try {
            Track audio = null;
            for (Track track : video.getTracks()) {
                if ("soun".equals(track.getHandler())) {
                    audio = track;
                    break;
                }
            }
            if (audio == null || audio.getSamples().isEmpty()) {
                throw new ExtractException(ERROR_NO_AUDIO, "no audio track in " + inVideoPath, null);
            }
            long total = 0;
            for (Sample sample : audio.getSamples()) total += sample.getSize();

            Movie audioOnly = new Movie();
            audioOnly.addTrack(audio);
            Container container;
            try {
                container = new DefaultMp4Builder().build(audioOnly);
            } catch (RuntimeException e) {
                throw new ExtractException(ERROR_UNSUPPORTED_FORMAT, "cannot remux " + inVideoPath, e);
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new ExtractException(ERROR_SAVE_AUDIO, "cannot create " + dir, null);
            }
            try (FileOutputStream out = new FileOutputStream(output)) {
                container.writeContainer(new ProgressChannel(out.getChannel(), total, callBack));
            } catch (IOException | RuntimeException e) {
                output.delete();
                throw new ExtractException(ERROR_SAVE_AUDIO, "cannot write " + output, e);
            }
            progress(callBack, 100);
            return output.getPath();
        } finally {
            for (Track track : video.getTracks()) closeQuietly(track);
        }
    }

    private void progress(AudioExtractCallBack callBack, int percent) {
        mainHandler.post(() -> callBack.onProgress(percent));
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            // the input was only read
        }
    }

    /** Counts what is written and reports it as a share (below 100) of the audio samples' size. */
    private final class ProgressChannel implements WritableByteChannel {
        private final FileChannel target;
        private final long expected;
        private final AudioExtractCallBack callBack;
        private long written;
        private int lastPercent = -1;

        ProgressChannel(FileChannel target, long expected, AudioExtractCallBack callBack) {
            this.target = target;
            this.expected = Math.max(1, expected);
            this.callBack = callBack;
        }

        @Override
        public int write(ByteBuffer src) throws IOException {
            int n = target.write(src);
            written += n;
            int percent = (int) Math.min(99, written * 100 / expected);
            if (percent != lastPercent) {
                lastPercent = percent;
                progress(callBack, percent);
            }
            return n;
        }

        @Override
        public boolean isOpen() {
            return target.isOpen();
        }

        @Override
        public void close() throws IOException {
            target.close();
        }
    }

    private static final class ExtractException extends Exception {
        final int code;

        ExtractException(int code, String message, Throwable cause) {
            super(message, cause);
            this.code = code;
        }
    }
}
