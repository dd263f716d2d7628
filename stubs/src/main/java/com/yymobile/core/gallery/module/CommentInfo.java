// Stand-in for the app's cores: CommentInfo, a bullet comment placed on a gallery photo.
package com.yymobile.core.gallery.module;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentInfo implements Parcelable {
    public long commentId;
    public long uid;
    public String content;
    public String nickCommentsName;
    public String commentsMyLogo;
    /** Position on the photo, in percent of its width and height. */
    public int left;
    public int top;
    /** Where the avatar sits beside the text. */
    public int imlogoLoc;
    public long praiseNum;
    public int myPraiseNum;
    public int isAnchor;
    public int userType;

    public CommentInfo() {
    }

    protected CommentInfo(Parcel in) {
        commentId = in.readLong();
        uid = in.readLong();
        content = in.readString();
        nickCommentsName = in.readString();
        commentsMyLogo = in.readString();
        left = in.readInt();
        top = in.readInt();
        imlogoLoc = in.readInt();
        praiseNum = in.readLong();
        myPraiseNum = in.readInt();
        isAnchor = in.readInt();
        userType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(commentId);
        dest.writeLong(uid);
        dest.writeString(content);
        dest.writeString(nickCommentsName);
        dest.writeString(commentsMyLogo);
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(imlogoLoc);
        dest.writeLong(praiseNum);
        dest.writeInt(myPraiseNum);
        dest.writeInt(isAnchor);
        dest.writeInt(userType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentInfo> CREATOR = new Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel in) {
            return new CommentInfo(in);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };
}
