package com.yy.mobile.ui.widget.photoselecter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.yy.mobile.ui.BaseActivityKt

/**
 * The photo selector: shows all photos (or one album's) to pick from and returns the picked paths
 * as "result_params_selected_paths". The picking limits come in the extras that
 * PhotoPickParamsBuilder builds.
 */
class YYSelectorActivity : BaseActivityKt(), AllPhotoSelectorFragment.SelectionProvider {

    companion object {
        /** Opens the selector over activity; its result comes back under requestCode. */
        fun toIntent(activity: Activity, requestCode: Int, extras: Bundle?) {
            val intent = Intent(activity, YYSelectorActivity::class.java)
            // Null extras start the selector with none, and the fragment gets an empty Bundle.
            extras?.let { intent.putExtras(it) }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The activity holds the selection so its fragments share one. A recreated activity starts
     * with an empty one.
     */
    private val mSelectionCollection = SelectionCollection()

    override fun providerSelectionCollection(): SelectionCollection = mSelectionCollection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation, since after recreation the fragment manager restores the
        // fragment and adding it again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, AllPhotoSelectorFragment.getInstance(intent.extras ?: Bundle()))
                    .commit()
        }
    }
}
