// Stand-in for the app's SDK: the home page's inactive-user exposure state (the rules come from a server; none here).
package com.yy.mobile.exposure

class InactiveExposureManager private constructor() {
    companion object {
        @JvmStatic
        val instance: InactiveExposureManager by lazy { InactiveExposureManager() }
    }

    /** Whether the home entry is showing. */
    @Volatile
    var isShowing: Boolean = false

    private var mCurrentRule: ShowRule? = null
    private var nextDialogTask: ((ShowRule) -> Unit)? = null

    fun getMCurrentRule(): ShowRule? = mCurrentRule

    fun setMCurrentRule(rule: ShowRule?) {
        mCurrentRule = rule
    }

    fun getNextDialogTask(): ((ShowRule) -> Unit)? = nextDialogTask

    fun setNextDialogTask(task: ((ShowRule) -> Unit)?) {
        nextDialogTask = task
    }

    /** An entry may show only under a current rule. */
    fun canShowEntry(): Boolean = mCurrentRule != null
}
