package com.yy.mobile.ui.widget.photoselecter

/**
 * The screen that holds the photos picked on the selector pages.
 */
interface SelectionProvider {
    fun providerSelectionCollection(): SelectionCollection
}
