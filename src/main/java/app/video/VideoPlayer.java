/*
 * Drives one shared Android MediaPlayer for video playback: startVideoPlayer checks the URL and
 * the network, takes audio focus and a Wi-Fi lock, builds the player and prepares it
 * asynchronously, and the player callbacks then move the static int playState and report each
 * change to the static PlayerCallback. Video output comes from a bound VideoTextureView, whose
 * first SurfaceTexture is kept across views and wrapped in a new Surface at each prepare. A Timer
 * task reports progress every 100 ms and once a second. stop, onReset and onDestroy tear down in
 * widening scope, the last also clearing the singleton, the audio focus manager and the four
 * PlayerHandler slots. PlayerLock, PlayerManager flags and primaryHandler.canRelease decide which
 * teardowns may go ahead.
 */
package app.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import callback.PlayerCallback;
import player.AudioFocusManager;
import player.PlayerController;
import player.PlayerLock;
import player.PlayerManager;
import util.Logger;
import util.NetworkUtils;
import widget.VideoTextureView;

public final class VideoPlayer implements PlayerController,
        TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener
{
    public static final String TAG = "IMediaPlayer";
    /**
     * Null while no player is live; the methods here null-check it before each use.
     */
    public MediaPlayer mediaPlayer;

    public String url;
    public Surface surface;
    /**
     * The first texture the bound view offers, kept across views; surface wraps it and is rebuilt
     * on each prepare.
     */
    public SurfaceTexture surfaceTexture;
    /**
     * Static state code read by every control method: 0 idle or stopped, 1 preparing, 2 buffering,
     * 3 set on buffering end, render start or seek completion, 4 paused, 5 started by play(), 6
     * seeking, 7 held back on mobile data, 8 failed.
     */
    public static int playState;

    public PlayerHandler secondaryHandler;
    public PlayerHandler thirdHandler;
    public PlayerHandler primaryHandler;

    public static AudioFocusManager audioFocus;
    public PlayerHandler lastHandler;

    public VideoTextureView textureView;
    /**
     * volatile so that the double-checked lock in getInstance never hands out a half-built object;
     * onDestroy sets it back to null, so the next getInstance builds and registers a new player.
     */
    public static volatile VideoPlayer instance;

    public static PlayerCallback playerCallback;
    public static WifiManager.WifiLock wifiLock;
    public static Context appContext;
    public int videoHeight;
    public int videoWidth;

    /**
     * Start offset in ms for the next prepare; onPrepared seeks to it once and zeroes it, so 0
     * means play from the start.
     */
    public int seekPosition;
    /**
     * The last percent from onBufferingUpdate, sent with every progress tick and reset to 0
     * whenever the player is released.
     */
    public int bufferPercent;

    public Timer progressTimer;
    public ProgressTask progressTask;

    public long tickCount = 0;

    /**
     * The null check on progressTask keeps repeated calls from startVideoPlayer, play and
     * onSeekComplete from scheduling a second task while one runs.
     */
    public final void startProgressTimer() {
        if (progressTask == null) {
            progressTimer = new Timer();
            progressTask = new ProgressTask();
            // 定时器安排0.1s一次的重复任务
            progressTimer.schedule(progressTask, 0, 100);
        }
    }

    /**
     * Runs on the Timer thread, not the main thread, so the onProgress callbacks arrive off the UI
     * thread.
     */
    public class ProgressTask extends TimerTask {

        @Override
        public void run() {
            // While the player is playing, each tick reports its duration and position; otherwise
            // both are sent as -1, so a receiver can tell a stopped or preparing player apart.
            ++tickCount;
            if (getPlayerCallback() != null){
                if (mediaPlayer!=null && mediaPlayer.isPlaying()){
                    getPlayerCallback().onProgress(mediaPlayer.getDuration(),mediaPlayer.getCurrentPosition(),bufferPercent);
                }else {
                    getPlayerCallback().onProgress(-1L,-1L,bufferPercent);
                }
            }

            // every 1s
            if (tickCount % 10 == 0){
                // Every 10th tick: the first tick runs at once, so tick 10 comes 900 ms after the
                // start and then one tick each 1000 ms; the position is sent 500 ms ahead, so 4600
                // ms is reported as 5100.
                if (getPlayerCallback() != null){
                    if (mediaPlayer!=null && mediaPlayer.isPlaying()){
                        getPlayerCallback().onProgressPerSecond(mediaPlayer.getDuration(),mediaPlayer.getCurrentPosition()+500,bufferPercent);
                    }else {
                        getPlayerCallback().onProgressPerSecond(-1L,-1L,bufferPercent);
                    }
                }
            }
        }
    }

    /**
     * A cancelled Timer can't schedule again, so both references are dropped and
     * startProgressTimer makes fresh ones; zeroing tickCount restarts the once-a-second count.
     */
    public final void stopProgressTimer() {
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        tickCount = 0;
    }

    public VideoPlayer() {
        // Each new instance registers itself, including the one getInstance builds after onDestroy
        // has cleared the singleton.
        PlayerManager.getInstance().register(this);
    }

    public static VideoPlayer getInstance() {
        if (instance == null) {
            synchronized (VideoPlayer.class) {
                if (instance == null) {
                    instance = new VideoPlayer();
                }
            }
        }
        return instance;
    }

    /*************************************** APIs ****************************************/

    public void playFromPosition(long positionMs) {
        // Restarts from scratch through a full prepare at the given offset, not a seek, using the
        // remembered url and appContext; with no url it does nothing.
        if (!TextUtils.isEmpty(url))
            startVideoPlayer(url, appContext, (int) positionMs);
    }

    public void clearPlayerCallback() {
        playerCallback = null;
    }

    /**
     * 销毁前，清理工作
     */
    public final void releaseSurface() {
        if (textureView != null) {
            // The listener is detached before the view is removed, so the removal does not call
            // back into onSurfaceTextureDestroyed here.
            textureView.setSurfaceTextureListener(null);
            if (textureView.getParent() != null){
                ((ViewGroup)(textureView.getParent())).removeView(textureView);
            }
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Dropping the kept texture lets the next bound view's first onSurfaceTextureAvailable
        // adopt its own texture instead of receiving the old one.
        surfaceTexture = null;
    }

    /**
     * Frees only the player and its Wi-Fi lock; playState, surface and progress timer are left as
     * they are.
     */
    public final void releaseMediaPlayer() {
        // Any RuntimeException from the player calls is printed and swallowed, so callers such as
        // startVideoPlayer and onError carry on.
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }catch (RuntimeException e1){
            e1.printStackTrace();
        }finally {
            // Buffer percent is reset, the Wi-Fi lock let go and audio focus given up even if stop
            // or reset throws.
            bufferPercent = 0;
            if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
            if (audioFocus !=null){
                audioFocus.abandonFocus();
            }
        }
    }

    /**
     * The handler slots live for different spans: every stop destroys lastHandler, the other three
     * are destroyed only by onDestroy, and only primaryHandler is asked canRelease by tryDestroy
     * and tryReset.
     */
    public void setSecondaryHandler(PlayerHandler secondaryHandler) {
        this.secondaryHandler = secondaryHandler;
    }

    public void setThirdHandler(PlayerHandler thirdHandler) {
        this.thirdHandler = thirdHandler;
    }

    public void setPrimaryHandler(PlayerHandler primaryHandler) {
        this.primaryHandler = primaryHandler;
    }

    public void setLastHandler(PlayerHandler lastHandler) {
        this.lastHandler = lastHandler;
    }

    @Override
    public PlayerManager setLooping(boolean looping) {
        // Only the live player is changed; each new player takes its flag from
        // PlayerManager.isLooping when startVideoPlayer builds it.
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
        return PlayerManager.getInstance();
    }

    public void startVideo(String url, Context context) {
        startVideoPlayer(url, context, 0);
    }

    public void startVideoPlayer(String url, Context context, int seekPosition) {
        // An empty URL reports state 0 and onInvalidUrl and returns before any teardown, so a
        // player already running is left as it is.
        if (TextUtils.isEmpty(url)) {
            playState = 0;
            if (playerCallback != null){
                playerCallback.onStateChanged(0, "播放地址为空");
                playerCallback.onInvalidUrl();
            }
            return;
        }

        // A repeat request for the same URL while state 1 is set is ignored; in any other state
        // the same URL is torn down and prepared again.
        if (playState == 1 && this.url.equals(url)) {
            Logger.debug(TAG, "startVideoPlayer-->重复调用");
            return;
        }

        // The offset and URL are stored before the network checks, so togglePlayback and
        // playFromPosition can retry with them after a failed check.
        this.seekPosition = seekPosition;
        this.url = url;
        if (context != null){
            appContext = context;
            if (wifiLock == null) {
                // The Wi-Fi lock is created once, from the first non-null context; a null context
                // keeps the previous appContext.
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "MUSIC_LOCK");
            }
        }

        // 彻底销毁前一个播放器
        releaseMediaPlayer();

        // The old player is already released, so a failed check leaves nothing playing; appContext
        // may be the one kept from an earlier call. Off Wi-Fi, without PlayerManager's mobile-data
        // permission, state 7 is set.
        if (!NetworkUtils.getInstance().isConnected(appContext)) {
            playState = 0;
            if (playerCallback != null)
                playerCallback.onStateChanged(0, "网络未连接");
            return;
        } else if (!NetworkUtils.getInstance().isWifi(appContext) && !PlayerManager.getInstance().isMobileDataAllowed()){
            playState = 7;
            if (playerCallback != null)
                playerCallback.onStateChanged(7, "正在使用移动网络");
            return;
        }

        // The timer starts before audio focus is asked for, so -1 progress ticks already flow
        // while preparing.
        startProgressTimer();

        // 获取音频焦点
        if (audioFocus == null) {
            // The manager is made once and kept until onDestroy releases it; a new FocusAdapter is
            // passed with each request, turning focus loss into pause and gain into play.
            audioFocus = new AudioFocusManager(appContext.getApplicationContext());
        }

        FocusAdapter focusAdapter = new FocusAdapter();
        int status = audioFocus.requestFocus(focusAdapter);

        if (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // State 1 is set before the player is built, so the duplicate-call check above and the
            // preparing message both see it.
            playState = 1;
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnBufferingUpdateListener(this);
                mediaPlayer.setOnSeekCompleteListener(this);
                mediaPlayer.setOnErrorListener(this);
                mediaPlayer.setOnInfoListener(this);
                mediaPlayer.setOnVideoSizeChangedListener(this);
                mediaPlayer.setLooping(PlayerManager.getInstance().isLooping());
                mediaPlayer.setWakeMode(appContext, PowerManager.PARTIAL_WAKE_LOCK);
                // The two-argument setDataSource is looked up and invoked by reflection with a
                // null header map; a failure to find or invoke it lands in the catch below as
                // state 8.
                Method method = MediaPlayer.class.getDeclaredMethod("setDataSource", String.class, Map.class);
                Logger.error(TAG, "startVideoPlayer-->,PATH:" + this.url);
                method.invoke(mediaPlayer, this.url, null);
                if (playerCallback != null)
                    playerCallback.onStateChanged(playState, "播放准备中");

                if (wifiLock != null) {
                    // The Wi-Fi lock is held from just before prepare until releaseMediaPlayer or
                    // stop lets it go.
                    wifiLock.acquire();
                }
                // prepareAsync returns at once; playback begins later in onPrepared.
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(TAG, "startPlay-->Exception--e:" + e.getMessage());
                playState = 8;
                if (playerCallback != null){
                    playerCallback.onStateChanged(playState, "播放失败，" + e.getMessage());
                }
            }
        } else {
            playState = 8;
            if (playerCallback != null)
                playerCallback.onStateChanged(8, "未成功获取音频输出焦点");
        }
    }

    @Override
    public void play() {
        // Does nothing while preparing (1), in state 3 or already started (5), so it acts from
        // paused (4), buffering (2), seeking (6), idle (0) or failed (8) with a player; the
        // finally sets state 5 and restarts the timer whenever a player exists, whatever start
        // did.
        if (playState == 3 || playState == 1 || playState == 5) return;
        try {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } catch (RuntimeException e1) {

        }finally {
            if (mediaPlayer != null) {
                playState = 5;
                if (playerCallback != null)
                    playerCallback.onStateChanged(5, null);
                startProgressTimer();
            }
        }
    }

    @Override
    public void pause() {
        // Always ends in state 4 with the timer stopped, even with no player; onPrepared and
        // onSeekComplete check for 4, so a pause made while preparing or seeking holds until
        // play().
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()){
                mediaPlayer.pause();
            }
        } catch (RuntimeException e){

        } finally {
            stopProgressTimer();
            playState = 4;
            if (playerCallback != null)
                playerCallback.onStateChanged(4, null);
        }
    }

    @Override
    public void stop(boolean rightNow) {
        // Unless rightNow, a held PlayerLock makes this a no-op. Beyond what releaseMediaPlayer
        // does, it also releases the surface, sets state 0, resets the lock and destroys
        // lastHandler; the singleton and the other handlers stay.
        if (!rightNow && PlayerLock.getInstance().isLocked()) {
            return;
        }

        stopProgressTimer();
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            releaseSurface();
            bufferPercent = 0;
            if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
            if (audioFocus != null) {
                audioFocus.abandonFocus();
            }
            playState = 0;
            if (playerCallback != null)
                playerCallback.onStateChanged(0, null);

            PlayerLock.getInstance().reset();

            if (lastHandler != null) {
                lastHandler.onDestroy();
                lastHandler = null;
            }

        }
    }

    @Override
    public void togglePlayback() {
        // States 0 and 8 restart the remembered URL at offset 0 with a null context, so appContext
        // is reused; 1, 2, 3 and 5 pause; 4 asks focus again with no listener before play(); 6 and
        // 7 do nothing.
        switch (getPlayState()) {
            case 0:
                startVideo(url, null);
                break;
            case 1:
            case 2:
            case 3:
            case 5:
                pause();
                break;
            case 4:
                if (audioFocus != null) {
                    audioFocus.requestFocus(null);
                }
                play();
                break;
            case 8:
                startVideo(url, null);
                break;
            default:
                break;
        }
    }

    /***************************************** Info *************************************/

    @Override
    public boolean isPlaying() {
        // Decided from playState alone: buffering (2) and state 3 count as playing, while
        // preparing (1) and seeking (6) do not.
        if (mediaPlayer != null) {
            if (playState == 5 || playState == 3 || playState == 2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isInPlaybackState() {
        // States 1 to 5 only; seeking (6) is left out, so onPause during a seek takes the
        // stop(true) branch.
        return (mediaPlayer != null &&
                (playState == 1 ||
                playState == 2 ||
                playState == 3 ||
                playState == 4 ||
                playState == 5));
    }

    @Override
    public boolean tryDestroy() {
        // primaryHandler, when set, can veto through canRelease; without it the answer is always
        // true, even though onDestroy still returns early if PlayerLock is held.
        if (primaryHandler != null) {
            boolean canDestroy = primaryHandler.canRelease();
            if (canDestroy)
                this.onDestroy();
            return canDestroy;
        } else {
            this.onDestroy();
            return true;
        }
    }

    @Override
    public boolean tryReset(boolean stop) {
        // With stop false this only asks: it returns whether a reset is allowed without doing one.
        if (primaryHandler != null) {
            boolean canReset = primaryHandler.canRelease();
            if (canReset && stop)
                this.onReset();
            return canReset;
        } else {
            if (stop)
                this.onReset();
            return true;
        }
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 when there is no player or the call throws, so a caller can't tell those apart
        // from position 0.
        try {
            if (mediaPlayer != null) {
                return mediaPlayer.getCurrentPosition();
            }
        } catch (RuntimeException e) {
            return 0;
        }
        return 0;
    }

    @Override
    public long getDuration() {
        try {
            if (mediaPlayer != null) {
                return mediaPlayer.getDuration();
            }
        } catch (RuntimeException e) {
            return 0;
        }
        return 0;
    }


    public PlayerHandler getPrimaryHandler() {
        return primaryHandler;
    }

    public PlayerHandler getSecondaryHandler() {
        return secondaryHandler;
    }

    public PlayerHandler getThirdHandler() {
        return thirdHandler;
    }

    public PlayerHandler getLastHandler() {
        return lastHandler;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getPlayState() {
        return playState;
    }

    public VideoTextureView getTextureView() {
        return textureView;
    }

    @Override
    public void seekTo(long currentTimeMs) {
        // A duration of 0 or less, which getDuration also gives with no player or on a failure,
        // skips the seek. A paused player keeps state 4 so that onSeekComplete does not resume it;
        // from API 26 SEEK_CLOSEST lands on the nearest frame rather than a sync frame.
        if (getDuration() <= 0) return;
        Logger.debug(TAG, "seekTo-->currentTime:" + currentTimeMs);
        try {
            if (mediaPlayer != null) {
                if (VideoPlayer.getInstance().getPlayState() != 4){
                    playState = 6;
                    if (playerCallback != null)
                        playerCallback.onStateChanged(6, null);
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                    mediaPlayer.seekTo((int) currentTimeMs);
                else
                    mediaPlayer.seekTo(currentTimeMs, MediaPlayer.SEEK_CLOSEST);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before the view's texture becomes available, or onSurfaceTextureAvailable
     * never reaches this object and no texture is kept.
     */
    public void bindTextureView(VideoTextureView textureView) {
        this.textureView = textureView;
        this.textureView.setSurfaceTextureListener(this);
    }

    @Override
    public void setDisplayType(int displayType) {
        if (textureView != null) {
            textureView.setVideoDisplayType(displayType);
        }
    }

    /**************************************Listener兼Observer****************************************/
    @Override
    public void onResume() {
        // Only states 1 to 5 with a URL reach play(), which skips 1, 3 and 5 itself, so in
        // practice a paused (4) or buffering (2) player is started.
        Logger.debug(TAG, "onResume");
        if (!TextUtils.isEmpty(url) && isInPlaybackState()) {
            play();
        }
    }

    @Override
    public void onPause() {
        // PlayerManager's skipPause flag swallows exactly one onPause and clears itself.
        // Otherwise, while PlayerLock is free, an active player is paused and any other state
        // (idle, seeking, held on mobile data, failed) is fully stopped.
        Logger.debug(TAG, "onPause");
        if (!PlayerManager.getInstance().isSkipPause()) {
            if (!PlayerLock.getInstance().isLocked()){
                if (this.isInPlaybackState()){
                    Logger.debug(TAG, "onPause");
                    pause();
                }else {
                    Logger.debug(TAG, "onPause-->onStop");
                    stop(true);
                }
            }
        } else {
            PlayerManager.getInstance().setSkipPause(false);
        }
    }

    @Override
    public void onDestroy() {
        // Focus is abandoned and released first, so stop(true) then finds audioFocus null and
        // skips its own abandon; clearing instance after the stop means the next getInstance
        // builds a new player. stop(true) has already destroyed lastHandler, so the last block
        // usually finds it null.
        Logger.debug(TAG, "onDestroy");
        if (PlayerLock.getInstance().isLocked()) return;
        if (audioFocus != null) {
            audioFocus.abandonFocus();
            audioFocus.release();
            audioFocus = null;
        }
        stop(true);
        appContext = null;
        this.url = null;
        instance = null;
        PlayerManager.getInstance().setSkipPause(false);
        if (secondaryHandler != null) {
            secondaryHandler.onDestroy();
            secondaryHandler = null;
        }
        if (primaryHandler != null) {
            primaryHandler.onDestroy();
            primaryHandler = null;
        }
        if (thirdHandler != null) {
            thirdHandler.onDestroy();
            thirdHandler = null;
        }
        if (lastHandler != null) {
            lastHandler.onDestroy();
            lastHandler = null;
        }
    }


    @Override
    public void onReset() {
        // Unlike onDestroy, this keeps the singleton, URL, context, audio focus manager and three
        // of the handlers, so the same URL can be started again.
        stop(true);

        PlayerLock.getInstance().reset();

        if (lastHandler != null) {
            lastHandler.onDestroy();
            lastHandler = null;
        }
    }

    @Override
    public void onForeground(boolean lastHasShow) {
    }

    @Override
    public void onBackground(boolean hasHide) {
    }

    /*************************************** Video LifeCycle *****************************************/

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The stored size answers getVideoWidth and getVideoHeight; the view receives it too, for
        // setVideoDisplayType scaling.
        this.videoWidth = width;
        this.videoHeight = height;
        if (textureView != null)
            textureView.setVideoSize(width, height);

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Stored for the progress ticks as well as forwarded at once.
        Logger.debug(TAG, "onBufferingUpdate,percent:" + percent);
        bufferPercent = percent;
        if (playerCallback != null)
            playerCallback.onBufferingUpdate(percent);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // Unless paused, a finished seek moves to state 3 and restarts the timer; this includes
        // the seek onPrepared makes to a start offset, which takes the state from 1 to 3.
        Logger.debug(TAG, "onSeekComplete");
        if (playState != 4){
            startProgressTimer();
            playState = 3;
            if (playerCallback != null)
                playerCallback.onStateChanged(3, null);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Logger.debug(TAG, "onPrepared");
        // Each prepare gets a fresh Surface on the kept texture; with no texture yet, playback
        // starts with no video output. A pause while preparing (state 4) waits for play().
        if (surfaceTexture != null) {
            if (surface != null) {
                surface.release();
                surface = null;
            }
            surface = new Surface(surfaceTexture);
            mp.setSurface(surface);
        }
        // playState stays 1 here; onInfo's render start or a later seek completion moves it on.
        if (playState != 4) mp.start();
        // A start offset, e.g. 30000 from playFromPosition(30000), is applied once after start and
        // then cleared, so a later prepare starts at 0.
        if (seekPosition > 0) {
            mp.seekTo(seekPosition);
            seekPosition = 0;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player stays allocated; togglePlayback from state 0 prepares the URL again instead
        // of restarting this player.
        Logger.debug(TAG, "onCompletion");
        playState = 0;
        stopProgressTimer();
        if (playerCallback != null)
            playerCallback.onStateChanged(playState, null);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Integer.MIN_VALUE is logged as a live-stream seek and keeps the player; any other error
        // releases it and sets state 8, from which togglePlayback starts the URL again.
        Logger.debug(TAG, "onError,what:" + what + ",extra:" + extra);
        if (what == Integer.MIN_VALUE) {
            Logger.error(TAG, "直播流，无法快进快退！");
            return false;
        } else {
            stopProgressTimer();
            releaseMediaPlayer();
            playState = 8;
            if (playerCallback != null)
                playerCallback.onStateChanged(playState, null);
            return false;
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Buffering start maps to 2 and buffering end or render start to 3; any other info code
        // leaves the state alone.
        int _playstate = -1;
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            _playstate = 2;
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END
                || what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            _playstate = 3;
        }

        if (_playstate > -1) {
            playState = _playstate;
            if (playerCallback != null)
                playerCallback.onStateChanged(playState, null);
        }
        return false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first texture is kept; when a later bound view offers its own, the kept one is
        // pushed into it, so the existing Surface keeps drawing in the new view.
        Logger.debug(TAG, "onSurfaceTextureAvailable-->width:" + width + ",height:" + height);
        if (surfaceTexture == null) {
            surfaceTexture = surface;
        } else {
            textureView.setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Logger.debug(TAG, "onSurfaceTextureSizeChanged-->width:" + width + ",height:" + height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returns true only when no texture was kept, so the view does not release a texture that
        // is still in use.
        Logger.debug(TAG, "onSurfaceTextureDestroyed");
        // 返回false时SurfaceTexture不会被释放
        return surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Static, so a callback set through any instance is shared, and onDestroy leaves it in place.
     */
    public void setPlayerCallback(PlayerCallback playerCallback) {
        VideoPlayer.playerCallback = playerCallback;
    }

    public static PlayerCallback getPlayerCallback() {
        return playerCallback;
    }

    /**
     * Sends the current state again with a null message, e.g. to bring a newly set callback up to
     * date.
     */
    public void notifyState() {
        if (playerCallback != null)
            playerCallback.onStateChanged(playState, null);
    }

    /**
     * Loss pauses (state 4) and gain calls play(), which does nothing in states 1, 3 and 5, so a
     * gain while already running changes nothing.
     */
    private class FocusAdapter implements AudioFocusManager.FocusListener {

        @Override
        public void onLoss() {
            VideoPlayer.this.pause();
        }

        @Override
        public void onGain() {
            VideoPlayer.this.play();
        }

        @Override
        public boolean isPlaying() {
            return VideoPlayer.this.isPlaying();
        }
    }

}
