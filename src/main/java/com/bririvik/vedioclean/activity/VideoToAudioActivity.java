/*
 * Lets the user pick a local video, previews it, and extracts its audio track through
 * HAEAudioExpansion into the app's audio directory. Tapping the empty selection area runs
 * checkPermission, which opens VideoAlbumActivity under request code 1001. onActivityResult then
 * passes the returned extras to updateUiData, which sets videoPath and starts the preview. Tapping
 * the convert button derives a name from videoPath and calls realExtractAudio. On success the
 * callback stores a FileBean, posts an event, opens ToAudioResultActivity and finishes. The
 * videoPath and fileName fields carry state between these steps, and player lifecycle calls are
 * forwarded to the shared VideoPlayerManager.
 */
package com.bririvik.vedioclean.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welsalia.frame.base.BaseObserver;
import com.welsalia.frame.bean.RemainNumModel;
import com.welsalia.frame.http.HttpResult;
import com.welsalia.frame.rxbase.eventbus.BaseEvent;
import com.welsalia.frame.rxbase.eventbus.EventBusUtils;
import com.welsalia.frame.rxbase.utils.LogUtil;
import com.welsalia.frame.rxbase.utils.RxView;
import com.welsalia.frame.utils.Utils;
import com.welsalia.frame.view.HeaderLayout;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.bririvik.vedioclean.App;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.db.FileBean;
import com.bririvik.vedioclean.db.FileBeanHelper;
import com.bririvik.vedioclean.dialog.EditDialogFragment;
import com.bririvik.vedioclean.util.StoragePaths;
import com.bririvik.vedioclean.util.DateFormatUtil;
import com.bririvik.vedioclean.util.FileSizeUtils;
import com.bririvik.vedioclean.utils.TimeUtils;
import toast.ToastUtils;
import com.huawei.hms.audioeditor.sdk.AudioExtractCallBack;
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.video.player.lib.manager.VideoPlayerManager;
import com.video.player.lib.view.VideoPlayerTrackView;

//视频转音频
public class VideoToAudioActivity extends BaseAdActivity {

    /**
     * An empty videoPath means no usable video is selected, either because none was picked or
     * because updateUiData rejected the last pick. fileName is the name shown on the result screen
     * and saved in the database record, and it changes when the user renames after a conflict.
     */
    String videoPath = "", fileName = "";
    HeaderLayout header_layout;
    TextView tv_btn_to_audio, tv_show_time, tv_show_size;
    VideoPlayerTrackView videoView;
    RelativeLayout layout_select_video_normal, layout_select_video_selected;
    LinearLayout layout_video_info;
    /**
     * Both storage permissions are checked together before the video picker opens.
     */
    static final String[] PERMISSIONS = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    protected int getLayoutId() {
        return R.layout.lv_activity_video_to_audio;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        header_layout = findViewById(R.id.header_layout);
        tv_btn_to_audio = findViewById(R.id.tv_btn_to_audio);
        layout_select_video_normal = findViewById(R.id.layout_select_video_normal);
        layout_select_video_selected = findViewById(R.id.layout_select_video_selected);
        layout_video_info = findViewById(R.id.layout_video_info);
        videoView = findViewById(R.id.videoView);
        tv_show_time = findViewById(R.id.tv_show_time);
        tv_show_size = findViewById(R.id.tv_show_size);
    }

