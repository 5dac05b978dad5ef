/*
 * Plays a clip through VideoPlayerTrackView under Robolectric, with ShadowMediaPlayer supplying
 * the media and ShadowNetworkInfo the network type. setUp registers the media info for URL before
 * the view is given that URL, sets display type 2 on VideoPlayerManager and enables the view.
 * VideoPlayerManager, VideoPlayer and PlayerManager are reached through getInstance, so tearDown
 * destroys the manager and turns mobile data off again. Each step is followed by settle, so
 * scheduled player callbacks run before the test asserts. The tests compare raw play-state numbers
 * read from VideoPlayer.
 */
package com.bririvik.vedioclean.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.player.lib.manager.VideoPlayerManager;
import com.video.player.lib.view.VideoPlayerTrackView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.video.VideoPlayer;
import player.PlayerManager;

/** Playing a video as the screens do it: the player view on the app/video engine, paused and resumed with the screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    private static final String URL = "https://media.example/clip.mp4";

    private Activity activity;
    private VideoPlayerTrackView view;

    @Before
    public void setUp() {
        // Media 5000 ms long, taking 10 ms to prepare; 1 ms into playback the player reports that
        // video rendering has started.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(5000, 10);
        info.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // Registered under the same URL that the view is given below, so the shadow player finds
        // this info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), info);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new VideoPlayerTrackView(activity);
        activity.setContentView(view);
        VideoPlayerManager.getInstance().setVideoDisplayType(2);
        view.setGlobaEnable(true);
        view.setDataSource(URL, "clip");
    }

    @After
    public void tearDown() {
        VideoPlayerManager.getInstance().onDestroy();
        PlayerManager.getInstance().setMobileDataAllowed(false);
    }

    private static void settle() {
        // 100 ms of looper time covers the 10 ms preparation and the 1 ms info offset set up in
        // setUp.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The texts the user sees on the player. */
    private static String shown(ViewGroup group) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A child that is not VISIBLE is skipped along with everything inside it, so texts in
            // hidden overlays are not counted.
            if (child.getVisibility() != View.VISIBLE) continue;
            if (child instanceof TextView) text.append('[').append(((TextView) child).getText()).append(']');
            else if (child instanceof ViewGroup) text.append(shown((ViewGroup) child));
        }
        return text.toString();
    }

    private void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Tests that skip this call meet the mobile-data prompt instead of playing.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void playsOnWifiAndPausesAndResumesWithTheScreen() {
        onWifi();
        view.startPlayVideo();
        settle();
        assertEquals(3, VideoPlayer.getInstance().getPlayState());
        assertTrue(VideoPlayer.getInstance().isPlaying());

        VideoPlayerManager.getInstance().onPause();
        settle();
        assertEquals(4, VideoPlayer.getInstance().getPlayState());
        // The failure message shows the texts that were actually on the player.
        assertTrue(shown(view), shown(view).contains("已暂停，点击继续"));

        VideoPlayerManager.getInstance().onResume();
        settle();
        assertEquals(5, VideoPlayer.getInstance().getPlayState());
    }

    @Test
    public void onMobileDataItWaitsUntilTheUserAgrees() {
        view.startPlayVideo();
        settle();
        assertEquals(7, VideoPlayer.getInstance().getPlayState());
        // No MediaPlayer exists while the player waits for the user's consent.
        assertNull(VideoPlayer.getInstance().mediaPlayer);
        assertTrue(shown(view), shown(view).contains("正在使用移动网络，点击继续播放"));

        // The last child of the view is the one tapped to agree.
        view.getChildAt(view.getChildCount() - 1).performClick();
        settle();
        assertEquals(3, VideoPlayer.getInstance().getPlayState());
    }

    @Test
    public void aPauseWhilePreparingHoldsPlaybackUntilPlay() {
        onWifi();
        view.startPlayVideo();
        // Toggled right after the start, before settle lets preparation finish.
        VideoPlayer.getInstance().togglePlayback();
        settle();
        assertEquals(4, VideoPlayer.getInstance().getPlayState());
        assertFalse(VideoPlayer.getInstance().mediaPlayer.isPlaying());

        VideoPlayer.getInstance().togglePlayback();
        settle();
        // The second toggle is what finally starts playback.
        assertTrue(VideoPlayer.getInstance().mediaPlayer.isPlaying());
    }

    @Test
    public void stoppingLetsGoOfTheWifiLock() {
        onWifi();
        view.startPlayVideo();
        // Keeps the lock from the first start, since the second start leaves another lock in
        // VideoPlayer.wifiLock.
        WifiManager.WifiLock first = VideoPlayer.wifiLock;
        view.startPlayVideo();
        settle();
        assertTrue(VideoPlayer.wifiLock.isHeld());
        VideoPlayer.getInstance().stop(true);
        // stop(true) must release both the earlier lock and the current one.
        assertFalse(first.isHeld() || VideoPlayer.wifiLock.isHeld());
    }
}
