/*
 * Hosts the home tab: four menu entries open VideoToAudioActivity, the video editor,
 * WordsToAudioFragment and ModifyVideoMd5Activity, while a URL box and a clipboard prompt feed
 * links to a parsing request whose result opens AnalysisVideoActivity. initView binds the views,
 * may show a native ad and sets up the video SDK with a random license id and the export callback;
 * initEvent then routes all clicks through one listener. Exports from the editor are stored
 * through FileBeanHelper, may show an interstitial ad and post an event of type 2. The clipboard
 * is checked on resume only after an event of type 1002. When the "delete_num_home_page" flag is
 * on, a free-use count kept in App can block parsing, and it is refreshed from the server after
 * each parse that returns data.
 */
package com.bririvik.vedioclean.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.welsalia.frame.base.BaseApplication;
import com.welsalia.frame.base.BaseFragment;
import com.welsalia.frame.base.BaseObserver;
import com.welsalia.frame.bean.AnalysisVideoBean;
import com.welsalia.frame.bean.RemainNumModel;
import com.welsalia.frame.common.GlobalConstant;
import com.welsalia.frame.http.HttpResult;
import com.welsalia.frame.rxbase.eventbus.BaseEvent;
import com.welsalia.frame.rxbase.eventbus.EventBusUtils;
import com.welsalia.frame.rxbase.utils.LogUtil;
import com.welsalia.frame.rxbase.utils.RxView;
import com.welsalia.frame.utils.Utils;
import com.welsalia.topon.module.common.PageState;
import com.welsalia.topon.module.common.PageStateProvider;
import com.welsalia.topon.module.interstitial.InterstitialAdHelper;
import com.welsalia.topon.module.nativee.NativeAdHelper;
import com.anythink.nativead.api.ATNativeAdView;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.bririvik.vedioclean.App;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.activity.AnalysisVideoActivity;
import com.bririvik.vedioclean.activity.MainActivity;
import com.bririvik.vedioclean.activity.ModifyVideoMd5Activity;
import com.bririvik.vedioclean.activity.VideoToAudioActivity;
import com.bririvik.vedioclean.module.common.WordsToAudioFragment;
import com.bririvik.vedioclean.db.FileBean;
import com.bririvik.vedioclean.db.FileBeanHelper;
import com.bririvik.vedioclean.dialog.ClipBoardDialog;
import com.bririvik.vedioclean.dialog.FreeNumDialog;
import com.bririvik.vedioclean.util.DateFormatUtil;
import com.bririvik.vedioclean.util.FileSizeUtils;
import toast.ToastUtils;
import com.bririvik.vedioclean.utils.VideoUtils;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.videoeditor.ui.api.MediaApplication;
import com.huawei.hms.videoeditor.ui.api.MediaExportCallBack;
import com.huawei.hms.videoeditor.ui.api.MediaInfo;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ren.yale.android.retrofitcachelibrx2.RetrofitCache;

public class HomeFragment extends BaseFragment implements PageStateProvider {

