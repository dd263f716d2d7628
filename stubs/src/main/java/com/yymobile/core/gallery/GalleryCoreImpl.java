// Stand-in for the app's cores: GalleryCoreImpl, the gallery core: a person's photos are asked of the server at the base
// address (gallery/person?uid=[&page=&pageSize=], data PersonPagePhotoInfo {totalNum, photos}); other queries get no answer
// and nothing is cached; it holds the barrage switch and the user's praised comments that the gallery pages share.
package com.yymobile.core.gallery;

import com.yy.mobile.http.DefaultRequestParam;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.plugin.main.PluginBus;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryPersonGalleryInfo_EventArgs;
import com.yymobile.core.UriProvider;
import com.yymobile.core.gallery.module.AlbumInfo;
import com.yymobile.core.gallery.module.CommentPraises;
import com.yymobile.core.gallery.module.PersonPagePhotoInfo;
import com.yymobile.core.gallery.module.PhotoInfo;
import com.yymobile.core.gallery.module.UploadStatus;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GalleryCoreImpl implements IGalleryCore {
    /** Whether bullet comments are shown over the photos. */
    public static boolean isOpenTanmu = true;
    /** Comments the user praised, by user id. */
    public static final Map<Long, List<CommentPraises>> myPraiseList = new ConcurrentHashMap<>();

    @Override
    public void queryPersonGallery(long uid) {
        queryPersonGallery(uid, null, null);
    }

    /** Posts the server's photos on the plug-in's bus with result 0, or result -1 when the request failed. */
    @Override
    public void queryPersonGallery(long uid, String page, String pageSize) {
        DefaultRequestParam param = new DefaultRequestParam();
        param.put("uid", String.valueOf(uid));
        if (page != null) {
            param.put("page", page);
            param.put("pageSize", pageSize);
        }
        RequestManager.instance().<PersonPagePhotoInfo>getData(UriProvider.SERVER + "/gallery/person", param,
                PersonPagePhotoInfo.class).subscribe(
                info -> PluginBus.INSTANCE.get().post(new IGalleryClient_onQueryPersonGalleryInfo_EventArgs(0, info, uid)),
                error -> PluginBus.INSTANCE.get().post(new IGalleryClient_onQueryPersonGalleryInfo_EventArgs(-1, null, uid)));
    }

    @Override
    public void queryGalleryRule(long anchorId) {
    }

    @Override
    public boolean hasCreateRule(long anchorId) {
        return false;
    }

    @Override
    public boolean compareRule(long anchorId, int[] permission) {
        return false;
    }

    @Override
    public List<String> getAuth(long anchorId) {
        return new ArrayList<>();
    }

    @Override
    public void queryGalleryMainList(long anchorId, int pageNo, int pageSize) {
    }

    @Override
    public void queryAlbumInfos(long anchorId) {
    }

    @Override
    public List<AlbumInfo> getAlbumInfos(long anchorId) {
        return new ArrayList<>();
    }

    @Override
    public AlbumInfo getAlbumInfo(long anchorId, long albumId) {
        return null;
    }

    @Override
    public void createAlbum(long anchorId, String albumName, String desc, int type) {
    }

    @Override
    public void modifyAlbum(long albumId, long anchorId, String albumName, String desc) {
    }

    @Override
    public void deleteAlbum(long albumId, long anchorId) {
    }

    @Override
    public boolean getIsDeleteRefresh() {
        return false;
    }

    @Override
    public boolean isUploading() {
        return false;
    }

    @Override
    public UploadStatus getUploadStatus() {
        return null;
    }

    @Override
    public void queryGalleryStaggerdList(long anchorId, long albumId, int pageNo, int pageSize, int type) {
    }

    @Override
    public void batchDeleteStaggerPhoto(long anchorId, long albumId, long photoId, List<PhotoInfo> photos) {
    }

    @Override
    public void queryHotPhotos(int pageNo, long lastId) {
    }

    @Override
    public void queryRecentPhotos(int pageNo) {
    }

    @Override
    public List<PhotoInfo> getPhotoCenterInfos(int type) {
        return null;
    }

    @Override
    public PhotoInfo getPhotoInfo(int type, long anchorId, long albumId, long photoId) {
        return null;
    }

    @Override
    public void queryPhotoDec(long anchorId, long albumId, long photoId) {
    }

    @Override
    public void queryPhotoDetailDanMu(int type, long anchorId, long albumId, long photoId, int withComments, int withTotalNum) {
    }

    @Override
    public void addPhotoComment(long anchorId, long albumId, long photoId, String content, int left, int top, int logoLoc) {
    }

    @Override
    public void commentPraise(long anchorId, long albumId, long photoId, long commentId) {
    }

    @Override
    public void getMyCommentPraise() {
    }

    @Override
    public void parsePhotoDianZan(long anchorId, long photoId, long time) {
    }

    @Override
    public void queryPhotoShare(long anchorId, long photoId, int type) {
    }

    @Override
    public void shareForResult(long anchorId, long albumId, long photoId, int type, String model, int result, long uid) {
    }

    @Override
    public void openComment(long anchorId, long photoId) {
    }

    @Override
    public void closeComment(long anchorId, long photoId) {
    }

    @Override
    public void sendComment(long anchorId, long photoId, String text) {
    }

    @Override
    public void publishComment(long anchorId, long photoId) {
    }

    @Override
    public void cancelSendComment(long anchorId, long photoId) {
    }

    @Override
    public void clearComment() {
    }

    @Override
    public void uploadPhotos(long anchorId, long albumId, ArrayList<String> paths, int qualityCode) {
    }
}
