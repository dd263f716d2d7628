// Stand-in for the app's SDK: image loading through Glide (URLs rebased onto the configured base), or the placeholder.
package com.yy.mobile.imageloader;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.yy.mobile.http.HttpBase;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.util.log.MLog;

import java.util.Locale;

public class ImageLoader {
    private static final String TAG = "ImageLoader";

    public interface ImageLoadListener {
        void onLoadFailed(Exception e);

        void onResourceReady(Object resource);
    }

    public static boolean isGif(String url) {
        return url != null && stripQuery(url).toLowerCase(Locale.US).endsWith(".gif");
    }

    public static boolean isJpg(String url) {
        if (url == null) {
            return false;
        }
        String u = stripQuery(url).toLowerCase(Locale.US);
        return u.endsWith(".jpg") || u.endsWith(".jpeg");
    }

    private static String stripQuery(String url) {
        int q = url.indexOf('?');
        return q < 0 ? url : url.substring(0, q);
    }

    public static void loadImage(String url, ImageView view, ImageConfig config, int placeholder) {
        loadImage(url, view, config, placeholder, placeholder);
    }

    public static void loadImage(String url, ImageView view, ImageConfig config, int placeholder, int error) {
        load(view, url, config, placeholder, error, null, false);
    }

    public static void loadImage(ImageView view, String url, int placeholder) {
        load(view, url, null, placeholder, placeholder, null, false);
    }

    public static void loadImage(ImageView view, String url, int placeholder, int error) {
        load(view, url, null, placeholder, error, null, false);
    }

    public static void loadImage(ImageView view, String url, int placeholder, int error, ImageLoadListener listener) {
        load(view, url, null, placeholder, error, listener, false);
    }

    public static void loadBitmap(ImageView view, String url, int placeholder) {
        load(view, url, null, placeholder, placeholder, null, true);
    }

    public static void loadImageResource(int resId, ImageView view, ImageConfig config) {
        if (view == null) {
            return;
        }
        RequestManager glide = glide(view);
        if (glide == null) {
            view.setImageResource(resId);
            return;
        }
        glide.load(resId).into(view);
    }

    private static RequestManager glide(ImageView view) {
        try {
            return Glide.with(view);
        } catch (RuntimeException e) {
            MLog.warn(TAG, "no Glide for view: %s", e.getMessage());
            return null;
        }
    }

    private static void load(ImageView view, String url, ImageConfig config, int placeholder, int error,
                             final ImageLoadListener listener, boolean asBitmap) {
        if (view == null) {
            return;
        }
        if (url == null || url.isEmpty()) {
            if (placeholder != 0) {
                view.setImageResource(placeholder);
            }
            if (listener != null) {
                listener.onLoadFailed(new IllegalArgumentException("empty url"));
            }
            return;
        }
        RequestManager glide = glide(view);
        if (glide == null) {
            if (placeholder != 0) {
                view.setImageResource(placeholder);
            }
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (error != 0) {
            options = options.error(error);
        }
        if (config != null) {
            options = options.override(config.getWidth(), config.getHeight()).fitCenter();
        }
        RequestBuilder<?> builder = asBitmap ? glide.asBitmap() : glide.asDrawable();
        builder = builder.load(HttpBase.rebase(url)).apply(options);
        if (listener != null) {
            builder = builder.addListener(new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    listener.onLoadFailed(e);
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                               boolean isFirstResource) {
                    listener.onResourceReady(resource);
                    return false;
                }
            });
        }
        builder.into(view);
    }
}
