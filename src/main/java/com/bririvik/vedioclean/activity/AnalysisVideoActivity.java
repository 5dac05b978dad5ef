/*
 * Plays a parsed video passed in through the intent and lets the user copy its link, cover link or
 * title to the clipboard, save the video file, or save the cover image to the gallery. Both save
 * actions first check the storage permissions in PERMISSIONS and then run on plain background
 * threads. The video is streamed over HttpURLConnection into the video directory, and the cover is
 * fetched with Glide and written by ImageUtils. Each worker thread reports back through its own
 * Handler, which runs on the main thread and updates the loading dialog or shows a toast. A
 * finished video download is also recorded in the FileBeanHelper database and announced over the
 * event bus.
 */
package com.bririvik.vedioclean.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welsalia.frame.base.BaseObserver;
import com.welsalia.frame.bean.AnalysisVideoBean;
import com.welsalia.frame.bean.RemainNumModel;
import com.welsalia.frame.common.GlobalConstant;
import com.welsalia.frame.dialog.LoadingDialog;
import com.welsalia.frame.http.HttpResult;
import com.welsalia.frame.rxbase.eventbus.BaseEvent;
import com.welsalia.frame.rxbase.eventbus.EventBusUtils;
import com.welsalia.frame.rxbase.utils.LogUtil;
import com.welsalia.frame.rxbase.utils.RxView;
import com.welsalia.frame.utils.StringUtils;
import com.welsalia.frame.utils.Utils;
import com.welsalia.frame.view.HeaderLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.bririvik.vedioclean.App;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.db.FileBean;
import com.bririvik.vedioclean.db.FileBeanHelper;
import com.bririvik.vedioclean.util.StoragePaths;
import com.bririvik.vedioclean.util.DateFormatUtil;
import com.bririvik.vedioclean.util.FileSizeUtils;
import com.bririvik.vedioclean.utils.ImageUtils;
import toast.ToastUtils;
import com.bririvik.vedioclean.utils.VideoUtils;
import com.video.player.lib.manager.VideoPlayerManager;
import com.video.player.lib.view.VideoPlayerTrackView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import ren.yale.android.retrofitcachelibrx2.RetrofitCache;

/**
 * Des:视频解析
 **/
public class AnalysisVideoActivity extends BaseAdActivity {

    /**
     * Parsed result read from the "result" extra in onViewCreated; every button action checks it
     * for null and does nothing when it is missing.
     */
    AnalysisVideoBean analysisVideoBean;

    HeaderLayout header_layout;

    TextView tv_btn_copy_link,tv_btn_save_video,tv_btn_copy_thumb_link,tv_btn_save_thumb,tv_btn_copy_video_title;

    VideoPlayerTrackView videoView;

    /**
     * Starts as the root path, is reset to the video directory at the start of each download, and
     * is then overwritten with the full path of the file being written, so after a download it
     * names that file.
     */
    private String fileSavePath = StoragePaths.WATERCLEAN_ROOT;  //文件下载路径

    /**
     * Checked before each read of the download loop; when true the loop exits without sending a
     * finish or failure message.
     */
    private boolean mIsCancel = false;

    /**
     * Message codes for mUpdateProgressHandler: the download thread sends DOWNLOADING after each
     * read, then DOWNLOAD_FINISH at end of stream or DOWNLOAD_FAILURE on an exception.
     */
    private static final int DOWNLOADING = 1;   //下载中

    private static final int DOWNLOAD_FINISH = 2;   //下载完成

    private static final int DOWNLOAD_FAILURE = 3;   //下载失败



    @Override
    protected int getLayoutId() {
        return R.layout.lv_activity_analysis_video;
    }



    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // The same bean is later read for the play URL, the download link, the cover link, the
        // cover download link and the title.
        analysisVideoBean = (AnalysisVideoBean) getIntent().getExtras().getSerializable("result");
        header_layout = findViewById(R.id.header_layout);

