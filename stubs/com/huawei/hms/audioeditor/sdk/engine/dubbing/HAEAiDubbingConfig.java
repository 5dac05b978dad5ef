// Stands in for the Huawei audio editor SDK's (com.huawei.hms.audioeditor, not served) HAEAiDubbingConfig.
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

/** Voice settings: volume and speed (100 = normal), the speaker (its name as a number; -1 the language's first) and the language. */
public class HAEAiDubbingConfig {

    int volume = 100;
    int speed = 100;
    int type = -1;
    String language = "";

    public HAEAiDubbingConfig setVolume(int volume) {
        this.volume = volume;
        return this;
    }

    public HAEAiDubbingConfig setSpeed(int speed) {
        this.speed = speed;
        return this;
    }

    public HAEAiDubbingConfig setType(int type) {
        this.type = type;
        return this;
    }

    public HAEAiDubbingConfig setLanguage(String language) {
        this.language = language;
        return this;
    }
}
