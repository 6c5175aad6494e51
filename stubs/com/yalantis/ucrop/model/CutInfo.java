// Stand-in for uCrop (the LuckSiege fork, with UCropMulti; not served): a small working
// replacement with only the members this app calls, written from the app's own calls.
package com.yalantis.ucrop.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One picture of a multi crop: the file it came from and the cropped file. */
public class CutInfo implements Parcelable {
    private String path;
    private String cutPath;
    private int imageWidth;
    private int imageHeight;

    public CutInfo(String path) {
        this.path = path;
    }

    protected CutInfo(Parcel in) {
        path = in.readString();
        cutPath = in.readString();
        imageWidth = in.readInt();
        imageHeight = in.readInt();
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    /** The size in pixels of the cropped picture. */
    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(cutPath);
        dest.writeInt(imageWidth);
        dest.writeInt(imageHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CutInfo> CREATOR = new Creator<CutInfo>() {
        @Override
        public CutInfo createFromParcel(Parcel in) {
            return new CutInfo(in);
        }

        @Override
        public CutInfo[] newArray(int size) {
            return new CutInfo[size];
        }
    };
}
