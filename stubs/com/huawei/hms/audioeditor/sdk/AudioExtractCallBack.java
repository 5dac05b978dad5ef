// Stands in for the Huawei audio editor SDK's (com.huawei.hms.audioeditor, not served) AudioExtractCallBack.
package com.huawei.hms.audioeditor.sdk;

/** Told about an extraction on the main thread: progress 0-100, then the output path or an error code. */
public interface AudioExtractCallBack {

    void onSuccess(String outputPath);

    void onProgress(int progress);

    void onFail(int errorCode);

    void onCancel();
}
