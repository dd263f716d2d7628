// Stand-in for the app's SDK: bridge API under which a plug-in registers its photo picker.
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class PhotoPickerApi extends BaseApi {
}
