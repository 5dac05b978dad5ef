/*
 * Holds one saved work as a row of the xUtils table file_bean, with name, path, size text, time
 * text and type, and reads back the first four through getters.
 */
package com.bririvik.vedioclean.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A saved work: type 1 audio, 2 video. time is "yyyy-MM-dd HH:mm:ss", so ordering by it as text
 * orders by time.
 */
@Table(name = "file_bean")
public class FileBean {
    /**
     * autoGen lets the database pick the row number on insert; the constructors never set it.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "name")
    private String name;
    @Column(name = "path")
    private String path;
    @Column(name = "fileSize")
    private String fileSize;
    @Column(name = "time")
    private String time;
    @Column(name = "type")
    private int type;

    /**
     * xUtils uses this empty constructor to build each row it reads back.
     */
    public FileBean() {
    }

    /**
     * fileSize and time are kept as the given text, so their format is whatever the caller wrote.
     */
    public FileBean(String name, String path, String fileSize, String time, int type) {
        this.name = name;
        this.path = path;
        this.fileSize = fileSize;
        this.time = time;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getTime() {
        return time;
    }
}
