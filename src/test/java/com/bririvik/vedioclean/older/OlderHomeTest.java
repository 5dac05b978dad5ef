/*
 * Exercises the older home tab and the screens it opens under Robolectric. The flows covered are
 * clipboard link parsing into a preview that plays and saves, video-to-audio extraction and its
 * player, MD5 change, editor export, and the works tab listing. A fake MediaStore provider returns
 * one row for a sample video copied into the cache dir before each test. ShadowMediaPlayer is told
 * each path's timing before a player opens it. waitFor advances the paused looper clock while
 * other threads finish.
 */
package com.bririvik.vedioclean.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvik.stub.server.StubServer;
import com.bririvik.vedioclean.App;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.activity.AnalysisVideoActivity;
import com.bririvik.vedioclean.activity.MainActivity;
import com.bririvik.vedioclean.activity.ModifyVideoMd5Activity;
import com.bririvik.vedioclean.activity.ToAudioResultActivity;
import com.bririvik.vedioclean.activity.VideoAlbumActivity;
import com.bririvik.vedioclean.activity.VideoToAudioActivity;
import com.bririvik.vedioclean.db.FileBean;
import com.bririvik.vedioclean.db.FileBeanHelper;
import com.bririvik.vedioclean.fragment.HomeFragment;
import com.bririvik.vedioclean.fragment.WorksFragment;
import com.bririvik.vedioclean.util.StoragePaths;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;
import com.welsalia.frame.bean.AnalysisVideoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.video.player.lib.manager.VideoPlayerManager;

import app.video.VideoPlayer;

