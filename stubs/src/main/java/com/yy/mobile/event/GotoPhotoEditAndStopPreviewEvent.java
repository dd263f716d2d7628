// Stand-in for the app's SDK: bus event telling camera previews to stop before photo editing.
package com.yy.mobile.event;

public class GotoPhotoEditAndStopPreviewEvent {
}
