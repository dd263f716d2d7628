/*
 * Supplies the activity's ViewModelStore through a no-argument function, read on each call.
 */
package com.yy.mobile.ui.messagenotifycenter.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity : ComponentActivity) : (() -> ViewModelStore){
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