/**
 * The older home tab and the screens it opens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderHomeTest {

    /** MediaStore's video table: one row, for {@link #video}. */
    public static class VideoTable extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores uri, selection and sort, so every query gets the same single row. Only title,
         * data path, size and duration get values; any other requested column is null.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // A projection is required, because a null one fails at projection.length.
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                String column = projection[i];
                // The duration is 4 000 ms, matching the MediaInfo that playable registers, so
                // screens show 00:04.
                row[i] = column.equals(MediaStore.Video.Media.TITLE) ? "sample"
                        : column.equals(MediaStore.Video.Media.DATA) ? video.getPath()
                        : column.equals(MediaStore.Video.Media.SIZE) ? video.length()
                        : column.equals(MediaStore.Video.Media.DURATION) ? 4_000L : null;
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are ignored: insert returns no uri, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Static because Robolectric, not the test, creates VideoTable, and its query reads the path
     * and length through this field; setUp replaces it before each test.
     */
    static File video;

    @Rule
    public final OlderServer older = new OlderServer();
    private final StubServer server = older.server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The frame LoadingDialog's icon spins without end; frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        // Storage and audio permissions are granted up front so screens that check them proceed
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        video = new File(app.getCacheDir(), "sample.mp4");
        // The sample is copied from the test resources into the cache dir so the app gets a real
        // file path; a missing resource leaves in null and fails here.
        try (InputStream in = getClass().getResourceAsStream("/com/bririvik/stub/server/media/sample.mp4");
             FileOutputStream out = new FileOutputStream(video)) {
            in.transferTo(out);
        }
        // Registering under MediaStore.AUTHORITY makes the app's MediaStore video queries reach
        // VideoTable.
        Robolectric.setupContentProvider(VideoTable.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        // The player manager is a singleton, so it is torn down to keep one test's playback out of
        // the next.
        VideoPlayerManager.getInstance().onDestroy();
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // idleFor moves the paused clock on by 20 ms, which lets posted delays, player timing
            // and frames advance; the real sleep gives other threads time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            // The condition is checked before the deadline, so a success on the last pass still
            // counts.
            assertTrue("waited for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private static void playable(String source) {
        // The clip is 4 000 ms long with a 10 ms preparation delay, and rendering start is
        // reported 1 ms into playback.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(4_000, 10);
        info.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // Timing is keyed by data source, so it must be registered before a player is given this
        // path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), info);
    }

    private HomeFragment home(FragmentActivity host) {
        HomeFragment home = new HomeFragment();
        // commitNow attaches the fragment synchronously, so its views can be found through host
        // right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return home;
    }

    private static List<FileBean> works(int type) {
        // The tests read type 2 for saved videos and type 1 for extracted audio.
        return new FileBeanHelper().findFileList(type, 1, 10);
    }

    /** Taps "pick a video" on the screen, the first video of the album, and hands its answer back. */
    private static void pickVideo(Activity screen) throws InterruptedException {
        screen.findViewById(R.id.layout_select_video_normal).performClick();
        // The screen starts the album for a result, so the request intent is replayed into a built
        // album activity.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(VideoAlbumActivity.class.getName(), request.getComponent().getClassName());
        Activity album = Robolectric.buildActivity(VideoAlbumActivity.class, request).setup().get();
        RecyclerView grid = album.findViewById(R.id.recyclerView);
        // The grid fills from VideoTable after setup returns, so the test waits for its first
        // child.
        waitFor("the album grid", () -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        // Tapping a video makes the album set its result and finish.
        assertTrue(album.isFinishing());
        // The screen may hand the chosen path to a player once the result arrives, so the path's
        // timing is registered first.
        playable(video.getPath());
        // The album's own result intent is delivered to the screen as the answer to its request.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pastedLinkOpensThePreviewWhichPlaysAndSavesTheVideo() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The share text surrounds the link, and the paste button must keep only the URL, as the
        // next assertion shows.
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "看看这个 https://v.douyin.com/Ab12Cd/ 复制打开抖音"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home(host);

        host.findViewById(R.id.tv_handle_paste).performClick();
        EditText field = host.findViewById(R.id.edit_video_url);
        assertEquals("https://v.douyin.com/Ab12Cd/", field.getText().toString());
        host.findViewById(R.id.tv_btn_analysis).performClick();
        // The analysis goes through the server, so the test waits until an activity start is
        // recorded.
        waitFor("the preview", () -> shadowOf(host).peekNextStartedActivity() != null);
        Intent preview = shadowOf(host).getNextStartedActivity();
        assertEquals(AnalysisVideoActivity.class.getName(), preview.getComponent().getClassName());
        AnalysisVideoBean bean = (AnalysisVideoBean) preview.getSerializableExtra("result");
        // The download URL points at the test server, and the bean's title later finds the saved
        // row.
        assertTrue(bean.getDown(), bean.getDown().startsWith(server.baseUrl()));

        playable(bean.getUrl());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is reported before the preview screen is built.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Activity screen = Robolectric.buildActivity(AnalysisVideoActivity.class, preview).setup().get();
        // The screen stops the player right after starting it (onStop(false)): its cover waits for a tap.
        ViewGroup player = screen.findViewById(R.id.videoView);
        // The cover is the player's last child.
        View cover = player.getChildAt(player.getChildCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(cover, "点击播放") != null);
        cover.performClick();
        waitFor("playback", () -> VideoPlayer.getInstance().isPlaying());

        screen.findViewById(R.id.tv_btn_save_video).performClick();
        // Saving ends by finishing the screen, so the toast and the works row are checked only
        // after that.
        waitFor("the saved video", screen::isFinishing);
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        // the works DB outlives a test here: an earlier test's editor export may be listed too
        FileBean saved = works(2).stream().filter(b -> bean.getTitle().equals(b.getName())).findFirst().orElseThrow();
        File file = new File(saved.getPath());
        assertEquals(new File(StoragePaths.getVideoDir(app)), file.getParentFile());
        // Files.mismatch returns -1 only when both files have identical content, so the saved copy
        // matches the sample byte for byte.
        assertTrue(Files.mismatch(video.toPath(), file.toPath()) == -1L);
    }

    @Test
    public void emptyFieldAndBadLinkAreRefused() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home(host);
        host.findViewById(R.id.tv_btn_analysis).performClick();
        // An empty field is refused at once; no looper idle is needed before the toast is read.
        assertEquals("解析视频地址不能为空~", ShadowToast.getTextOfLatestToast());

        ((EditText) host.findViewById(R.id.edit_video_url)).setText("no link here");
        host.findViewById(R.id.tv_btn_analysis).performClick();
        // This refusal is read only after idling, so work posted by the click runs first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("非合法链接", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts the preview.
        assertEquals(null, shadowOf(host).peekNextStartedActivity());
    }

    @Test
    public void videoToAudioWritesTheAudioAndTheResultPlaysIt() throws Exception {
        Activity screen = Robolectric.buildActivity(VideoToAudioActivity.class).setup().get();
        pickVideo(screen);
        // The 4 000 ms duration reads as 00:04.
        assertEquals("视频时间：00:04", ((TextView) screen.findViewById(R.id.tv_show_time)).getText().toString());

        screen.findViewById(R.id.tv_btn_to_audio).performClick();
        waitFor("the audio", screen::isFinishing);
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ToAudioResultActivity.class.getName(), result.getComponent().getClassName());
        String audio = result.getStringExtra("path");
        // The extracted file must be non-empty and live under the audio directory.
        assertTrue(audio, new File(audio).length() > 0 && audio.startsWith(StoragePaths.getAudioDir(app)));
        // the works DB outlives a test here: another test's audio row may be listed too
        assertTrue(audio, works(1).stream().anyMatch(b -> audio.equals(b.getPath())));

        playable(audio);
        Activity player = Robolectric.buildActivity(ToAudioResultActivity.class, result).setup().get();
        player.findViewById(R.id.iv_handle_play).performClick();
        assertEquals("00:04", ((TextView) player.findViewById(R.id.tv_count_time)).getText().toString());
        SeekBar seek = player.findViewById(R.id.speedSeek);
        // The maximum equals the 4 000 ms duration from playable, and progress above 0 shows that
        // playback moved on the advanced clock.
        waitFor("the play progress", () -> seek.getMax() == 4_000 && seek.getProgress() > 0);
    }

    /** The audio result screen on the sample. */
    private ActivityController<ToAudioResultActivity> audioScreen() {
        playable(video.getPath());
        // The sample video's own path serves as the audio file, so the same MediaInfo covers it.
        return Robolectric.buildActivity(ToAudioResultActivity.class, new Intent(app, ToAudioResultActivity.class)
                .putExtra("path", video.getPath()).putExtra("name", "sample")).setup();
    }

    /** The screen's player, failing as a device does on a call that its state does not allow. */
    private static MediaPlayer playerOf(ActivityController<ToAudioResultActivity> screen) throws Exception {
        Field field = ToAudioResultActivity.class.getDeclaredField("mMediaPlayer");
        field.setAccessible(true);
        // The private player is read from the built activity, so the field name has to match the
        // one declared in ToAudioResultActivity.
        MediaPlayer player = (MediaPlayer) field.get(screen.get());
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        return player;
    }

    @Test
    public void audioResultSeekBarDraggedBeforePlayLeavesThePlayerUsable() throws Exception {
        ActivityController<ToAudioResultActivity> screen = audioScreen();
        MediaPlayer player = playerOf(screen);
        SeekBar seek = screen.get().findViewById(R.id.speedSeek);
        seek.setProgress(50);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        // The player is still IDLE, so the drag before play left it untouched.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player).getState());

        screen.get().findViewById(R.id.iv_handle_play).performClick();
        seek.setProgress(80);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // After play, a drag to 80 followed by 10 ms of looper time leaves the position at 80 ms
        // or later.
        assertTrue(player.getCurrentPosition() >= 80);
    }

    @Test
    public void audioResultReleasesItsPlayerWhenClosed() throws Exception {
        ActivityController<ToAudioResultActivity> screen = audioScreen();
        MediaPlayer player = playerOf(screen);
        screen.get().findViewById(R.id.iv_handle_play).performClick();
        screen.pause().stop().destroy();
        // END is the state release() leaves behind, so closing the screen released its player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void md5ChangeShowsTwoDifferentDigests() throws Exception {
        Activity screen = Robolectric.buildActivity(ModifyVideoMd5Activity.class).setup().get();
        pickVideo(screen);
        screen.findViewById(R.id.tv_handle_md5).performClick();
        String before = ((TextView) screen.findViewById(R.id.tv_before_md5)).getText().toString();
        String after = ((TextView) screen.findViewById(R.id.tv_after_md5)).getText().toString();
        assertTrue(before, before.matches("视频原MD5：[0-9a-f]{32}"));
        assertTrue(after, after.matches("修改后MD5：[0-9a-f]{32}"));
        // Both substrings start at the full-width colon, so only the digest parts (with that
        // colon) are compared.
        assertNotEquals(before.substring(before.indexOf('：')), after.substring(after.indexOf('：')));
    }

    @Test
    public void editorExportIsSavedToTheWorks() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home(host);
        host.findViewById(R.id.layout_menu_02).performClick();
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertEquals(MediaPickActivity.class.getName(), pick.getComponent().getClassName());
        // Home asks the picker to open the editor next; the test skips the picker and builds the
        // editor directly with the sample's file Uri.
        assertTrue(pick.getBooleanExtra(MediaPickActivity.EXTRA_OPEN_EDITOR, false));

        ArrayList<Uri> chosen = new ArrayList<>();
        chosen.add(Uri.fromFile(video));
        Intent edit = new Intent(app, VideoClipsActivity.class).putParcelableArrayListExtra(MediaPickActivity.EXTRA_SELECT_RESULT, chosen);
        Activity editor = Robolectric.buildActivity(VideoClipsActivity.class, edit).setup().get();
        // find returns null if no view shows 导出, which would fail here with a
        // NullPointerException.
        find(editor.getWindow().getDecorView(), "导出").performClick();
        waitFor("the export", editor::isFinishing);
        FileBean saved = works(2).get(0);
        // The exported file must have exactly the sample's length.
        assertEquals(video.length(), new File(saved.getPath()).length());
    }

    @Test
    public void extractedAudioAndSavedVideoAreListedOnTheOlderWorksTab() throws Exception {
        // With every FileBean row gone, get(0) below can only return rows these steps create.
        App.getInstance().getDbManager().delete(FileBean.class); // the database outlives a test in this JVM
        // MainActivity is built first and stays alive while the other screens run, so the switch
        // to its works tab can be observed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity toAudio = Robolectric.buildActivity(VideoToAudioActivity.class).setup().get();
        pickVideo(toAudio);
        toAudio.findViewById(R.id.tv_btn_to_audio).performClick();
        waitFor("the audio", toAudio::isFinishing);
        Activity md5 = Robolectric.buildActivity(ModifyVideoMd5Activity.class).setup().get();
        pickVideo(md5);
        md5.findViewById(R.id.tv_handle_save).performClick();
        // The works fragment is looked up by tag and must be resumed, while the fragment tagged
        // homeFragment is checked as hidden.
        waitFor("the works tab", () -> main.getSupportFragmentManager().findFragmentByTag("worksFragment") instanceof WorksFragment
                && main.getSupportFragmentManager().findFragmentByTag("worksFragment").isResumed());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("homeFragment").isHidden());
        assertEquals(works(2).get(0).getName(), firstRowName(main.findViewById(R.id.rv_video_list)));
        assertEquals(works(1).get(0).getName(), firstRowName(main.findViewById(R.id.rv_audio_list)));
    }

    private static String firstRowName(RecyclerView list) {
        // The list is laid out at 1080 by 1920 before child 0 is read, so rows bound from the
        // adapter exist as views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_show_file_name)).getText().toString();
    }

    private static View find(View view, String text) {
        // A depth-first search that returns the first TextView, or subclass, whose text matches;
        // it returns null if none does.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
