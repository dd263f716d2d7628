/*
 * Parcelable record for one photo album: folder name, image count, an image id, image and
 * thumbnail locations, and bucket id. writeToParcel and the private Parcel constructor must handle
 * the fields in the same order (string, int, int, string, string, string). Changing one without
 * the other shifts every later field.
 */
package com.yy.mobile.ui.widget.photopicker;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbumInfo implements Parcelable {
    public String folder;
    public int count;
    public int imageId;
    public String image;
    public String thumb;
    public String bucketId;

    public AlbumInfo() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.folder);
        out.writeInt(this.count);
        out.writeInt(this.imageId);
        out.writeString(this.image);
        out.writeString(this.thumb);
        out.writeString(this.bucketId);
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel through the private constructor
     * below.
     */
    public static final Parcelable.Creator<AlbumInfo> CREATOR
            = new Parcelable.Creator<AlbumInfo>() {
        public AlbumInfo createFromParcel(Parcel in) {
            return new AlbumInfo(in);
        }

        public AlbumInfo[] newArray(int size) {
            return new AlbumInfo[size];
        }
    };

    private AlbumInfo(Parcel in)
    {
        folder = in.readString();
        count = in.readInt();
        imageId = in.readInt();
        image = in.readString();
        thumb = in.readString();
        bucketId = in.readString();
    }
}
