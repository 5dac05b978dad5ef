package com.welsalia.frame.bean;

import java.io.Serializable;

/**
 * API.analysisVideo: a parsed share link. url plays, down downloads, cover and download_image are
 * the cover's addresses.
 */
public class AnalysisVideoBean implements Serializable {
    private String url;
    private String title;
    private String down;
    private String cover;
    private String download_image;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDown() {
        return down;
    }

    public String getCover() {
        return cover;
    }

    public String getDownload_image() {
        return download_image;
    }
}
