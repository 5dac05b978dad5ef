// Stands in for the Huawei audio editor SDK's (com.huawei.hms.audioeditor, not served) HAEAiDubbingAudioInfo.
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

/** A piece of speech: 16 kHz mono 16-bit little-endian PCM. */
public class HAEAiDubbingAudioInfo {

    private final byte[] audioData;

    HAEAiDubbingAudioInfo(byte[] audioData) {
        this.audioData = audioData;
    }

    public byte[] getAudioData() {
        return audioData;
    }
}
