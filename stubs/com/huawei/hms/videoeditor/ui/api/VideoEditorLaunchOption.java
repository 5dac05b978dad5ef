// Stands in for the Huawei video editor UI kit's (com.huawei.hms.videoeditor.ui, not served) VideoEditorLaunchOption: the callers pass none.
package com.huawei.hms.videoeditor.ui.api;

public final class VideoEditorLaunchOption {
}
