/*
 * Loads an image URL into an ImageView through Glide, using a GIF request when the URL ends in
 * ".gif" and a plain image request otherwise. The two shorter overloads reuse the placeholder as
 * the error image, and the first also fixes the size multiplier at 1.0. All calls end in the
 * six-argument method, which stops early when the context or view is null, or when the context is
 * an Activity that fails ActivityCheckUtils. Both request paths pass the URL through
 * HttpsParser.convertToHttps first.
 */
package com.yy.mobile.ui.home.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yy.mobile.http.httpsparser.HttpsParser;
import com.yy.mobile.sdkwrapper.flowmanagement.base.util.ActivityCheckUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

public class GlideImageManager {
    private static final String TAG = "GlideImageManager";

    public static void loadImage(Context context, String url, ImageView imgView, int placeHolderId) {
        loadImage(context, url, imgView, placeHolderId, placeHolderId, 1.0f);
    }

    public static void loadImage(Context context, String url, ImageView imgView, int placeHolderId, float smallSizeMultiplier) {
        loadImage(context, url, imgView, placeHolderId, placeHolderId, smallSizeMultiplier);
    }

    public static void loadImage(Context context, String url, ImageView imgView
            , int placeHolderId, int errorId, float smallSizeMultiplier) {
        if (context == null || imgView == null) {
            return;
        }
        if (context instanceof Activity && !ActivityCheckUtils.checkActivityValid((Activity) context)) {
            MLog.error(TAG, "loadImage failed, invalid context, url: %s", url);
            return;
        }
        if (isGifUrl(url)) {
            loadImageAsGif(context, url, imgView, placeHolderId,errorId);
        } else {
            // The static path applies dontTransform, so the image keeps its decoded shape.
            // sizeMultiplier scales the loaded size; for example, 0.5 loads at half the target's
            // dimensions.
            Glide.with(context).load(HttpsParser.convertToHttps(url)).apply(new RequestOptions().placeholder(placeHolderId)
                    .sizeMultiplier(smallSizeMultiplier).error(errorId)
                    .dontTransform())
                    .into(imgView);
        }
    }


    /**
     * Unlike the static path, this one sets no size multiplier and no dontTransform, and it sets
     * the disk cache strategy to AUTOMATIC.
     */
    private static void loadImageAsGif(Context context, String url, ImageView imgView, int placeHolderId,
                                       int errorId) {
        //支持gif图的加载显示
        Glide.with(context).asGif().load(HttpsParser.convertToHttps(url)).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(placeHolderId)
                .error(errorId))
                .into(imgView);
    }



    private static boolean isGifUrl(String url) {
        // Matching is case-sensitive and looks at the end of the whole string, so "a.GIF" or
        // "a.gif?x=1" take the static path.
        if (!FP.empty(url) && url.endsWith(".gif")) {
            return true;
        }
        return false;
    }

}
