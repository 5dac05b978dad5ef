/*
 * Exercises the Room DAO for saved works against an in-memory database: twelve video rows and one
 * audio row go in, then the test checks paging by type with the newest first, an update and a
 * delete. The DAO's suspend methods are called from Java by running each one through runBlocking
 * on the test thread.
 */
package com.bririvik.vedioclean.data;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.bririvik.vedioclean.data.bean.WMFileEntity;
import com.bririvik.vedioclean.data.db.WaterMarkDataBase;
import com.bririvik.vedioclean.data.db.dao.WMFileDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

@RunWith(RobolectricTestRunner.class)
public class WMFileDaoTest {
    /**
     * In-memory, so each test instance starts with an empty database; main-thread queries are
     * allowed because runBlocking runs every call on the test thread.
     */
    private final WaterMarkDataBase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
            WaterMarkDataBase.class).allowMainThreadQueries().build();
    private final WMFileDao dao = db.getWMFileDao();

    @After
    public void close() {
        db.close();
    }

    /**
     * Takes a Java lambda with the scope and a Continuation, as a suspend call compiles to, and
     * blocks until it returns its result.
     */
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    private List<? extends WMFileEntity> page(int type, int index) throws InterruptedException {
        return await((s, c) -> dao.getHandWMFileList(type, index, c));
    }

    @Test
    public void insertPageByTypeUpdateDelete() throws InterruptedException {
        List<Long> ids = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            WMFileEntity video = new WMFileEntity(null, "v" + i, "t" + i, "/v" + i + ".mp4", "1.00", "2024-01-01 00:00:00", 0, 1001);
            // Each new id goes to the front, so the list ends newest first, the order the page
            // query is expected to return.
            ids.add(0, await((s, c) -> dao.insert(video, c)));
        }
        WMFileEntity audio = new WMFileEntity(null, "a", "a", "/a.mp3", "", "2024-01-01 00:00:00", 1, 1005);
        await((s, c) -> dao.insert(audio, c));

        // newest first, ten a page, one type at a time
        List<? extends WMFileEntity> first = page(0, 0);
        assertEquals(10, first.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(ids.get(i), first.get(i).getId());
        }
        // Twelve videos at ten a page leave the two oldest for page 1, v2 then v1.
        List<? extends WMFileEntity> second = page(0, 1);
        assertEquals(2, second.size());
        assertEquals("v2", second.get(0).getName());
        assertEquals("v1", second.get(1).getName());
        assertEquals(1, page(1, 0).size());
        assertEquals("/a.mp3", page(1, 0).get(0).getPath());

        WMFileEntity newest = first.get(0);
        newest.setName("renamed");
        await((s, c) -> dao.update(newest, c));
        assertEquals("renamed", page(0, 0).get(0).getName());

        await((s, c) -> dao.delete(newest, c));
        // With the newest row deleted, the second newest id, ids[1], now heads the first page.
        assertEquals(ids.get(1), page(0, 0).get(0).getId());
        // The unpaged list spans both types: 12 videos plus 1 audio, minus the deleted row, leaves
        // 12.
        assertEquals(12, this.<List<? extends WMFileEntity>>await((s, c) -> dao.getHandWMFileList(c)).size());
    }
}
