/*
 * Supplies the activity and ViewModel for PushDummyView. The lazy cast of the context to
 * FragmentActivity is forced in init, so a non-activity context fails at construction with a
 * clearer ClassCastException.
 */
package com.yy.mobile.ui.profile.anchor.personalpage.dummy

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

class PushDummyViewInjector(val context: Context) : PushDummyViewAccessor {

    override val activity: FragmentActivity by lazy {
        try {
            context as FragmentActivity
        } catch (exception: ClassCastException) {
            throw ClassCastException("Please ensure that the provided Context is a valid FragmentActivity")
        }
    }

    override var viewModel: PushDummyViewModel

    init {
        // Scoped to the activity, so every view in the same activity gets the same ViewModel
        // instance.
        this.viewModel = ViewModelProvider(activity)[PushDummyViewModel::class.java]
    }
}
