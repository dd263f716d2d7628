/*
 * Supplies the activity's default ViewModel factory through a no-argument function, read on each
 * call.
 */
package com.yy.mobile.ui.messagenotifycenter.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity : ComponentActivity
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
