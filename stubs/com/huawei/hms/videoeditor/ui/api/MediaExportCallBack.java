// Stands in for the Huawei video editor UI kit's (com.huawei.hms.videoeditor.ui, not served) MediaExportCallBack.
package com.huawei.hms.videoeditor.ui.api;

/** Told when the editor has exported a video, on the editor's export thread. */
public interface MediaExportCallBack {

    void onMediaExportSuccess(MediaInfo mediaInfo);

    void onMediaExportFailed(int errorCode);
}
