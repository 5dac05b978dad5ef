// Stands in for the Huawei audio editor SDK's (com.huawei.hms.audioeditor, not served) HAEApplication: holds the key; no Huawei service is reached.
package com.huawei.hms.audioeditor.common.agc;

public final class HAEApplication {

    private static final HAEApplication INSTANCE = new HAEApplication();

    private String apiKey;

    public static HAEApplication getInstance() {
        return INSTANCE;
    }

    private HAEApplication() {
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
