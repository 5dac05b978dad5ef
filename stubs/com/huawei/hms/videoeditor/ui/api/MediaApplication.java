// Stands in for the Huawei video editor UI kit's (com.huawei.hms.videoeditor.ui, not served) MediaApplication: opens the stand-in picker and editor; no Huawei service is reached.
package com.huawei.hms.videoeditor.ui.api;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;

public final class MediaApplication {

    private static final MediaApplication INSTANCE = new MediaApplication();

    private String apiKey;
    private String licenseId;
    private MediaExportCallBack exportCallBack;

    public static MediaApplication getInstance() {
        return INSTANCE;
    }

    private MediaApplication() {
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    public void setOnMediaExportCallBack(MediaExportCallBack callBack) {
        exportCallBack = callBack;
    }

    /** The callback the editor reports an export to (null when none was set). */
    public MediaExportCallBack getOnMediaExportCallBack() {
        return exportCallBack;
    }

    /** Opens the video picker, which goes on to the editor with the chosen video. */
    public void launchEditorActivity(Activity activity, VideoEditorLaunchOption option) {
        Intent intent = new Intent(activity, MediaPickActivity.class);
        intent.putExtra(MediaPickActivity.EXTRA_OPEN_EDITOR, true);
        activity.startActivity(intent);
    }
}
