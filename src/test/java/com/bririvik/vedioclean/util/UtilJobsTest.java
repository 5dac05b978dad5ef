/*
 * Pins the util results the save and export jobs rely on: timestamps in the default time zone,
 * size text for files and folders, size reading under a comma-decimal locale, exact lengths past
 * the int range, and the app's storage folders. The tests that change the default zone or locale
 * restore it in finally, since both are JVM-wide and would leak into later tests. The write helper
 * makes files of a given byte count for the size checks.
 */
package com.bririvik.vedioclean.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;
import java.util.TimeZone;

/** The util calls the jobs make: the time a work is saved at, its size text, and the folders it goes to. */
@RunWith(RobolectricTestRunner.class)
public class UtilJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void formatTimestampInTheDefaultZone() {
        TimeZone saved = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+08"));
            // The text is year-month-day with a 24-hour time, computed in the zone set above, so
            // the same instant reads differently under another default zone.
            assertEquals("2023-11-15 06:13:20", DateFormatUtil.formatTimestamp(1700000000000L));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void getFileSizeOfFileAndFolderHasBlankUnit() throws IOException {
        File dir = tmp.getRoot();
        write(new File(dir, "a.mp4"), 2048);
        new File(dir, "sub").mkdir();
        write(new File(dir, "sub/b.mp3"), 1024 * 1024 + 512 * 1024);
        // The unit follows the size: 2048 bytes is 2.00 in KB, while 500 bytes below stays 500.00
        // in bytes.
        assertEquals("2.00", FileSizeUtils.getFileSize(new File(dir, "a.mp4").getPath()));
        // The folder is summed through its subfolder: 2048 + 1,572,864 = 1,574,912 bytes, about
        // 1.502 MB, shown as 1.50. c.txt is written only after this check, so it is not in the
        // total.
        assertEquals("1.50", FileSizeUtils.getFileSize(dir.getPath()));
        assertEquals("500.00", FileSizeUtils.getFileSize(write(new File(dir, "c.txt"), 500).getPath()));
        // a missing file reads as size 0, which formats to the empty text (and the file is created)
        File missing = new File(dir, "missing.mp4");
        assertEquals("", FileSizeUtils.getFileSize(missing.getPath()));
        assertTrue(missing.exists());
    }

    @Test
    public void getFileSizeInReadsInACommaLocale() throws IOException {
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(Locale.GERMANY);
            File file = write(new File(tmp.getRoot(), "a.mp4"), 1024 + 512);
            // Numbers in this locale are written with a comma, yet 1536 bytes still read back as
            // 1.5 KB.
            assertEquals(1.5, FileSizeUtils.getFileSizeIn(file.getPath(), FileSizeUtils.SIZE_TYPE_KB), 0);
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void getFileSizeOfAFolderLeavesNoFileOpen() throws IOException {
        // On Linux this directory has one entry per descriptor the process holds open, so its
        // count shows files left open.
        File fds = new File("/proc/self/fd");
        File dir = tmp.newFolder("many");
        for (int i = 0; i < 200; i++) {
            write(new File(dir, i + ".mp4"), 1);
        }
        int before = fds.list().length;
        FileSizeUtils.getFileSize(dir.getPath());
        // A slack of 100 allows for descriptors opened elsewhere meanwhile, while one leaked
        // handle per file would add about 200.
        assertTrue(fds.list().length < before + 100);
    }

    @Test
    public void getFileLengthOfAFileOver2Gb() throws Exception {
        File file = new File(tmp.getRoot(), "big.mp4");
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // 3L << 30 is 3,221,225,472 bytes, beyond Int.MAX_VALUE of 2,147,483,647, so a length
            // held in an int would come out wrong.
            raf.setLength(3L << 30); // sparse: no disk space is used
        }
        try {
            assertEquals(3L << 30, FileSizeUtils.getFileLength(file));
        } finally {
            file.delete();
        }
    }

    @Test
    public void storageDirsAreMadeUnderTheAppDcimFolder() {
        Context context = RuntimeEnvironment.getApplication();
        String dcim = context.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath();
        // Each getter also creates its folder; the audio path ends with a slash and the others do
        // not, so callers joining names must follow each form.
        assertEquals(dcim + "/waterclean/audio/", StoragePaths.getAudioDir(context));
        assertEquals(dcim + "/shemWaterClean/Db", StoragePaths.getDbDir(context));
        assertEquals(dcim + "/shemWaterMark/image", StoragePaths.getImageDir(context));
        assertEquals(dcim + "/waterclean/video", StoragePaths.getVideoDir(context));
        for (String name : new String[]{"waterclean/audio", "shemWaterClean/Db", "shemWaterMark/image", "waterclean/video"}) {
            assertTrue(name, new File(dcim, name).isDirectory());
        }
    }

    /**
     * Fills the file with the given number of zero bytes, replacing any earlier content, and
     * returns it so calls can be nested.
     */
    private static File write(File file, int bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }
}
