/*
 * Lets the user pick a video, previews it with its size and duration, changes the file so its MD5
 * differs, and saves a copy to the works folder. Selecting calls checkPermission, which opens
 * VideoAlbumActivity with request 1001. onActivityResult passes the returned extras to
 * updateUiData, which sets videoPath, the only shared state, and an empty videoPath means no video
 * is chosen. The MD5 button hashes the file before and after appending a line and shows both
 * values. The save button copies the file on a worker thread and records a FileBean of type 2. It
 * then sends events 2 and 4; MainActivity handles 4 by showing the works tab. Last, it finishes.
 */
package com.bririvik.vedioclean.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welsalia.frame.rxbase.eventbus.BaseEvent;
import com.welsalia.frame.rxbase.eventbus.EventBusUtils;
import com.welsalia.frame.rxbase.utils.LogUtil;
import com.welsalia.frame.rxbase.utils.RxView;
import com.welsalia.frame.utils.Utils;
import com.welsalia.frame.view.HeaderLayout;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.bririvik.vedioclean.App;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.db.FileBean;
import com.bririvik.vedioclean.db.FileBeanHelper;
import com.bririvik.vedioclean.util.StoragePaths;
import com.bririvik.vedioclean.util.DateFormatUtil;
import com.bririvik.vedioclean.util.FileSizeUtils;
import com.bririvik.vedioclean.utils.FileUtils;
import com.bririvik.vedioclean.util.FileHashUtil;
import com.bririvik.vedioclean.utils.TimeUtils;
import toast.ToastUtils;
import com.bririvik.vedioclean.utils.VideoUtils;
import com.video.player.lib.manager.VideoPlayerManager;
import com.video.player.lib.view.VideoPlayerTrackView;

import java.io.File;
import java.io.IOException;

/**
 * 修改视频MD5
 */
public class ModifyVideoMd5Activity extends BaseAdActivity {

    /**
     * Storage read and write permissions requested before the album opens; checkPermission opens
     * the album whether or not they are granted.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    HeaderLayout header_layout;
    View layout_modify_01;
    View layout_modify_02;
    // 选择视频
    RelativeLayout layout_select_video_normal;
    RelativeLayout layout_select_video_selected;
    VideoPlayerTrackView videoView;
    TextView tv_handle_md5;//修改视频MD5
    TextView tv_handle_save;//保存到作品库
    TextView tv_show_size,tv_show_time;//显示大小,时长

    /**
     * An empty string means nothing is selected, and both action buttons check for it;
     * updateUiData sets it or resets it to empty.
     */
    String videoPath = "";
    /**
     * Used from the save worker thread, not the UI thread.
     */
    FileBeanHelper helper = new FileBeanHelper();

    @Override
    protected int getLayoutId() {
        return R.layout.lv_activity_modify_video_md5;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // 头部导航栏
        header_layout = (HeaderLayout)findViewById(R.id.header_layout);
        layout_modify_01 = findViewById(R.id.layout_modify_01);
        layout_modify_02 = findViewById(R.id.layout_modify_02);
        layout_select_video_normal = (RelativeLayout)findViewById(R.id.layout_select_video_normal);
        layout_select_video_selected = (RelativeLayout)findViewById(R.id.layout_select_video_selected);
        videoView = (VideoPlayerTrackView)findViewById(R.id.videoView);
        tv_handle_md5 = (TextView)findViewById(R.id.tv_handle_md5);
        tv_handle_save = (TextView)findViewById(R.id.tv_handle_save);
        tv_show_size = (TextView)findViewById(R.id.tv_show_size);
        tv_show_time = (TextView)findViewById(R.id.tv_show_time);
        // These two text views sit inside layout_modify_02, so they are looked up on that view,
        // not on the whole window.
        tv_before_md5 = (TextView)layout_modify_02.findViewById(R.id.tv_before_md5);
        tv_after_md5 = (TextView)layout_modify_02.findViewById(R.id.tv_after_md5);
    }

