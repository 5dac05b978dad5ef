// Stands in for the video player library's (com.video.player.lib) BaseVideoPlayer view contract, under the name app/video/VideoPlayer calls.
package app.video;

/**
 * A player view the engine hands its lifecycle to: asked before the engine is destroyed or reset, and told when
 * it has been destroyed.
 */
public interface PlayerHandler {

    /** Whether the engine may be destroyed or reset now. */
    boolean canRelease();

    /** The engine has been destroyed; the view drops what it showed. */
    void onDestroy();
}
