// Stand-in for the app's cores: PhotoInfo, one photo of an anchor's gallery with its comments (bullet comments).
package com.yymobile.core.gallery.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PhotoInfo implements Parcelable, Cloneable {
    public long photoId;
    public long photoAnchorId;
    public long photoAlumId;
    public String photoName;
    public String photoUrl;
    public String thumbsUrl;
    public String photoAuthorName;
    public String photoAuthorLogo;
    public String photoCreator;
    public String createTime;
    public long createTimeStamp;
    public long createUid;
    public int[] permission = new int[0];
    public int totalNum;
    public int myPraiseNum;
    public long praiseNum;
    public long commentNum;
    public String category;
    public int isCreatorAnchor;
    public int isAnchor;
    public String isComposed;
    public String shareTitle;
    public String shareContent;
    public int width;
    public int height;
    public int sysPhoto;
    public boolean selected;
    public boolean addPhotoFlag;
    public boolean morePhotoFlag;
    public boolean isRemoveListEnd;
    public ArrayList<CommentInfo> comments = new ArrayList<>();

    public PhotoInfo() {
    }

    /** A copy with its own comment list. */
    @Override
    public Object clone() throws CloneNotSupportedException {
        PhotoInfo copy = (PhotoInfo) super.clone();
        copy.comments = comments == null ? new ArrayList<CommentInfo>() : new ArrayList<>(comments);
        return copy;
    }

    protected PhotoInfo(Parcel in) {
        photoId = in.readLong();
        photoAnchorId = in.readLong();
        photoAlumId = in.readLong();
        photoName = in.readString();
        photoUrl = in.readString();
        thumbsUrl = in.readString();
        photoAuthorName = in.readString();
        photoAuthorLogo = in.readString();
        photoCreator = in.readString();
        createTime = in.readString();
        createTimeStamp = in.readLong();
        createUid = in.readLong();
        permission = in.createIntArray();
        totalNum = in.readInt();
        myPraiseNum = in.readInt();
        praiseNum = in.readLong();
        commentNum = in.readLong();
        category = in.readString();
        isCreatorAnchor = in.readInt();
        isAnchor = in.readInt();
        isComposed = in.readString();
        shareTitle = in.readString();
        shareContent = in.readString();
        width = in.readInt();
        height = in.readInt();
        sysPhoto = in.readInt();
        selected = in.readInt() != 0;
        addPhotoFlag = in.readInt() != 0;
        morePhotoFlag = in.readInt() != 0;
        isRemoveListEnd = in.readInt() != 0;
        in.readTypedList(comments, CommentInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(photoId);
        dest.writeLong(photoAnchorId);
        dest.writeLong(photoAlumId);
        dest.writeString(photoName);
        dest.writeString(photoUrl);
        dest.writeString(thumbsUrl);
        dest.writeString(photoAuthorName);
        dest.writeString(photoAuthorLogo);
        dest.writeString(photoCreator);
        dest.writeString(createTime);
        dest.writeLong(createTimeStamp);
        dest.writeLong(createUid);
        dest.writeIntArray(permission);
        dest.writeInt(totalNum);
        dest.writeInt(myPraiseNum);
        dest.writeLong(praiseNum);
        dest.writeLong(commentNum);
        dest.writeString(category);
        dest.writeInt(isCreatorAnchor);
        dest.writeInt(isAnchor);
        dest.writeString(isComposed);
        dest.writeString(shareTitle);
        dest.writeString(shareContent);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(sysPhoto);
        dest.writeInt(selected ? 1 : 0);
        dest.writeInt(addPhotoFlag ? 1 : 0);
        dest.writeInt(morePhotoFlag ? 1 : 0);
        dest.writeInt(isRemoveListEnd ? 1 : 0);
        dest.writeTypedList(comments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel in) {
            return new PhotoInfo(in);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            return new PhotoInfo[size];
        }
    };
}
