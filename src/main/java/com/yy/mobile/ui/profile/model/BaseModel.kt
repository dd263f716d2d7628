package com.yy.mobile.ui.profile.model

/**
 * A row of a profile list. A plain BaseModel is the "no more data" footer; data rows are
 * subclasses (SmallVideoModel).
 */
open class BaseModel
