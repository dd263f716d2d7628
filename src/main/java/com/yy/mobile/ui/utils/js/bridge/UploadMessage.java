package com.yy.mobile.ui.utils.js.bridge;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;

/**
 * One file choice that a page's &lt;input type="file"&gt; asked for: builds the chooser intent and
 * hands the picked file(s) back to the web view's callback once the chooser returns.
 */
public class UploadMessage {

    /**
     * The chooser's result goes to whichever of these two callbacks has been set: one takes a
     * single Uri, the other an array.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessageAboveL;

    public void setUploadMessage(ValueCallback<Uri> uploadMessage) {
        mUploadMessage = uploadMessage;
    }

    public void setUploadMessageAboveL(ValueCallback<Uri[]> uploadMessage) {
        mUploadMessageAboveL = uploadMessage;
    }

    public Intent openImageChooserActivity(String[] acceptTypes) {
        String type = null;
        if (acceptTypes != null) {
            for (String t : acceptTypes) {
                if (!TextUtils.isEmpty(t)) {
                    type = t;
                    break;
                }
            }
        }
        return openImageChooserActivity(type);
    }

    /** A chooser for files of acceptType (images when empty). */
    public Intent openImageChooserActivity(String acceptType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(TextUtils.isEmpty(acceptType) ? "image/*" : acceptType);
        return Intent.createChooser(intent, null);
    }

    /** Hands the chosen file(s), or none when cancelled, to the waiting callback, once. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri[] results = null;
        // A cancelled chooser or a missing intent still answers the callback, with null.
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            // A multiple pick arrives as ClipData and takes precedence over getData().
            if (clip != null && clip.getItemCount() > 0) {
                results = new Uri[clip.getItemCount()];
                for (int i = 0; i < results.length; i++) {
                    results[i] = clip.getItemAt(i).getUri();
                }
            } else if (data.getData() != null) {
                results = new Uri[]{data.getData()};
            }
        }
        if (mUploadMessageAboveL != null) {
            mUploadMessageAboveL.onReceiveValue(results);
            // Each callback is cleared after it is answered, so a later result cannot reach it
            // twice.
            mUploadMessageAboveL = null;
        }
        if (mUploadMessage != null) {
            // The single-Uri callback gets only the first picked file.
            mUploadMessage.onReceiveValue(results == null ? null : results[0]);
            mUploadMessage = null;
        }
    }
}
