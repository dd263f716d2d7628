// Stand-in for the app's SDK: the texts that explain why a permission is asked for.
package com.yy.mobile.policy.dialog

object PermissionTips {
    val CAMERA = "需要使用相机权限，用于拍摄照片和视频"
    val MICROPHONE = "需要使用麦克风权限，用于录制声音和连麦"
    val LOCATION = "需要使用位置权限，用于推荐附近的直播"
    val CALENDAR = "需要使用日历权限，用于添加开播提醒"
    val STORAGE = "需要使用存储权限，用于读取和保存图片"
}