    @Override
    protected void initData() {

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
        // One handler is registered for the two views listed after it, and the view id decides
        // which action runs.
        RxView.setOnClickListeners(new RxView.Action1<View>() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId == R.id.tv_btn_to_audio) {
                    Log.e("TAG", "videoPath:" + videoPath);
                    // Without a selected video, extraction is not attempted and a toast asks the
                    // user to choose one first.
                    if (Utils.isNotEmpty(videoPath)) {
                        // Extracted audio is written to the directory given by StoragePaths, named after
                        // the video.
                        String storePath = StoragePaths.getAudioDir(mContext);
                        String videoName = "";
                        if (Utils.isNotEmpty(videoPath)) {
                            // The name is the text after the last slash with its last extension
                            // removed. For example, "/sdcard/DCIM/clip.final.mp4" becomes
                            // "clip.final.mp4" and then "clip.final". A path with no slash is used
                            // whole, and a name with no dot is kept unchanged.
                            int getSeparatorStartIndex = videoPath.lastIndexOf("/");
                            if (getSeparatorStartIndex == -1) videoName = videoPath;
                            else videoName = videoPath.substring(getSeparatorStartIndex + 1);
                            int getDotIndex = videoName.lastIndexOf(".");
                            if (getDotIndex >= 0) {
                                videoName = videoName.substring(0, getDotIndex);
                            }
                        } else {
                            videoName = "audio_extract";
                        }
                        // The field is set before extraction starts because the success callback
                        // reads fileName rather than the local name.
                        fileName = videoName;
                        realExtractAudio(videoPath, storePath, videoName);
                    } else {
                        ToastUtils.show(mContext, "请先选择视频文件~");
                    }
                } else if (viewId == R.id.layout_select_video_normal) {
                    checkPermission();
                }
            }
        }, tv_btn_to_audio, layout_select_video_normal);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used by chooseVideo, and a cancelled pick (any result other
        // than RESULT_OK) is ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data == null) return;
            String title = data.getExtras().getString("title");
            String path = data.getExtras().getString("path");
            // Bundle.getLong returns 0 for a missing key, so a missing duration or size fails the
            // positive-value check in updateUiData.
            Long duration = data.getExtras().getLong("duration");
            Long size = data.getExtras().getLong("size");
            runOnUiThread(() -> updateUiData(title, path, size, duration));
        }
    }

    private void updateUiData(String title, String path, Long size, Long duration) {
        // A pick is accepted only if its path is non-empty and both size and duration are greater
        // than zero. For example, a size of 0 takes the else branch, which clears videoPath so the
        // convert button shows the "select a video" toast again.
        if (Utils.isNotEmpty(path) && size > 0 && duration > 0) {
            videoPath = path;
            layout_select_video_normal.setVisibility(View.GONE);
            layout_select_video_selected.setVisibility(View.VISIBLE);
            layout_video_info.setVisibility(View.VISIBLE);
            // The blue background marks the button as ready, and the else branch sets it back to
            // gray. Clicks are still handled in both states, and the videoPath check decides what
            // happens.
            tv_btn_to_audio.setBackgroundResource(R.drawable.lv_shape_common_corners_04_blue_bg);
            tv_show_time.setText("视频时间：" + TimeUtils.stringForTime(duration));
            tv_show_size.setText("视频大小：" + FileSizeUtils.formatFileSize(size));
            VideoPlayerManager.getInstance().setVideoDisplayType(2);
            videoView.setGlobaEnable(true);
            videoView.setDataSource(path, title);
            videoView.startPlayVideo();
            VideoPlayerManager.getInstance().onStop(false);
        } else {
            videoPath = "";
            layout_select_video_normal.setVisibility(View.VISIBLE);
            layout_select_video_selected.setVisibility(View.GONE);
            tv_btn_to_audio.setBackgroundResource(R.drawable.lv_shape_common_corners_04_gray_bg);
            ToastUtils.show(mContext, "该视频错误，请重新选择~");
        }
    }

    private void realExtractAudio(final String videoPath, String storePath, final String videoName) {
        // The SDK writes the audio into storePath under videoName and reports the result through
        // the callback below.
        HAEAudioExpansion.getInstance().extractAudio(mContext, videoPath, storePath, videoName, new AudioExtractCallBack() {
            @Override
            public void onSuccess(String originTransFilePath) {
                Log.e("TAG", "音频提取成功：" + originTransFilePath);
                // An empty output path from a success callback is treated as a failure.
                if (Utils.isNotEmpty(originTransFilePath)) {
                    // The record stores the output path, its file size and the current time
                    // formatted as text, along with the fixed value 1.
                    FileBean fileBean = new FileBean(fileName, originTransFilePath, FileSizeUtils.getFileSize(originTransFilePath), DateFormatUtil.formatTimestamp(System.currentTimeMillis()), 1);
                    new FileBeanHelper().insertFileBean(fileBean);
                    // A BaseEvent carrying 2 is posted through EventBusUtils after the record is
                    // inserted, so any subscriber sees the new entry already stored.
                    EventBusUtils.sendEvent(new BaseEvent<>(2));
                    Intent intent = new Intent(mContext, ToAudioResultActivity.class);
                    intent.putExtra("path", originTransFilePath);
                    intent.putExtra("name", fileName);
                    startActivity(intent);
                    // Finishing this screen means pressing back on the result screen does not
                    // return to the extraction screen.
                    finish();
                } else {
                    ToastUtils.show(mContext, "音频提取失败!~");
                }
            }

            @Override
            public void onProgress(int progress) {
                Log.e("TAG", "ExtractAudio onProgress : " + progress);
            }

            @Override
            public void onFail(int errorCode) {
                Log.i("TAG", "ExtractAudio onFail : " + errorCode);
                // Error 1006 means the output name already exists. A dialog prefilled with the
                // conflicting name collects a new one, then retries with the same video and
                // directory and updates fileName so the record and result screen use the new name.
                // Any other code only shows a toast, and codes not listed fall through to a
                // generic message.
                if (errorCode == 1006) {
                    ToastUtils.show(mContext, "文件已存在，请输入新的文件名称。");
                    EditDialogFragment.newInstance("", videoName, (newName, dialog) -> {
                        realExtractAudio(videoPath, storePath, newName);
                        Log.e("TAG","newName->"+newName);
                        fileName =newName;
                        dialog.dismiss();
                    }).show(getSupportFragmentManager(), "EditDialogFragment");
                } else if (errorCode == 2009) {
                    ToastUtils.show(mContext, "无网络，检查网络连接是否正常。");
                } else if (errorCode == 3002) {
                    ToastUtils.show(mContext, "加载视频资源失败，确认视频路径是否错误。。");
                } else if (errorCode == 3003) {
                    ToastUtils.show(mContext, "存储音频文件失败，确认是否有足够存储空间。");
                } else if (errorCode == 3004) {
                    ToastUtils.show(mContext, "视频中未发现音频数据，请更换带有音频的视频。");
                } else if (errorCode == 3005) {
                    ToastUtils.show(mContext, "暂不支持该视频格式，请更换其他支持的视频。");
                } else {
                    ToastUtils.show(mContext, "音频提取失败，请检查视频文件是否完整。");
                }
            }

            @Override
            public void onCancel() {
                Log.d("TAG", "ExtractAudio onCancel.");
            }
        });
    }

    /**
     * 申请存储权限后选择视频
     */
    private void checkPermission() {
        // If the permissions are already granted, the picker opens straight away without a
        // request.
        if (PermissionsUtil.hasPermission(mContext, PERMISSIONS)) {
            chooseVideo();
        } else {
            // The listener opens the picker from both callbacks, after logging each permission in
            // the array given to permissionDenied.
            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permission) {
                    chooseVideo();
                }

                @Override
                public void permissionDenied(String[] permission) {
                    for (int i = 0; i < permission.length; i++) {
                        LogUtil.i("StartPermission:" + i + " >" + permission[i]);
                    }
                    chooseVideo();
                }
            }, PERMISSIONS, false, null);
        }
    }

    private void chooseVideo() {
        Intent intent = new Intent(mContext, VideoAlbumActivity.class);
        // This request code must stay equal to the one checked in onActivityResult, or the pick is
        // ignored.
        startActivityForResult(intent, 1001);
    }

    private void delTaskNum() {
        addDisposable(apiServer.remain("MJ2_" + Utils.getDeviceId()), new BaseObserver<HttpResult<RemainNumModel>>(null, false) {

            @Override
            public void onSuccess(HttpResult<RemainNumModel> result) {
                Log.e("TAG", new Gson().toJson(result));
                App.getInstance().setApiNum(result.getData().getRemainApiNum());
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(VideoToAudioActivity.this, "数据异常" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview is resumed through the shared player manager, matching the pause in onPause.
        VideoPlayerManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPlayerManager.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared player manager is released when this screen is destroyed, including after
        // finish() on a successful extraction.
        VideoPlayerManager.getInstance().onDestroy();
    }
}