    //localfile 本地权限
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};

    /**
     * View references bound by id in initView; the click listener in initEvent and the export
     * callback rely on them being set first.
     */
    LinearLayout layout_menu_01;
    LinearLayout layout_menu_02;
    LinearLayout layout_menu_03;
    LinearLayout layout_menu_04;
    EditText edit_video_url;
    TextView tv_btn_analysis;
    TextView tv_handle_paste;
    TextView tv_handle_clear;
    ATNativeAdView frameLayout;
    /**
     * Created in initView only when all three permissions are already held, otherwise created on
     * first use in the export callback, so it can be null until then.
     */
    FileBeanHelper helper;

    private NativeAdHelper mNativeAdHelper;
    private InterstitialAdHelper mInterstitialAdHelper;

    /**
     * Both dialogs are built on first use and then reused; their button listeners are set again on
     * every show.
     */
    ClipBoardDialog boardDialog = null;
    FreeNumDialog freeDialog = null;

    /**
     * Registered with MediaApplication in initSetting, so exports started from the editor opened
     * by startUiActivity report back here.
     */
    private final MediaExportCallBack CALL_BACK = new MediaExportCallBack() {
        @Override
        public void onMediaExportSuccess(MediaInfo videoInfo) {
            final String filePath = videoInfo.getMediaPath();
            Log.e("TAG", "导出成功：" + filePath);
            // initView skips creating the helper when permissions were missing, so it is created
            // here before the insert.
            if (null == helper) {
                helper = new FileBeanHelper();
            }
            // The record takes its name, path and size from the exported file, the current time as
            // its date, and 2 as its last argument.
            FileBean cutFile = new FileBean(
                    VideoUtils.getVideoFileName(filePath),
                    filePath,
                    FileSizeUtils.getFileSize(filePath),
                    DateFormatUtil.formatTimestamp(System.currentTimeMillis()),
                    2);

            helper.insertFileBean(cutFile);

            if (App.getInstance().getIsShowAd("interstitial_cut_video")) {
                //插屏广告
                requireActivity().runOnUiThread(() -> {
                    if (HomeFragment.this.getActivity() == null) {
                        return;
                    }
                    if (mInterstitialAdHelper == null) {
                        mInterstitialAdHelper = new InterstitialAdHelper(getActivity(), null, null);
                    }
                    //展示
                    mInterstitialAdHelper.autoShow("b634535f5afe6a", getActivity().getWindow().getDecorView().getWidth() * 8 / 10, null);
                });
            }
            // Type 2 is posted after each successful export, whether or not an ad was shown.
            EventBusUtils.sendEvent(new BaseEvent<>(2));
        }

        @Override
        public void onMediaExportFailed(int errorCode) {
            Log.d("TAG", "errorCode" + errorCode);
        }
    };


    @Override
    protected Object getContentLayout() {
        return R.layout.lv_fragment_home;
    }

    @Override
    protected void initView(View viewRoot) {
        super.initView(viewRoot);
        if (PermissionsUtil.hasPermission(mContext, PERMISSIONS)) {
            helper = new FileBeanHelper();
        }
        layout_menu_01 = (LinearLayout) viewRoot.findViewById(R.id.layout_menu_01);
        layout_menu_02 = (LinearLayout) viewRoot.findViewById(R.id.layout_menu_02);
        layout_menu_03 = (LinearLayout) viewRoot.findViewById(R.id.layout_menu_03);
        layout_menu_04 = (LinearLayout) viewRoot.findViewById(R.id.layout_menu_04);

        edit_video_url = (EditText) viewRoot.findViewById(R.id.edit_video_url);
        tv_btn_analysis = (TextView) viewRoot.findViewById(R.id.tv_btn_analysis);

        tv_handle_paste = (TextView) viewRoot.findViewById(R.id.tv_handle_paste);
        tv_handle_clear = (TextView) viewRoot.findViewById(R.id.tv_handle_clear);

        frameLayout = viewRoot.findViewById(R.id.fl_content);
        // The native ad helper gets this fragment as its PageStateProvider, so it can read the
        // FOREGROUND or BACKGROUND state kept by onResume and onPause.
        if (((App) getActivity().getApplication()).getIsShowAd("native_home_page")) {
            if (null == mNativeAdHelper) {
                mNativeAdHelper = new NativeAdHelper(getActivity(), this);
            }
            mNativeAdHelper.show("b634535f63c7c8", frameLayout, null, null, null);
        }
        initSetting();
    }

    /**
     * Each call makes a new random license id, reads the API key under "client/api_key" from the
     * AGConnect config of the activity, and registers CALL_BACK for export results.
     */
    private void initSetting() {
        //获取随机ID
        UUID uuid = UUID.randomUUID();
        MediaApplication mediaApplication = MediaApplication.getInstance();
        mediaApplication.setLicenseId(uuid.toString());
        AGConnectServicesConfig config = AGConnectServicesConfig.fromContext(requireActivity());
        LogUtil.e("TAG", "=====集成华为VideoSDK=====");
        mediaApplication.setApiKey(config.getString("client/api_key"));
        mediaApplication.setOnMediaExportCallBack(CALL_BACK);
    }


    @Override
    public void onPause() {
        super.onPause();
        mPageState = PageState.BACKGROUND;
        // Clearing the flag here means a 1002 event received while the page is resumed is dropped
        // at the next pause; only one that arrives between a pause and the next resume triggers a
        // check.
        isCheckClipboardFlage = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPageState = PageState.FOREGROUND;
        if (isCheckClipboardFlage) {
            checkClipBoardMsg();
        }
    }


    /**
     * Waits 500 ms before reading the clipboard, then shows the prompt only if the extracted link
     * passes checkUrlLegal, MainActivity.index is 0 and the link is not empty.
     */
    private void checkClipBoardMsg() {
        handler.postDelayed(() -> {
            String mUrl = VideoUtils.getVideoUrl(VideoUtils.getClipboardMsg(mContext));
            if (checkUrlLegal(mUrl) && MainActivity.index == 0) {
                if (Utils.isNotEmpty(mUrl)) {
                    showClipboardDialog();
                }
            }
        }, 500);
    }

    @Override
    public void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        // Type 1001 closes an open clipboard prompt; type 1002 arms the clipboard check for the
        // next onResume.
        if (event.getType() == 1001) {
            if (boardDialog != null) boardDialog.dismiss();
        } else if (event.getType() == 1002) {
            isCheckClipboardFlage = true;
        }
    }

    @Override
    public void onDestroy() {
        if (null != mNativeAdHelper) {
            mNativeAdHelper.release();
        }
        if (null != mInterstitialAdHelper) {
            mInterstitialAdHelper.release();
        }
        // After the ad helpers are released, pending clipboard checks are removed and the handler
        // is nulled, so no delayed check runs after destroy.
        super.onDestroy();
        BaseApplication.getInstance().setForeground(false);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    /**
     * Created with the fragment and bound to the looper of the thread that constructs it; only
     * checkClipBoardMsg posts to it.
     */
    Handler handler = new Handler();

    private boolean isCheckClipboardFlage = false;

    private void showClipboardDialog() {
        if (boardDialog == null) {
            boardDialog = ClipBoardDialog.buildDialog();
        }
        // The isVisible check keeps a prompt that is already showing from being shown a second
        // time.
        if (!boardDialog.isVisible()) {
            boardDialog
                    .setMargin(35)
                    .showDialog(getChildFragmentManager());
        }
        boardDialog.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tv_btn_analysis) {
                    // The link is read from the clipboard again on click rather than kept from the
                    // check, so what is parsed is what the clipboard holds at that moment.
                    String url = VideoUtils.getClipboardMsg(mContext);
                    if (Utils.isNotEmpty(url)) {
                        if (null != boardDialog) boardDialog.dismiss();
                        //免费次数
                        if (App.getInstance().getIsShowAd("delete_num_home_page")) {
                            // With the free-use flag on and a count of 0, the free-use dialog
                            // replaces parsing; otherwise the link is parsed and the clipboard
                            // cleared, so the same link does not prompt again on resume.
                            if (App.getInstance().getApiNum() == 0) {
                                showFreeDialog();
                            } else {
                                analysisVideo(VideoUtils.getVideoUrl(url));
                                VideoUtils.clearClipboard();
                            }
                        } else {
                            analysisVideo(VideoUtils.getVideoUrl(url));
                            VideoUtils.clearClipboard();
                        }
                    } else {
                        Log.e("TAG", "粘贴板视频地址丢失~");
                    }
                } else if (view.getId() == R.id.tv_btn_cancel) {
                    if (null != boardDialog) boardDialog.dismiss();
                }
            }
        });
    }

    private void showFreeDialog() {

        if (freeDialog == null) {
            freeDialog = FreeNumDialog.buildDialog();
        }
        freeDialog
                .setMargin(35)
                .showDialog(getChildFragmentManager());

        freeDialog.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tv_btn_get) {
                    // The "get" button switches MainActivity to tab 3 when the
                    // "main_mid_bottom_tab" flag is on and to tab 2 otherwise, then closes the
                    // dialog.
                    if(App.getInstance().getIsShowAd("main_mid_bottom_tab")){
                        ((MainActivity) requireActivity()).tabAdapter.setShowTab(3);
                    }else {
                        ((MainActivity) requireActivity()).tabAdapter.setShowTab(2);
                    }
                    freeDialog.dismiss();
                } else if (view.getId() == R.id.tv_btn_cancel) {
                   freeDialog.dismiss();
                }
            }
        });

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // One listener serves all seven views passed at the end of the call and branches on the
        // clicked view's id.
        RxView.setOnClickListeners(new RxView.Action1<View>() {
            @Override
            public void onClick(View
                        view) {
                int id = view.getId();
                if (id == R.id.layout_menu_01) {
                    startActivity(new Intent(mContext, VideoToAudioActivity.class));
                } else if (id == R.id.layout_menu_02) {
                    checkPermission();
                } else if (id == R.id.layout_menu_03) {
                    WordsToAudioFragment.Companion.start(mContext);
                } else if (id == R.id.layout_menu_04) {
                    startActivity(new Intent(mContext, ModifyVideoMd5Activity.class));
                } else if (id == R.id.tv_btn_analysis) {
                    String urlStr = edit_video_url.getText().toString().trim();
                    // The trimmed text is checked for emptiness here, and checkUrlLegal inside
                    // analysisVideo then rejects anything that is not a full link.
                    if (Utils.isNotEmpty(urlStr)) {
                        //免费次数
                        if (App.getInstance().getIsShowAd("delete_num_home_page")) {
                            if (App.getInstance().getApiNum() == 0) {
                                showFreeDialog();
                            } else {
                                analysisVideo(VideoUtils.getVideoUrl(urlStr));
                                VideoUtils.clearClipboard();
                            }
                        } else {
                            analysisVideo(VideoUtils.getVideoUrl(urlStr));
                            VideoUtils.clearClipboard();
                        }

                    } else {
                        ToastUtils.show(mContext, "解析视频地址不能为空~");
                    }

                } else if (id == R.id.tv_handle_paste) {
                    // The pasted text goes through VideoUtils.getVideoUrl, so only the extracted
                    // link is placed in the box.
                    String url = VideoUtils.getClipboardMsg(mContext);
                    if (Utils.isNotEmpty(url)) {
                        edit_video_url.setText(VideoUtils.getVideoUrl(url));
                    } else {
                        ToastUtils.show(mContext, "粘贴板暂时无内容~");
                    }
                } else if (id == R.id.tv_handle_clear) {
                    edit_video_url.setText("");
                    VideoUtils.clearClipboard();
                }
            }
        }, layout_menu_01, layout_menu_02, layout_menu_03, layout_menu_04, tv_btn_analysis, tv_handle_paste, tv_handle_clear);
    }

    //检查权限
    private void checkPermission() {
        //视频/音频 权限
        if (PermissionsUtil.hasPermission(mContext, PERMISSIONS)) {
            // The editor is launched in every branch; when permissions are denied, the denied list
            // is only logged before the launch.
            startUiActivity();
        } else {
            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    //需要执行的方法
                    startUiActivity();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    //拒绝权限打印列表
                    for (int i = 0; i < permissions.length; i++) {
                        LogUtil.i("StartPermission:" + i + " >" + permissions[i]);
                    }
                    startUiActivity();
                }
            }, PERMISSIONS, false, null);
        }
    }

    private void startUiActivity() {
        //打开视频功能界面
        MediaApplication.getInstance().launchEditorActivity(getActivity(), null);
    }

    //检测复制板 url 是否合法
    private boolean checkUrlLegal(String url) {
        Pattern pattern = Pattern.compile("^(http?|https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]");
        Matcher matcher = pattern.matcher(url);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    private void analysisVideo(String mUrl) {
        if (!checkUrlLegal(mUrl)) {
            ToastUtils.show(mContext, "非合法链接");
            return;
        }

        // The base is taken from the "vedioclean.analysis.api.base" system property, and
        // updateApiServer runs only after it and the cache settings are in place.
        GlobalConstant.init(System.getProperty("vedioclean.analysis.api.base", "https://api.analysis.example"));
        RetrofitCache.getInstance().init(mContext).setDefaultTimeUnit(TimeUnit.SECONDS)
                .setDefaultTime(10);
        // The listener returns false for every request, whatever isContained reports.
        RetrofitCache.getInstance().setCacheInterceptorListener((request, isContained) -> false);
        updateApiServer();
        showLoading("解析中...");
        addDisposable(apiServer.analysisVideo(mUrl), new BaseObserver<HttpResult<AnalysisVideoBean>>(null,false) {
            @Override
            public void onSuccess(HttpResult<AnalysisVideoBean> result) {

                // Both callbacks repeat the same setup with an empty base before anything else, so
                // later requests do not keep the analysis base.
                GlobalConstant.init("");
                RetrofitCache.getInstance().init(mContext).setDefaultTimeUnit(TimeUnit.SECONDS)
                        .setDefaultTime(10);
                RetrofitCache.getInstance().setCacheInterceptorListener((request, isContained) -> false);
                updateApiServer();

                closeLoading();
                // With null data the loading view is closed and nothing else happens: no deduction
                // and no navigation.
                if (result.getData() != null) {
                    //扣除次数
                    if (((App) HomeFragment.this.getActivity().getApplication()).getIsShowAd("delete_num_home_page")) {
                        delTaskNum();
                    }
                    Intent intent = new Intent(mContext, AnalysisVideoActivity.class);
                    // The parsed bean is passed whole as the "result" extra for
                    // AnalysisVideoActivity to read.
                    intent.putExtra("result", result.getData());
                    startActivity(intent);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On error the loading view is closed and the server message is shown as a toast.
                GlobalConstant.init("");
                RetrofitCache.getInstance().init(mContext).setDefaultTimeUnit(TimeUnit.SECONDS)
                        .setDefaultTime(10);
                RetrofitCache.getInstance().setCacheInterceptorListener((request, isContained) -> false);
                updateApiServer();
                closeLoading();

                ToastUtils.show(mContext, errorMsg);
                Log.e("TAG", "errorCode：" + errorCode + ";errorMsg:" + errorMsg);
            }
        });
    }
    //扣除免费次数
    private void delTaskNum() {
        // The device number is sent with the "MJ2_" prefix. The returned remaining count replaces
        // App's apiNum, which gates the free-use checks above.
        addDisposable(apiServer.remain("MJ2_" + App.getInstance().getDeviceNum()), new BaseObserver<HttpResult<RemainNumModel>>(null,false) {
            @Override
            public void onSuccess(HttpResult<RemainNumModel> result) {
                App.getInstance().setApiNum(result.getData().getRemainApiNum());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure apiNum keeps its old value, so the next free-use check uses the count
                // from before this parse.
                Toast.makeText(getActivity(), "数据异常" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Starts as FOREGROUND and is switched by onPause and onResume; getPageState reports it to the
     * native ad helper.
     */
    private PageState mPageState = PageState.FOREGROUND;
    @Override
    public PageState getPageState() {
        return mPageState;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // The native ad helper is released here as well as in onDestroy.
        if (null != mNativeAdHelper) {
            mNativeAdHelper.release();
        }
        super.onDetach();
    }
}
