/*
 * Parcelable photo record holding thumb and image strings plus a selected flag. Equality and
 * hashing use only the two strings.
 */
package com.yy.mobile.ui.widget.photopicker;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoInfo implements Parcelable {
    public String thumb;
    public boolean  selected;
    public String image;
    public PhotoInfo() {

    }
    
    public PhotoInfo(PhotoInfo p) {
        this.thumb = p.thumb;
        this.selected = p.selected;
        this.image = p.image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumb);
        // The boolean is written as 1 or 0, and the private Parcel constructor must read the
        // fields in this same order.
        dest.writeInt(selected ? 1 : 0);
        dest.writeString(image);
    }

    public static final Parcelable.Creator<PhotoInfo> CREATOR = new Parcelable.Creator<PhotoInfo>() {

        @Override
        public PhotoInfo createFromParcel(Parcel source) {
            return new PhotoInfo(source);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            return new PhotoInfo[size];
        }
    };

    private PhotoInfo(Parcel in) {
        this.thumb = in.readString();
        this.selected = in.readInt() == 1 ? true : false;
        this.image = in.readString();
    }

    @Override
    public boolean equals(Object o) {

        // selected is left out, so the same photo selected and unselected counts as equal. Null
        // strings match only null.
        if (!(o instanceof PhotoInfo)) {
            return false;
        }

        PhotoInfo userInfo = (PhotoInfo) o;
        return ((thumb != null && thumb.equals(userInfo.thumb)) || (thumb == null && userInfo.thumb == null))
                && ((image != null && image.equals(userInfo.image)) || (image == null && userInfo.image == null));
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only thumb and image. Both null gives 1; thumb null and image
        // "a" gives 31 + 97 = 128.
        int hashcode = 1;
        if (thumb != null) {
            hashcode = 31 * hashcode + thumb.hashCode();
        }
        if (image != null) {
            hashcode = 31 * hashcode + image.hashCode();
        }
        return hashcode;
    }
}
