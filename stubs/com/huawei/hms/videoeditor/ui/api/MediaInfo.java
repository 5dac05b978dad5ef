// Stands in for the Huawei video editor UI kit's (com.huawei.hms.videoeditor.ui, not served) MediaInfo: the exported file.
package com.huawei.hms.videoeditor.ui.api;

public class MediaInfo {

    private final String mediaPath;

    public MediaInfo(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getMediaPath() {
        return mediaPath;
    }
}
