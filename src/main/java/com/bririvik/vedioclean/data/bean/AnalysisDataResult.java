/*
 * Holds a parsed link's type and content, and carries them between components as a Parcelable. The
 * outer object writes type and then the nested Content. Content writes title, url, video and then
 * images. Each Parcel constructor reads in the same order its writeToParcel writes, so a new field
 * must go in the same place in both.
 */
package com.bririvik.vedioclean.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A parsed share link (WatermarkApi.getWatermarkUrl): type "video", or "image"/"img"/"2" for a photo set, and the
 * content the link points at without watermark.
 */
public class AnalysisDataResult implements Parcelable {
    private String type;
    private Content content;

    public AnalysisDataResult() {
    }

    protected AnalysisDataResult(Parcel in) {
        type = in.readString();
        // Content's class loader lets the nested Parcelable be recreated; a null content written
        // by writeParcelable reads back as null.
        content = in.readParcelable(Content.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeParcelable(content, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Recreates the object through the protected Parcel constructor; newArray only allocates an
     * empty array.
     */
    public static final Creator<AnalysisDataResult> CREATOR = new Creator<AnalysisDataResult>() {
        @Override
        public AnalysisDataResult createFromParcel(Parcel in) {
            return new AnalysisDataResult(in);
        }

        @Override
        public AnalysisDataResult[] newArray(int size) {
            return new AnalysisDataResult[size];
        }
    };

    public String getType() { return type; }
    public Content getContent() { return content; }

    /** title; url (the video, or the photo set's first image); video (the video's address); images (the set). */
    public static class Content implements Parcelable {
        private String title;
        private String url;
        private String video;
        private List<String> images;

        public Content() {
        }

        protected Content(Parcel in) {
            title = in.readString();
            url = in.readString();
            video = in.readString();
            // createStringArrayList returns null when writeStringList wrote a null list, so images
            // can still be null after a round trip.
            images = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(url);
            dest.writeString(video);
            dest.writeStringList(images);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Content> CREATOR = new Creator<Content>() {
            @Override
            public Content createFromParcel(Parcel in) {
                return new Content(in);
            }

            @Override
            public Content[] newArray(int size) {
                return new Content[size];
            }
        };

        public String getTitle() { return title; }
        public String getUrl() { return url; }
        public String getVideo() { return video; }
        public List<String> getImages() { return images; }
    }
}
