// Stands in for the video player library's (com.video.player.lib) global-window hold, under the name app/video/VideoPlayer calls.
package player;

/**
 * The hold a floating player window takes so that a screen's stop or destroy leaves playback running. This
 * stand-in has no floating window, so nothing takes the hold; reset() lets it go.
 */
public final class PlayerLock {

    private static final PlayerLock INSTANCE = new PlayerLock();

    private volatile boolean locked;

    public static PlayerLock getInstance() {
        return INSTANCE;
    }

    public boolean isLocked() {
        return locked;
    }

    public void reset() {
        locked = false;
    }
}
