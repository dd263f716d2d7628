// Stand-in for the app's SDK: opens the plug-in's photo taker/picker (PictureTakerActivity) for a result.
package com.yy.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class PhotoUtils {
    public static final String PICTURE_TAKER = "com.yy.mobile.ui.profile.takephoto.PictureTakerActivity";

    public static void takePhoto(Activity act, int requestCode, int style, int method) {
        takePhoto(act, null, requestCode, style, method, null);
    }

    public static void takePhoto(Activity act, int requestCode, int style, int method, ArrayList<String> selected) {
        takePhoto(act, null, requestCode, style, method, selected);
    }

    public static void takePhoto(Activity act, Fragment fragment, int requestCode, int style, int method,
                                 ArrayList<String> selected) {
        takePhoto(act, fragment, requestCode, style, method, selected, 9, Integer.MAX_VALUE);
    }

    /**
     * Starts the picture taker: style picks the controller (1, 2, 5 take photos; others edit),
     * method how the picture is got, amount the most pictures, maxSize the largest file.
     */
    public static void takePhoto(Activity act, Fragment fragment, int requestCode, int style, int method,
                                 ArrayList<String> selected, int amount, int maxSize) {
        Context context = act != null ? act : fragment != null ? fragment.getContext() : null;
        if (context == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, PICTURE_TAKER)
                .putExtra("act_style_key", style)
                .putExtra("take_photo_method_key", method)
                .putExtra("from_req_code", requestCode)
                .putExtra("params_picture_amount", amount)
                .putExtra("params_picture_max_size", maxSize);
        if (selected != null) {
            intent.putStringArrayListExtra("act_extra_key_selected", selected);
        }
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            act.startActivityForResult(intent, requestCode);
        }
    }

    /** Picks photos from the album (several when multi is true) for an upload. */
    public static void choosePhoto(Activity act, Fragment fragment, String path, boolean multi) {
        takePhoto(act, fragment, 0, 1, 1, null, multi ? 9 : 1, Integer.MAX_VALUE);
    }
}