    TextView tv_before_md5,tv_after_md5;
    @Override
    protected void initEvent() {
        super.initEvent();
        header_layout.setOnLeftImageViewClickListener(new HeaderLayout.OnLeftClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // A single listener serves the three views passed at the end and picks the action by view
        // id.
        RxView.setOnClickListeners(new RxView.Action1<View>() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.layout_select_video_normal://选择视频
                        checkPermission();//视频选择页
                        break;
                    case R.id.tv_handle_md5://修改视频MD5
                        if(Utils.isNotEmpty(videoPath)){
                            try {
                                File file = new File(videoPath);
                                // The hash is read from the same file before and after the append,
                                // so the two texts show the effect of that one change on the
                                // chosen file.
                                String md5 = FileHashUtil.computeFileMd5(file);//原视频MD5
                                FileHashUtil.appendLineToFile(file, "12345");
                                String modifiedMd5 = FileHashUtil.computeFileMd5(file);//修改后的视频MD5
                                // The result panel replaces the first panel only when the new hash
                                // is non-empty; on an exception nothing on screen changes and only
                                // the stack trace is printed.
                                if(Utils.isNotEmpty(modifiedMd5)) {
                                    layout_modify_01.setVisibility(View.GONE);
                                    layout_modify_02.setVisibility(View.VISIBLE);
                                    tv_before_md5.setText("视频原MD5："+md5);
                                    tv_after_md5.setText("修改后MD5："+modifiedMd5);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            ToastUtils.show(mContext, "请先选择视频文件~");
                        }
                        break;
                    case R.id.tv_handle_save://保存到作品库
                        if(Utils.isNotEmpty(videoPath)){
                            // The copy and the database insert run on a new thread; toasts are
                            // posted back with runOnUiThread because they touch the UI.
                            new Thread(
                                    ()->{
                                        String videoSuffixName = VideoUtils.getVideoSuffixName(videoPath);
                                        String destPath = StoragePaths.getVideoDir(mContext)+"/"+videoSuffixName;
                                        // Copies whatever is at videoPath now, so if the MD5 step
                                        // ran first the copy includes the appended line; saving
                                        // does not require that step.
                                        boolean flag = FileUtils.copyFile(videoPath, destPath);//复制到作品目录
                                        if(flag){
                                            Log.e("TAG","文件大小："+FileSizeUtils.getFileSize(destPath));
                                            FileBean fileBean =
                                                    new FileBean(VideoUtils.getVideoFileName(destPath) ,//文件名称
                                                            destPath,//文件路径
                                                            FileSizeUtils.getFileSize(destPath),//文件大小
                                                            DateFormatUtil.formatTimestamp(System.currentTimeMillis()),//当前时间
                                                            2);//文件类型
                                            helper.insertFileBean(fileBean);
                                            // Event 2 follows the insert. Then setPosition(3) and
                                            // event 4 make MainActivity show the works tab, which
                                            // it follows one second later with event 5.
                                            EventBusUtils.sendEvent(new BaseEvent<>(2));
                                            runOnUiThread(() ->
                                                    ToastUtils.show(mContext, "保存成功!"));
                                            App.getInstance().setPosition(3);
                                            EventBusUtils.sendEvent(new BaseEvent<>(4));
                                            finish();
                                        }else {//文件保存失败
                                            runOnUiThread(() ->
                                                    ToastUtils.show(mContext, "保存失败!"));
                                        }
                                    }).start();

                        }
                        break;
                }
            }
        }, layout_select_video_normal,tv_handle_md5,tv_handle_save);
    }

    /** 视频选择返回页监听 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request code used in chooseVideo.
        if (requestCode == 1001) {//选择视频
            if (resultCode == RESULT_OK) {
                // A missing result leaves the current selection and screen unchanged.
                if(data == null)return;
                //视频文件名称
                String title = data.getExtras().getString("title");
                //视频路径
                String path = data.getExtras().getString("path");
                //视频时长
                Long duration = data.getExtras().getLong("duration");
                //视频大小
                Long size = data.getExtras().getLong("size");
                //根据选择的视频刷新数据
                runOnUiThread(()->updateUiData(title,path,size,duration));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player manager is shared, so the activity forwards resume, pause and destroy to it.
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
        VideoPlayerManager.getInstance().onDestroy();
    }

    private void updateUiData(String title,String videoPath,Long size, Long duration) {
        // Needs a non-empty path and both values above 0; for example size 2048 with duration 0
        // takes the else branch, clears videoPath, shows the select panel again and grays the MD5
        // button.
        if(Utils.isNotEmpty(videoPath) && (size > 0 && duration > 0)){
            this.videoPath = videoPath;
            layout_select_video_normal.setVisibility(View.GONE);
            layout_select_video_selected.setVisibility(View.VISIBLE);
            tv_handle_md5.setBackgroundResource(R.drawable.lv_shape_common_corners_04_blue_bg);
            //视频播放器初始化
            VideoPlayerManager.getInstance().setVideoDisplayType(2);
            videoView.setGlobaEnable(true);
            videoView.setDataSource(videoPath,title);
            videoView.startPlayVideo();
            VideoPlayerManager.getInstance().onStop(false);
            tv_show_time.setText("视频时间："+ TimeUtils.stringForTime(duration));
            tv_show_size.setText("视频大小："+ FileSizeUtils.formatFileSize(size));
        }else {
            // Clearing the path makes later MD5 or save clicks treat the screen as having no
            // video.
            this.videoPath = "";
            layout_select_video_normal.setVisibility(View.VISIBLE);
            layout_select_video_selected.setVisibility(View.GONE);
            tv_handle_md5.setBackgroundResource(R.drawable.lv_shape_common_corners_04_gray_bg);
        }
    }

    /**
     * 获取权限
     */
    private void checkPermission() {
        if (PermissionsUtil.hasPermission(mContext, PERMISSIONS)) {
            // Already granted, so the album opens with no prompt.
            chooseVideo();
        } else {
            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    chooseVideo();
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    for (int i = 0; i < permission.length; i++) {
                        LogUtil.i("StartPermission:" + i + " >" + permission[i]);
                    }
                    // A denial is only logged; the album still opens.
                    chooseVideo();
                }
            }, PERMISSIONS, false, null);
        }
    }

    /**选择视频*/
    private void chooseVideo() {
        // 获取视频
        Intent intent = new Intent(mContext, VideoAlbumActivity.class);
        // Its result arrives in onActivityResult under request code 1001.
        startActivityForResult(intent, 1001);
    }
}
