// Stands in for the video player library's VideoPlayerTrackView (com.video.player.lib, not served): a player view on the project's own engine app/video/VideoPlayer.
package com.video.player.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

import app.video.ClickOverlayView;
import app.video.PlayerHandler;
import app.video.VideoPlayer;
import callback.PlayerCallback;
import player.PlayerManager;
import widget.VideoTextureView;

/**
 * Shows the video with its title and time. While nothing plays a cover says why (not started, paused, mobile
 * data, failed) and a tap on it starts or resumes; a tap on the playing video pauses.
 */
public class VideoPlayerTrackView extends FrameLayout implements PlayerHandler, PlayerCallback {

    private static final String LOADING = "加载中…";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final FrameLayout surfaceBox;
    private final TextView titleView;
    private final TextView timeView;
    private final ClickOverlayView cover;
    private final TextView coverText;

    private String dataSource;
    private boolean globaEnable;
    private int playState;

    public VideoPlayerTrackView(Context context) {
        this(context, null);
    }

    public VideoPlayerTrackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);

        surfaceBox = new FrameLayout(context);
        surfaceBox.setOnClickListener(v -> {
            VideoPlayer player = PlayerManager.getInstance().getPlayer();
            if (player != null) player.togglePlayback();
        });
        addView(surfaceBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        titleView = label(context, 14);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        timeView = label(context, 12);
        timeView.setGravity(Gravity.END);
        addView(timeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        cover = new ClickOverlayView(context) {
        };
        cover.setBackgroundColor(0x66000000);
        coverText = label(context, 15);
        coverText.setGravity(Gravity.CENTER);
        cover.addView(coverText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        cover.setOnStartListener(this::onCoverClick);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showCover("点击播放");
    }

    private static TextView label(Context context, int sp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics()));
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Keeps the flag; the floating window it allows is not part of this stand-in. */
    public void setGlobaEnable(boolean globaEnable) {
        this.globaEnable = globaEnable;
    }

    public boolean getGlobaEnable() {
        return globaEnable;
    }

    public void setDataSource(String url, String title) {
        dataSource = url;
        titleView.setText(title == null ? "" : title);
    }

    /** Starts the set source in this view, on a new drawing surface. */
    public void startPlayVideo() {
        VideoPlayer player = VideoPlayer.getInstance();
        player.setPlayerCallback(this);
        player.setPrimaryHandler(this);
        VideoTextureView textureView = new VideoTextureView(getContext());
        textureView.setVideoDisplayType(PlayerManager.getInstance().getDisplayType());
        surfaceBox.removeAllViews();
        surfaceBox.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        player.bindTextureView(textureView);
        cover.setVisibility(GONE);
        timeView.setText(LOADING);
        player.startVideoPlayer(dataSource, getContext().getApplicationContext(), 0);
    }

    private void onCoverClick() {
        VideoPlayer player = PlayerManager.getInstance().getPlayer();
        if (playState == 4 && player != null) {
            player.togglePlayback();
            return;
        }
        if (playState == 7) {
            PlayerManager.getInstance().setMobileDataAllowed(true);
        }
        startPlayVideo();
    }

    private void showCover(String text) {
        coverText.setText(text);
        cover.setVisibility(VISIBLE);
    }

    private void applyState(int state, String message) {
        playState = state;
        switch (state) {
            case 0:
                showCover(TextUtils.isEmpty(message) ? "点击播放" : message + "，点击重试");
                break;
            case 4:
                showCover("已暂停，点击继续");
                break;
            case 7:
                showCover("正在使用移动网络，点击继续播放");
                break;
            case 8:
                showCover((TextUtils.isEmpty(message) ? "播放失败" : message) + "，点击重试");
                break;
            case 1:
            case 2:
                cover.setVisibility(GONE);
                timeView.setText(LOADING);
                break;
            default:
                cover.setVisibility(GONE);
                if (LOADING.contentEquals(timeView.getText())) timeView.setText("");
                break;
        }
    }

    private static String formatTime(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    // ---- PlayerHandler ----

    @Override
    public boolean canRelease() {
        return true;
    }

    @Override
    public void onDestroy() {
        VideoPlayer player = PlayerManager.getInstance().getPlayer();
        if (player != null && VideoPlayer.getPlayerCallback() == this) {
            player.clearPlayerCallback();
        }
        mainHandler.post(() -> {
            surfaceBox.removeAllViews();
            timeView.setText("");
            applyState(0, null);
        });
    }

    // ---- PlayerCallback (progress arrives on the engine's timer thread) ----

    @Override
    public void onStateChanged(int state, String message) {
        mainHandler.post(() -> applyState(state, message));
    }

    @Override
    public void onInvalidUrl() {
        // the state change just before it already shows the message
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onProgress(long duration, long position, int bufferPercent) {
    }

    @Override
    public void onProgressPerSecond(long duration, long position, int bufferPercent) {
        if (duration <= 0) return;
        String text = formatTime(Math.min(position, duration)) + " / " + formatTime(duration);
        mainHandler.post(() -> timeView.setText(text));
    }
}
