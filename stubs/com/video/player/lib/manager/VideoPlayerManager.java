// Stands in for the video player library's VideoPlayerManager (com.video.player.lib, not served), driving the project's own engine app/video/VideoPlayer.
package com.video.player.lib.manager;

import android.media.MediaPlayer;

import app.video.VideoPlayer;
import player.PlayerManager;

/**
 * The screens' handle on the shared player: settings for the next playback and the screen's lifecycle, passed
 * on to the engine built last (none yet: settings are only kept).
 */
public final class VideoPlayerManager {

    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    private VideoPlayerManager() {
    }

    private static VideoPlayer player() {
        return PlayerManager.getInstance().getPlayer();
    }

    /** 0 stretches to the view, 1 fills it and cuts the overflow, 2 fits the whole frame (see VideoTextureView). */
    public void setVideoDisplayType(int displayType) {
        PlayerManager.getInstance().setDisplayType(displayType);
        VideoPlayer player = player();
        if (player != null) player.setDisplayType(displayType);
    }

    public void setLoop(boolean loop) {
        PlayerManager.getInstance().setLooping(loop);
        VideoPlayer player = player();
        if (player != null) player.setLooping(loop);
    }

    public void setMute(boolean mute) {
        VideoPlayer player = player();
        MediaPlayer mediaPlayer = player == null ? null : player.mediaPlayer;
        if (mediaPlayer != null) {
            float volume = mute ? 0f : 1f;
            try {
                mediaPlayer.setVolume(volume, volume);
            } catch (IllegalStateException e) {
                // a player in its error state takes no volume
            }
        }
    }

    public void onStop(boolean rightNow) {
        VideoPlayer player = player();
        if (player != null) player.stop(rightNow);
    }

    public void onResume() {
        VideoPlayer player = player();
        if (player != null) player.onResume();
    }

    public void onPause() {
        VideoPlayer player = player();
        if (player != null) player.onPause();
    }

    public void onDestroy() {
        VideoPlayer player = player();
        if (player != null) player.onDestroy();
    }

    /** True when the screen may close: the player is released unless its view holds on to it. */
    public boolean onBackPressed() {
        VideoPlayer player = player();
        return player == null || player.tryDestroy();
    }
}
