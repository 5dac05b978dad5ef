package com.bririvik.vedioclean.db;

import static org.junit.Assert.assertEquals;

import com.bririvik.vedioclean.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The older works list: FileBeanHelper saves FileBeans in App's xUtils database and pages them by
 * type, newest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OlderWorksDbTest {

    @Test
    public void savedWorksComeBackByTypeNewestFirst() throws Exception {
        App.getInstance().getDbManager().delete(FileBean.class); // the database outlives a test in this JVM
        FileBeanHelper helper = new FileBeanHelper();
        helper.insertFileBean(new FileBean("a.mp4", "/w/a.mp4", "1.0MB", "2024-01-02 10:00:00", 2));
        helper.insertFileBean(new FileBean("b.mp3", "/w/b.mp3", "200KB", "2024-01-03 10:00:00", 1));
        helper.insertFileBean(new FileBean("c.mp4", "/w/c.mp4", "2.0MB", "2024-01-04 09:00:00", 2));
        helper.insertFileBean(new FileBean("d.mp4", "/w/d.mp4", "3.0MB", "2024-01-01 08:00:00", 2));

        List<FileBean> page1 = helper.findFileList(2, 1, 2);
        assertEquals(2, page1.size());
        assertEquals("c.mp4", page1.get(0).getName());
        assertEquals("a.mp4", page1.get(1).getName());
        assertEquals("/w/a.mp4", page1.get(1).getPath());
        List<FileBean> page2 = helper.findFileList(2, 2, 2);
        assertEquals(1, page2.size());
        assertEquals("d.mp4", page2.get(0).getName());
        List<FileBean> audio = helper.findFileList(1, 1, 10);
        assertEquals(1, audio.size());
        assertEquals("200KB", audio.get(0).getFileSize());

        // Closing drops the manager; the next use opens the same database again.
        helper.close();
        assertEquals(3, helper.findFileList(2, 1, 10).size());
    }
}
