// Stands in for the Huawei video editor SDK's (com.huawei.hms.videoeditor.sdk, not served) MediaApplication: holds the key and licence id; no Huawei service is reached.
package com.huawei.hms.videoeditor.sdk;

public final class MediaApplication {

    private static final MediaApplication INSTANCE = new MediaApplication();

    private String apiKey;
    private String licenseId;

    public static MediaApplication getInstance() {
        return INSTANCE;
    }

    private MediaApplication() {
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }
}
