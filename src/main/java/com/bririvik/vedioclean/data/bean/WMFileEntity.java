/*
 * One saved work as a row of table tab_shem_wmfile, which is also Parcelable so it can pass
 * between screens. Room stores the fields that are not marked @Ignore. checked and selected live
 * only in memory: they are not stored or parcelled, so a copy read from a Parcel starts with both
 * false. The Parcel constructor and writeToParcel list the same ten fields in the same order.
 */
package com.bririvik.vedioclean.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A saved work: resType 0 video, 1 audio, 2 photo set; fileType 1001 parsed video, 1002 photo set, 1005 audio,
 * 5555 edited clip.
 */
@Entity(tableName = "tab_shem_wmfile")
public class WMFileEntity implements Parcelable {
    /**
     * A boxed Long, so null means the row is not inserted yet; Room then assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String name;
    private String title;
    private String path;
    private String fileSize;
    private String time;
    private int resType;
    private int fileType;
    private String videoJsonResult;
    private String imagesJsonResult;
    /**
     * State for list selection only; it starts at false on every new object, including one read
     * from a Parcel.
     */
    @Ignore
    private Boolean checked = false;
    @Ignore
    private Boolean selected = false;

    public WMFileEntity() {
    }

    @Ignore
    public WMFileEntity(Long id, String name, String title, String path, String fileSize, String time, int resType, int fileType) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.path = path;
        this.fileSize = fileSize;
        this.time = time;
        this.resType = resType;
        this.fileType = fileType;
    }

    protected WMFileEntity(Parcel in) {
        // readValue pairs with writeValue, so a null id comes back as null rather than as a
        // number.
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        title = in.readString();
        path = in.readString();
        fileSize = in.readString();
        time = in.readString();
        resType = in.readInt();
        fileType = in.readInt();
        // The two JSON strings come last, matching the order writeToParcel uses.
        videoJsonResult = in.readString();
        imagesJsonResult = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records the value's type, which lets a null id survive the Parcel.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(path);
        dest.writeString(fileSize);
        dest.writeString(time);
        dest.writeInt(resType);
        dest.writeInt(fileType);
        dest.writeString(videoJsonResult);
        dest.writeString(imagesJsonResult);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WMFileEntity> CREATOR = new Creator<WMFileEntity>() {
        @Override
        public WMFileEntity createFromParcel(Parcel in) {
            return new WMFileEntity(in);
        }

        @Override
        public WMFileEntity[] newArray(int size) {
            return new WMFileEntity[size];
        }
    };

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getFileSize() { return fileSize; }
    public void setFileSize(String fileSize) { this.fileSize = fileSize; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public int getResType() { return resType; }
    public void setResType(int resType) { this.resType = resType; }
    public int getFileType() { return fileType; }
    public void setFileType(int fileType) { this.fileType = fileType; }
    public String getVideoJsonResult() { return videoJsonResult; }
    public void setVideoJsonResult(String videoJsonResult) { this.videoJsonResult = videoJsonResult; }
    public String getImagesJsonResult() { return imagesJsonResult; }
    public void setImagesJsonResult(String imagesJsonResult) { this.imagesJsonResult = imagesJsonResult; }
    /**
     * Returns a boxed Boolean that is false by default and null only after setChecked(null); the
     * same holds for getSelected.
     */
    public Boolean getChecked() { return checked; }
    public void setChecked(Boolean checked) { this.checked = checked; }
    public Boolean getSelected() { return selected; }
    public void setSelected(Boolean selected) { this.selected = selected; }
}
