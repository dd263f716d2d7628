// Stand-in for the app's cores: CommentPraises, a bullet comment the user has praised.
package com.yymobile.core.gallery.module;

public class CommentPraises {
    public long anchorId;
    public long photoId;
    public long commentId;
}
