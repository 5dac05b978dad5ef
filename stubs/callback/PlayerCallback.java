// Stands in for the video player library's (com.video.player.lib) VideoPlayerEventListener, under the name app/video/VideoPlayer calls.
package callback;

/**
 * What the player engine reports: state changes (0 stopped, 1 preparing, 2 buffering, 3 playing, 4 paused,
 * 5 playing, 6 seeking, 7 on mobile data, 8 error) with an optional message, an empty url, buffering and progress.
 * Progress arrives on the engine's timer thread.
 */
public interface PlayerCallback {

    void onStateChanged(int state, String message);

    void onInvalidUrl();

    void onBufferingUpdate(int percent);

    void onProgress(long duration, long position, int bufferPercent);

    void onProgressPerSecond(long duration, long position, int bufferPercent);
}
