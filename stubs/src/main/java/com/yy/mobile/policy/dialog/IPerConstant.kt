// Stand-in for the app's SDK: asks for runtime permissions (AndPermission) after a dialog that says why;
// permissions already granted go straight to the granted action.
@file:JvmName("IPerConstantKt")

package com.yy.mobile.policy.dialog

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yy.mobile.util.log.MLog

private fun Context.allGranted(permissions: List<String>): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

private fun Context.request(permissions: List<String>, onGranted: Action<List<String>>?, onDenied: Action<List<String>>?) {
    AndPermission.with(this).runtime().permission(*permissions.toTypedArray())
        .onGranted { onGranted?.onAction(it) }
        .onDenied { onDenied?.onAction(it) }
        .start()
}

/**
 * Runs [onGranted] when every permission is already granted; otherwise shows [tips] and, once the
 * user agrees, asks the system ([onDenied] runs on refusal or when the user declines the dialog).
 */
fun Context.showPermissionTips(
    tips: String?,
    permissions: List<String>,
    onGranted: Action<List<String>>?,
    onDenied: Action<List<String>>?,
    title: String?
) {
    if (allGranted(permissions)) {
        onGranted?.onAction(permissions)
        return
    }
    if (this !is Activity || isFinishing) {
        request(permissions, onGranted, onDenied)
        return
    }
    AlertDialog.Builder(this)
        .setTitle(if (title.isNullOrEmpty()) "权限申请" else title)
        .setMessage(tips ?: "")
        .setPositiveButton("去授权") { _, _ -> request(permissions, onGranted, onDenied) }
        .setNegativeButton("取消") { _, _ -> onDenied?.onAction(permissions) }
        .setCancelable(false)
        .show()
}

fun Activity.showPermissionTipsDialog(
    tips: String?,
    permissions: Array<String>,
    onGranted: Action<List<String>>?,
    onDenied: Action<List<String>>?
) {
    showPermissionTips(tips, permissions.toList(), onGranted, onDenied, null)
}

/** Runs [onGranted] once the storage permissions are granted. */
fun Activity.showStoragePermissionDialog(onGranted: Runnable) {
    showStoragePermissionDialog(onGranted, null, null)
}

/** Runs [onGranted] once the storage permissions are granted, [onDenied] when they are not; [stat] is logged. */
fun Activity.showStoragePermissionDialog(onGranted: Runnable, onDenied: Runnable?, stat: Map<String, String>?) {
    if (stat != null) {
        MLog.info("IPerConstant", "storage permission asked: %s", stat)
    }
    showPermissionTips(
        PermissionTips.STORAGE,
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
        Action { onGranted.run() },
        onDenied?.let { r -> Action<List<String>> { r.run() } },
        null
    )
}
