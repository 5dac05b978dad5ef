// Stands in for the Huawei audio editor SDK's (com.huawei.hms.audioeditor, not served) HAEAiDubbingError.
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingError {

    private final int errorId;
    private final String errorMsg;

    HAEAiDubbingError(int errorId, String errorMsg) {
        this.errorId = errorId;
        this.errorMsg = errorMsg;
    }

    public int getErrorId() {
        return errorId;
    }

    @Override
    public String toString() {
        return errorId + ": " + errorMsg;
    }
}
