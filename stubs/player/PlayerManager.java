// Stands in for the video player library's (com.video.player.lib) VideoPlayerManager proxy, under the name app/video/VideoPlayer calls.
package player;

import app.video.VideoPlayer;

/**
 * Holds the player engine last built and the settings a new MediaPlayer starts with (looping, mobile data,
 * display type), which VideoPlayerManager and the player view set.
 */
public final class PlayerManager {

    private static final PlayerManager INSTANCE = new PlayerManager();

    private volatile VideoPlayer player;
    private volatile boolean looping;
    private volatile boolean mobileDataAllowed;
    private volatile boolean skipPause;
    private volatile int displayType;

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    public void register(VideoPlayer videoPlayer) {
        player = videoPlayer;
    }

    public VideoPlayer getPlayer() {
        return player;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /** False until the user agrees to play over mobile data (the player view asks). */
    public boolean isMobileDataAllowed() {
        return mobileDataAllowed;
    }

    public void setMobileDataAllowed(boolean allowed) {
        mobileDataAllowed = allowed;
    }

    public boolean isSkipPause() {
        return skipPause;
    }

    public void setSkipPause(boolean skipPause) {
        this.skipPause = skipPause;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }
}