        tv_btn_copy_link = findViewById(R.id.tv_btn_copy_link);
        tv_btn_save_video = findViewById(R.id.tv_btn_save_video);
        tv_btn_copy_thumb_link = findViewById(R.id.tv_btn_copy_thumb_link);
        tv_btn_save_thumb = findViewById(R.id.tv_btn_save_thumb);
        tv_btn_copy_video_title = findViewById(R.id.tv_btn_copy_video_title);
        videoView = findViewById(R.id.videoView);
        // Playback setup runs only when a result was passed; otherwise the player view is left
        // without a data source.
        if (analysisVideoBean!=null){
            //设置视频类型
            VideoPlayerManager.getInstance().setVideoDisplayType(0);
            //是否全局触发
            videoView.setGlobaEnable(true);
            //设置视频数据
            videoView.setDataSource(analysisVideoBean.getUrl(),analysisVideoBean.getTitle());
            videoView.startPlayVideo();//播放视频
            VideoPlayerManager.getInstance().onStop(false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        //返回
        header_layout.setOnLeftImageViewClickListener(new HeaderLayout.OnLeftClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // One listener serves all five buttons passed as trailing arguments and dispatches on the
        // clicked view id.
        RxView.setOnClickListeners(new RxView.Action1<View>() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.tv_btn_copy_link:
                        //复制链接
                        if (analysisVideoBean!=null){
                            VideoUtils.copyToClipboardMsg(mContext,analysisVideoBean.getUrl());
                            ToastUtils.show(mContext, "复制链接成功!~");
                        }
                        break;
                    case R.id.tv_btn_save_video:
                        //保存视频
                        if (analysisVideoBean!=null){
                            // Saving uses the download link from getDown(), while copying uses
                            // getUrl(), which is also what the player streams.
                            String videoUrl = analysisVideoBean.getDown();
                        // When both storage permissions are already held the download starts at
                        // once; otherwise it starts from the permission callback, whose granted
                        // and denied branches both call downLoadVideo, the denied one after
                        // logging each permission.
                        if (PermissionsUtil.hasPermission(mContext, PERMISSIONS)) {
                            downLoadVideo(videoUrl);
                        } else {
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(String[] permissions) {
                                    downLoadVideo(videoUrl);
                                }

                                @Override
                                public void permissionDenied(String[] permissions) {
                                    //权限拒绝后的提示
                                    for (int i = 0; i < permissions.length; i++) {
                                        LogUtil.i("StartPermission:" + i + " >" + permissions[i]);
                                    }
                                    downLoadVideo(videoUrl);
                                }
                            }, PERMISSIONS, false, null/*没有权限的提示*/);
                        }


                        }
                        break;
                    case R.id.tv_btn_copy_thumb_link:
                        //复制视频封面
                        if (analysisVideoBean!=null){
                            VideoUtils.copyToClipboardMsg(mContext,analysisVideoBean.getCover());
                            ToastUtils.show(mContext, "复制封面链接成功!~");
                        }
                        break;
                    case R.id.tv_btn_save_thumb:
                        //保存视频封面到相册
                        if (analysisVideoBean!=null){
                            String download_image = analysisVideoBean.getDownload_image();
                            // The name derived from the cover's download link is both the gallery
                            // file name and the key savePhoto uses to detect an image saved
                            // earlier.
                            String fileName = StringUtils.getFileName(download_image);
                            if (PermissionsUtil.hasPermission(mContext, PERMISSIONS)) {
                                savePhoto(fileName,download_image);
                            } else {
                                //申请WRITE_EXTERNAL_STORAGE权限
                                PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                    @Override
                                    public void permissionGranted(String[] permissions) {
                                        savePhoto(fileName,download_image);
                                    }

                                    @Override
                                    public void permissionDenied(String[] permissions) {
                                        //权限拒绝后的提示
                                        for (int i = 0; i < permissions.length; i++) {
                                            LogUtil.i("StartPermission:" + i + " >" + permissions[i]);
                                        }
                                        savePhoto(fileName,download_image);
                                    }
                                }, PERMISSIONS, false, null/*没有权限的提示*/);
                            }
                        }
                        break;
                    case R.id.tv_btn_copy_video_title:
                        //复制视频标题
                        if (analysisVideoBean!=null){
                            VideoUtils.copyToClipboardMsg(mContext,analysisVideoBean.getTitle());
                            ToastUtils.show(mContext, "复制视频标题成功!~");
                        }
                        break;
                }

            }
        }, tv_btn_copy_link,tv_btn_save_video,tv_btn_copy_thumb_link,tv_btn_save_thumb,tv_btn_copy_video_title);

    }

    /**
     * Read and write external storage, checked before both save actions and requested together
     * when either is missing.
     */
    static final String[] PERMISSIONS = new String[]{   //要申请的权限
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /*
     * @param videoUrl 链接地址
     * 下载视频
     * */
    LoadingDialog dialog = null;
    /**
     * Shows the loading dialog before the worker thread starts, so progress messages from the
     * worker find a dialog to update.
     */
    private void downLoadVideo(String videoUrl) {
        dialog = LoadingDialog.buildDialog(""); //启动进度条加载框
        dialog.setMargin(70).showDialog(getSupportFragmentManager());

        //启动线程下载视频
        new Thread(() -> {
            try {
                // Resolved inside the worker on every call, so a new download starts from the
                // directory rather than from the previous file's path.
                fileSavePath = StoragePaths.getVideoDir(mContext);
                URL url = new URL(videoUrl);   // 如果下载链接包含中文or特殊字符则需要进行URLEncoder编码
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();

                InputStream is = conn.getInputStream();
                // Total size from the Content-Length header, used only as the denominator of the
                // progress percentage.
                int length = conn.getContentLength();   // 获取文件大小

                // The current time in milliseconds makes each name distinct, so saving the same
                // video twice creates two files.
                String fileName = "shem_video_"+System.currentTimeMillis()+".mp4";
                    if (Utils.isEmpty(fileName)){
                        dialog.dismiss();
                        mUpdateProgressHandler.sendEmptyMessage(DOWNLOAD_FAILURE);
                    }
                File apkFile = new File(fileSavePath, fileName);    // 创建文件
                fileSavePath = apkFile.getAbsolutePath();
                Log.e("TAG","文件下载位置："+apkFile);
                FileOutputStream fos = new FileOutputStream(fileSavePath);

                int count = 0;
                byte[] buf = new byte[1024];

                // Reads 1 KB chunks; the end-of-stream check comes after the progress update, so
                // one last DOWNLOADING message is sent before DOWNLOAD_FINISH.
                while (!mIsCancel) {
                    int numread = is.read(buf);
                    count += numread;
                    // Percentage of bytes read so far: 512000 bytes of a 1024000-byte file gives
                    // (512000 / 1024000) * 100 = 50; the float division keeps the fraction from
                    // truncating to 0 before the multiply.
                    mProgress = (int) (((float) count / length) * 100);  // 计算进度条的当前位置
                    // 更新进度条
                    mUpdateProgressHandler.sendEmptyMessage(DOWNLOADING);

                    // read() returns -1 at end of stream, and by then the file is complete because
                    // each earlier chunk was written below before the next read.
                    if (numread < 0) { // 下载完成
                        // The media scanner broadcast makes the new file visible to gallery apps;
                        // the file is then recorded in the database with its title, path, size,
                        // formatted time and the value 2, and a BaseEvent carrying 2 is posted
                        // before the finish message.
                        Uri uri = Uri.fromFile(new File(fileSavePath));
                        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        //更新数据库
                        helper.insertFileBean(new FileBean(analysisVideoBean.getTitle(),fileSavePath,FileSizeUtils.getFileSize(fileSavePath),DateFormatUtil.formatTimestamp(System.currentTimeMillis()),2));
                        //发送通知
                        EventBusUtils.sendEvent(new BaseEvent<>(2));
                        mUpdateProgressHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                        break;
                    }

                    // Writes only numread bytes, because the last chunk usually fills only part of
                    // the 1 KB buffer.
                    fos.write(buf, 0, numread);   // 写入文件
                }

                // Reached after the finish break or after the cancel flag stops the loop.
                fos.close();   // 关闭文件流
                is.close();

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from connecting, reading or writing ends the download with
                // DOWNLOAD_FAILURE, which dismisses the dialog and shows a failure toast.
                mUpdateProgressHandler.sendEmptyMessage(DOWNLOAD_FAILURE);
            }
        }).start();
    }


    private int mProgress;
    /**
     * Built on the main thread with the no-argument constructor, so it is bound to the main looper
     * and can touch the dialog and show toasts on behalf of the worker thread.
     */
    private Handler mUpdateProgressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:   // 更新下载进度
                    Log.e("TAG","当前下载进度："+mProgress);
                    if (dialog != null) {
                        dialog.setProgress(mProgress);
                    }
                    break;

                case DOWNLOAD_FINISH:   // 下载完成
                    // On success the dialog is filled and closed, App's position is set to 1, a
                    // BaseEvent carrying 4 is posted and the activity finishes.
                    dialog.setProgress(100);   // 下载完成之后，将进度条调整到最后一个位置
                    dialog.dismiss();
                    ToastUtils.show(mContext, "下载成功");
                    App.getInstance().setPosition(1);
                    EventBusUtils.sendEvent(new BaseEvent<>(4));
                    finish();
                    break;
                case DOWNLOAD_FAILURE:  // 下载失败
                    dialog.dismiss();
                    ToastUtils.show(mContext, "下载失败");
                    break;
            }
        }
    };

    /**
     * Database helper the download thread uses to record each finished video.
     */
    FileBeanHelper helper = new FileBeanHelper();

    /**
     * 保存图片到相册
     */
    protected void savePhoto(String fileName,String download_image) {

        // A file with the same name already in the image directory counts as already saved, so no
        // download starts.
        File file = new File(StoragePaths.getImageDir(mContext), fileName);
        if (file.exists()) {
            ToastUtils.show(mContext, "该图片已存在相册");
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        FutureTarget<Bitmap> target = Glide.with(mContext)
                                .asBitmap()
                                .load(download_image)
                                .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                        // get() blocks until Glide has loaded the full-size bitmap, which is why
                        // the whole save runs on a separate thread.
                        Bitmap bitmap = target.get();
                        // A null bitmap produces no message; an exception shows the failure toast.
                        if (bitmap != null) {
                            // ImageUtils reports the result as a boolean, mapped to message 1 for
                            // success and 0 for failure.
                            boolean save = ImageUtils.saveImageToGallery(mContext,bitmap,fileName);
                            if (save) {
                                handler.sendEmptyMessage(1);
                            } else {
                                handler.sendEmptyMessage(0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("TAG",String.valueOf(e.getMessage()));
                        handler.sendEmptyMessage(0);
                    }
                }
            }).start();
        }
    }

    /**
     * Turns the save thread's result codes into toasts on the main thread: 0 shows the failure
     * text and 1 the success text, and any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                ToastUtils.show(mContext, "保存失败");
            } else if (msg.what == 1) {
                ToastUtils.show(mContext, "保存成功");
            }

        }
    };



    @Override
    protected void onResume() {
        super.onResume();
        // The player's lifecycle is forwarded to the VideoPlayerManager singleton so playback
        // pauses, resumes and is released along with the activity.
        VideoPlayerManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPlayerManager.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoPlayerManager.getInstance().onDestroy();
        //销毁Handler
        if (handler != null) {
            // Pending save results are dropped so no toast fires after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Configures GlobalConstant and RetrofitCache and refreshes apiServer, then requests the
     * remaining count for this device id prefixed with "MJ2_" and stores getRemainApiNum() in App;
     * on error it shows a toast with the message.
     */
    private void delTaskNum() {
        GlobalConstant.init("");
        RetrofitCache.getInstance().init(mContext).setDefaultTimeUnit(TimeUnit.SECONDS).setDefaultTime(10);
        RetrofitCache.getInstance().setCacheInterceptorListener((request, response) -> false);
        updateApiServer();
        addDisposable(apiServer.remain("MJ2_"+App.getInstance().getDeviceNum()), new BaseObserver<HttpResult<RemainNumModel>>(null,false) {

            @Override
            public void onSuccess(HttpResult<RemainNumModel> result) {
                Log.e("TAG",new Gson().toJson(result));
                App.getInstance().setApiNum(result.getData().getRemainApiNum());
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(AnalysisVideoActivity.this, "数据异常" + msg, Toast.LENGTH_SHORT).show();
            }

        });
    }
}
