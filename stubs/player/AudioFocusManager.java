// Stands in for the video player library's (com.video.player.lib) VideoAudioFocusManager, under the name app/video/VideoPlayer calls.
package player;

import android.content.Context;
import android.media.AudioManager;

/**
 * Asks AudioManager for music focus and tells the listener when another app takes it (onLoss) or gives it back
 * after a short loss (onGain).
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    public interface FocusListener {
        void onLoss();

        void onGain();

        boolean isPlaying();
    }

    private AudioManager audioManager;
    private FocusListener listener;
    /** Set when a transient loss paused playback, so only that pause is undone on regain. */
    private boolean pausedByLoss;

    public AudioFocusManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Returns AudioManager's answer (AUDIOFOCUS_REQUEST_GRANTED or _FAILED). A null listener keeps the one given
     * before.
     */
    @SuppressWarnings("deprecation")
    public int requestFocus(FocusListener focusListener) {
        if (focusListener != null) {
            listener = focusListener;
        }
        if (audioManager == null) return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @SuppressWarnings("deprecation")
    public void abandonFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }
        pausedByLoss = false;
    }

    public void release() {
        abandonFocus();
        listener = null;
        audioManager = null;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        FocusListener l = listener;
        if (l == null) return;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                pausedByLoss = false;
                if (l.isPlaying()) l.onLoss();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (l.isPlaying()) {
                    pausedByLoss = true;
                    l.onLoss();
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                if (pausedByLoss) {
                    pausedByLoss = false;
                    l.onGain();
                }
                break;
            default:
                break;
        }
    }
}
