// Stand-in for the app's SDK: takes or picks photos for a screen (the plug-in provides PhotoComponentImpl).
package com.yy.mobile.ui.profile.uicore;

import android.app.Activity;

import java.util.ArrayList;

public interface IPhotoComponent {
    void takePhoto(Activity act, int requestCode, int stateY, int stateX, ArrayList<String> selectedPhotos);

    void takePhoto(Activity act, int requestCode, int stateY, int stateX);
}
