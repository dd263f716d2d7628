// Stand-in for the app's cores: IGalleryCore, anchors' photo galleries: albums, photos, bullet comments and praises (server side).
package com.yymobile.core.gallery;

import com.yymobile.core.gallery.module.AlbumInfo;
import com.yymobile.core.gallery.module.PhotoInfo;
import com.yymobile.core.gallery.module.UploadStatus;
import java.util.ArrayList;
import java.util.List;

public interface IGalleryCore {
    void queryPersonGallery(long uid);
    void queryPersonGallery(long uid, String page, String pageSize);
    void queryGalleryRule(long anchorId);
    boolean hasCreateRule(long anchorId);
    boolean compareRule(long anchorId, int[] permission);
    List<String> getAuth(long anchorId);
    void queryGalleryMainList(long anchorId, int pageNo, int pageSize);
    void queryAlbumInfos(long anchorId);
    List<AlbumInfo> getAlbumInfos(long anchorId);
    AlbumInfo getAlbumInfo(long anchorId, long albumId);
    void createAlbum(long anchorId, String albumName, String desc, int type);
    void modifyAlbum(long albumId, long anchorId, String albumName, String desc);
    void deleteAlbum(long albumId, long anchorId);
    boolean getIsDeleteRefresh();
    boolean isUploading();
    UploadStatus getUploadStatus();
    void queryGalleryStaggerdList(long anchorId, long albumId, int pageNo, int pageSize, int type);
    void batchDeleteStaggerPhoto(long anchorId, long albumId, long photoId, List<PhotoInfo> photos);
    void queryHotPhotos(int pageNo, long lastId);
    void queryRecentPhotos(int pageNo);
    List<PhotoInfo> getPhotoCenterInfos(int type);
    PhotoInfo getPhotoInfo(int type, long anchorId, long albumId, long photoId);
    void queryPhotoDec(long anchorId, long albumId, long photoId);
    void queryPhotoDetailDanMu(int type, long anchorId, long albumId, long photoId, int withComments, int withTotalNum);
    void addPhotoComment(long anchorId, long albumId, long photoId, String content, int left, int top, int logoLoc);
    void commentPraise(long anchorId, long albumId, long photoId, long commentId);
    void getMyCommentPraise();
    void parsePhotoDianZan(long anchorId, long photoId, long time);
    void queryPhotoShare(long anchorId, long photoId, int type);
    void shareForResult(long anchorId, long albumId, long photoId, int type, String model, int result, long uid);
    void openComment(long anchorId, long photoId);
    void closeComment(long anchorId, long photoId);
    void sendComment(long anchorId, long photoId, String text);
    void publishComment(long anchorId, long photoId);
    void cancelSendComment(long anchorId, long photoId);
    void clearComment();
    void uploadPhotos(long anchorId, long albumId, ArrayList<String> paths, int qualityCode);
}
