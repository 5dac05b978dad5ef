// Stands in for the Huawei audio editor SDK's (com.huawei.hms.audioeditor, not served) HAEAiDubbingWarn: the stand-in engine gives no warnings.
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingWarn {
}
