/*
 * Parcelable description of one download: source URL, target folder and file name, display title
 * and the downloader task id. Instances are assembled through Builder, which resolves the folder
 * from a StorageType. The task id is filled in later, once the download starts. Two models are
 * equal when their URL joined with their file path is the same string, and hashCode mixes the same
 * two values. The parcel field order in writeToParcel must match the order read by the Parcel
 * constructor.
 */
package com.solrolor.www.lib.tools.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrolor.www.lib.data.model.SModel;
import com.solrolor.www.lib.tools.storage.StorageType;
import com.solrolor.www.lib.tools.storage.UStorage;

/**
 * Description : 下载数据对象
 */

public class DownModel extends SModel implements Parcelable {

    private String url;
    private String fileName;
    /**
     * Directory string returned by UStorage for the chosen StorageType.
     */
    private String foder;
    private String title;
    /**
     * Downloader task id; it stays 0 until it is set after a download starts.
     */
    private int taskId;

    public String getFilePath() {
        // Folder and name are joined with no separator added, so "dir/" plus "a.apk" gives
        // "dir/a.apk"; the folder string must already end with one.
        return foder + fileName;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getFoder() {
        return foder;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof DownModel) {
            DownModel downModel = (DownModel) obj;
            // Compares the single concatenated string url + path of each side, not each field
            // separately.
            return (getUrl() + getFilePath()).equals(downModel.getUrl() + downModel.getFilePath());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getFilePath().hashCode();
        result = 31 * result + getUrl().hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is url, fileName, foder, taskId, title; the Parcel constructor reads in
        // exactly this order, so both must change together.
        dest.writeString(this.url);
        dest.writeString(this.fileName);
        dest.writeString(this.foder);
        dest.writeInt(this.taskId);
        dest.writeString(this.title);
    }

    public DownModel() {
    }

    protected DownModel(Parcel in) {
        this.url = in.readString();
        this.fileName = in.readString();
        this.foder = in.readString();
        this.taskId = in.readInt();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<DownModel> CREATOR = new Parcelable.Creator<DownModel>() {
        @Override
        public DownModel createFromParcel(Parcel source) {
            return new DownModel(source);
        }

        @Override
        public DownModel[] newArray(int size) {
            return new DownModel[size];
        }
    };


    /**
     * Fills one DownModel instance in place; create() returns that same instance, so further
     * setter calls after create() still modify it.
     */
    public static class Builder {
        DownModel downModel = null;

        public Builder() {
            downModel = new DownModel();
        }

        public Builder setFile(String fileName, StorageType type) {
            // Resolves the folder from the storage type at build time; without setFile both folder
            // and name stay null.
            downModel.foder = UStorage.getDirectoryByDirType(type);
            this.downModel.fileName = fileName;
            return this;
        }

        public Builder setUrl(String url) {
            this.downModel.url = url;
            return this;
        }

        public Builder setTaskId(int taskId) {
            this.downModel.taskId = taskId;
            return this;
        }

        public Builder setTitle(String title) {
            this.downModel.title = title;
            return this;
        }

        public DownModel create() {
            return downModel;
        }
    }
}
