// Stands in for the video player library's (com.video.player.lib) MediaPlayerPresenter, the control surface app/video/VideoPlayer implements.
package player;

public interface PlayerController {

    PlayerManager setLooping(boolean looping);

    void play();

    void pause();

    void stop(boolean rightNow);

    void togglePlayback();

    boolean isPlaying();

    boolean isInPlaybackState();

    boolean tryDestroy();

    boolean tryReset(boolean stop);

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    int getPlayState();

    void seekTo(long currentTimeMs);

    void setDisplayType(int displayType);

    void onResume();

    void onPause();

    void onDestroy();

    void onReset();

    void onForeground(boolean lastHasShow);

    void onBackground(boolean hasHide);
}
