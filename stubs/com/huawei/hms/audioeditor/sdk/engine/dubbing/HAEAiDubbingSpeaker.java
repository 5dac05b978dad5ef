// Stands in for the Huawei audio editor SDK's (com.huawei.hms.audioeditor, not served) HAEAiDubbingSpeaker.
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

/** A voice: its language, its name (a number, used as the config's type) and descriptions. */
public class HAEAiDubbingSpeaker {

    private final String language;
    private final String name;
    private final String speakerDesc;
    private final String languageDesc;

    HAEAiDubbingSpeaker(String language, String name, String speakerDesc, String languageDesc) {
        this.language = language;
        this.name = name;
        this.speakerDesc = speakerDesc;
        this.languageDesc = languageDesc;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public String getSpeakerDesc() {
        return speakerDesc;
    }

    public String getLanguageDesc() {
        return languageDesc;
    }
}
