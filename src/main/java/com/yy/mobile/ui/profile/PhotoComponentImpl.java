/*
 * Wraps the photo-taking call in a callback passed to IPerConstantKt.showStoragePermissionDialog
 * instead of calling PhotoUtils.takePhoto directly. The two overloads differ only in whether a
 * list of already selected photos is forwarded along with the request code and the two state
 * values.
 */
package com.yy.mobile.ui.profile;

import android.app.Activity;

import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.mobile.policy.dialog.IPerConstantKt;
import com.yy.mobile.ui.profile.uicore.IPhotoComponent;
import com.yy.mobile.util.PhotoUtils;

import java.util.ArrayList;

@DartsRegister(dependent = IPhotoComponent.class)
public class PhotoComponentImpl implements IPhotoComponent {
    @Override
    public void takePhoto(Activity act, int requestCode, int stateY, int stateX, ArrayList<String> selectedPhotos) {
        // The lambda captures all arguments. PhotoUtils receives exactly what the caller passed,
        // including the selectedPhotos list itself.
        IPerConstantKt.showStoragePermissionDialog(act, () -> PhotoUtils.takePhoto(act, requestCode, stateY, stateX, selectedPhotos));
    }

    @Override
    public void takePhoto(Activity act, int requestCode, int stateY, int stateX) {
        IPerConstantKt.showStoragePermissionDialog(act, () -> PhotoUtils.takePhoto(act, requestCode, stateY, stateX));
    }
}
