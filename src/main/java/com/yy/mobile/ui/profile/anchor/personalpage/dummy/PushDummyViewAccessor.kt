/*
 * Gives a view its host FragmentActivity and shared PushDummyViewModel.
 */
package com.yy.mobile.ui.profile.anchor.personalpage.dummy

import androidx.fragment.app.FragmentActivity

interface PushDummyViewAccessor {

    val activity: FragmentActivity

    var viewModel: PushDummyViewModel
}
