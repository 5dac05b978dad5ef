/*
 * Plays one local audio file named by intent extras, with a play/pause button, a seek bar and
 * elapsed and total time labels. The first tap, and any tap after playback ends, goes through
 * play(), which resets and prepares the MediaPlayer and starts a Timer; every 300 ms the timer
 * thread sends the duration and position to the handler, which moves the seek bar and updates the
 * elapsed time. Other taps just pause or resume. isCompleteFlag tells which of the two paths a tap
 * takes; onCompletion sets it again and cancels the timer. Type 1 changes the title and hides the
 * download action.
 */
package com.bririvik.vedioclean.activity;

import android.Manifest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welsalia.frame.rxbase.utils.LogUtil;
import com.welsalia.frame.rxbase.utils.RxView;
import com.welsalia.frame.utils.Utils;
import com.welsalia.frame.view.HeaderLayout;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.util.DateFormatUtil;
import com.bririvik.vedioclean.utils.TimeUtils;
import toast.ToastUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class ToAudioResultActivity extends BaseAdActivity implements MediaPlayer.OnCompletionListener {
    HeaderLayout header_layout;
    ImageView iv_play_bg, iv_handle_play;
    TextView tv_show_audio_name, tv_show_audio_time, tv_current_time, tv_count_time, tv_handle_download;
    String audioPath = "", fileName = "",time="";
    /**
     * Type 1 shows the title "音频详情" and hides the download button; any other value shows the
     * button.
     */
    int type;
    AnimationSet animationSet;
    /**
     * Created here and again in seekPlayProgress, because resetTimer cancels and nulls it and a
     * cancelled Timer cannot schedule again.
     */
    Timer timer = new Timer();
    /**
     * A TimerTask can be scheduled only once, so resetTimer nulls it and the next play builds a
     * new one.
     */
    TimerTask timerTask = null;
    /**
     * Runs on the thread that created the activity and receives the timer thread's progress
     * messages, so views are only touched here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            // 总长度
            int duration = bundle.getInt("duration");
            // 当前长度
            int currentposition = bundle.getInt("currentposition");
            progressBar.setMax(duration);
            progressBar.setProgress(currentposition);
            // Within 300 ms of the end the bar jumps to full, because completion cancels the timer
            // before another tick: duration 60000 and position 59800 differ by 200, so progress
            // becomes 60000.
            if (duration - currentposition < 300) {
                progressBar.setProgress(duration);
            }
            tv_current_time.setText(TimeUtils.stringForTime(currentposition));
        }
    };
    SeekBar progressBar;
    MediaPlayer mMediaPlayer = null;
    /**
     * True before the first play and after each completion, so playMusic calls play(); false while
     * a track is loaded, paused or playing.
     */
    boolean isCompleteFlag = true;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // getIntent().getExtras() is used without a null check, so the launcher must supply
        // extras; "path" is what the player opens.
        audioPath = getIntent().getExtras().getString("path");
        fileName = getIntent().getExtras().getString("name");
        type = getIntent().getExtras().getInt("type");
        time = getIntent().getExtras().getString("time");
        header_layout = findViewById(R.id.header_layout);
        if (type == 1) header_layout.setMidText("音频详情");
        iv_play_bg = findViewById(R.id.iv_play_bg);
        iv_handle_play = findViewById(R.id.iv_handle_play);
        tv_show_audio_name = findViewById(R.id.tv_show_audio_name);
        tv_show_audio_time = findViewById(R.id.tv_show_audio_time);
        tv_current_time = findViewById(R.id.tv_current_time);
        tv_count_time = findViewById(R.id.tv_count_time);
        tv_handle_download = findViewById(R.id.tv_handle_download);
        if (type == 1) tv_handle_download.setVisibility(View.GONE);
        else tv_handle_download.setVisibility(View.VISIBLE);
        // The player exists from here on, so playMusic can always call it.
        initPlayer();
        initProgress();

    }

    private void initProgress() {
        progressBar = findViewById(R.id.speedSeek);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in milliseconds because the max is set to the duration in ms. It seeks
                // only while a playback is current: before the first play the player is idle.
                if (!isCompleteFlag) mMediaPlayer.seekTo(seekBar.getProgress());
            }
        });
    }

    private void loadProgressAnimation() {
        //1. 申明动画集合：参数=true代表使用Animation Interpolator
        animationSet = new AnimationSet(true);
        //2. 单独声明动画效果对象
        Animation rotate = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //3. 设置动画播放次数 = 无限循环
        rotate.setRepeatCount(Animation.INFINITE);
        //4. 设置动画延迟播放时间 = 0s=无延迟
        rotate.setStartOffset(0);
        //5. 设置动画播放时长 = 1000 = 1s
        rotate.setDuration(1000);
        // A linear interpolator keeps the speed constant, so each 0–359 degree turn joins the next
        // without easing.
        rotate.setInterpolator(new LinearInterpolator());
        //6. 把动画效果对象统一放入到动画集合中
        animationSet.addAnimation(rotate);
    }

    @Override
    protected void initData() {
        // ".wav" is added unless the name already contains it: "song" shows as "song.wav",
        // "song.wav" stays unchanged.
        tv_show_audio_name.setText(fileName + (fileName.contains(".wav") ? "" : ".wav"));
        // With no time extra, the current time in "yyyy-MM-dd HH:mm" is shown.
        if(Utils.isNotEmpty(time)){
            tv_show_audio_time.setText(time);
        }else tv_show_audio_time.setText(DateFormatUtil.formatTimeWithPattern(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        header_layout.setOnLeftImageViewClickListener(new HeaderLayout.OnLeftClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        RxView.setOnClickListeners(v -> {
            int i = v.getId();
            if (i == R.id.iv_handle_play) {
                // Playback waits for read and write storage permission only when they are not
                // already held.
                if (PermissionsUtil.hasPermission(mContext, PERMISSIONS)) {
                    playMusic();
                } else {
                    PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                        @Override
                        public void permissionGranted(String[] permission) {
                            playMusic();
                        }

                        @Override
                        public void permissionDenied(String[] permission) {
                            for (int i = 0; i < permission.length; i++) {
                                LogUtil.i("StartPermission:" + i + " >" + permission[i]);
                            }
                            // Denial is only logged; playback is still tried, and if prepare fails
                            // play() catches the IOException and resets the button.
                            playMusic();
                        }
                    }, PERMISSIONS, false, null);
                }
            } else if (i == R.id.tv_handle_download) {
                // The download action only shows a success toast after 1500 ms, posted on the
                // handler.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> {
                            ToastUtils.show(mContext, "下载成功!");
                        });
                    }
                }, 1500);
            }
        }, iv_handle_play, tv_handle_download);
    }

    /**
     * Three cases: no track loaded starts a new playback; playing pauses and shows the play icon;
     * paused resumes and shows the pause icon.
     */
    private void playMusic() {
        if (isCompleteFlag) {
            play();
        } else {
            if (mMediaPlayer.isPlaying()) {
                // 按下 播放按钮后 需要停止播放
                iv_handle_play.setImageResource(R.mipmap.lv_icon_play);
                mMediaPlayer.pause();
            } else {
                // 按下 播放按钮后 需要开始播放
                iv_handle_play.setImageResource(R.mipmap.lv_icon_paush);
                mMediaPlayer.start();
            }
        }

    }

    private void play() {
        try {
            isCompleteFlag = false;
            iv_handle_play.setImageResource(R.mipmap.lv_icon_paush);
            // reset returns the player to the idle state, which setDataSource needs when replaying
            // after a completion.
            mMediaPlayer.reset();
            //给mMediaPlayer设置播放的音频源,是String类型url地址,本地路径都可以
            mMediaPlayer.setLooping(false);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(audioPath);
            // prepare is synchronous. On IOException the error is printed and the play icon and
            // isCompleteFlag come back, so the next tap tries play() again.
            mMediaPlayer.prepare();//准备开始播放
            tv_count_time.setText(TimeUtils.stringForTime(mMediaPlayer.getCurrentPosition()));
            mMediaPlayer.start();
            seekPlayProgress();
        } catch (IOException e) {
            e.printStackTrace();
            isCompleteFlag = true;
            iv_handle_play.setImageResource(R.mipmap.lv_icon_play);
        }
    }

    /**
     * duration is read once and kept in a final local, so every tick sends the same total.
     */
    private void seekPlayProgress() {
        final int duration = mMediaPlayer.getDuration();
        tv_count_time.setText(TimeUtils.stringForTime(duration));
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer's own thread; the values go to the handler in a Bundle
                    // instead of touching views here.
                    int currentPosition = mMediaPlayer.getCurrentPosition();
                    Message msg = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putInt("duration", duration);
                    bundle.putInt("currentposition", currentPosition);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            };
        }
        // First tick after 300 ms, then every 300 ms until resetTimer cancels it.
        timer.schedule(timerTask, 300, 300);//每隔300毫秒执行一次
    }

    private void initPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnCompletionListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lv_activity_to_audio_result;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Marks the track as finished so the next tap restarts it from the beginning through
        // play().
        isCompleteFlag = true;
        iv_handle_play.setImageResource(R.mipmap.lv_icon_play);
        resetTimer();
    }

    /**
     * Cancels and nulls both timer and task, so the next seekPlayProgress creates new ones.
     */
    private void resetTimer() {
        if (timer != null) {
            timer.cancel();

            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer stops before the player is reset, released and nulled, because its task reads
        // mMediaPlayer.
        resetTimer();
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        if (handler != null) {
            // Drops queued progress updates and a pending download toast, so none runs after
            // destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Checked before every play; requested through PermissionsUtil when missing.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
