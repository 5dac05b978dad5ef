package com.bririvik.vedioclean.data.bean;

/**
 * A video on the device, as the MediaStore scan reads it: title, file path, size in bytes, duration in ms.
 */
public class LocalVideoModel {
    private String title;
    private String videoPath;
    private long videoSize;
    private long duration;

    public LocalVideoModel(String title, String videoPath, long videoSize, long duration) {
        this.title = title;
        this.videoPath = videoPath;
        this.videoSize = videoSize;
        this.duration = duration;
    }

    public String getTitle() { return title; }
    public String getVideoPath() { return videoPath; }
    public long getVideoSize() { return videoSize; }
    public long getDuration() { return duration; }
}
