package com.yy.mobile.ui.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the classes of the live activities in creation order, so that the last one (the top of
 * the task) can be asked for.
 */
object GlobalActivityManager {

    /**
     * Parallel to activityRefs: the same index names the same activity in both lists, so both
     * always change together.
     */
    private val activityClasses = ArrayList<Class<out Activity>>()
    private var application: Application? = null
    /**
     * Weak, so this list keeps no activity alive; the classes are held strongly.
     */
    private val activityRefs = ArrayList<WeakReference<Activity>>()

    @Synchronized
    fun init(app: Application) {
        // Registered once; a second init with the same application keeps the first callbacks.
        if (application === app) return
        application = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // The lifecycle callbacks run on the main thread; taking the same lock as
                // getLastActivityClass lets other threads read.
                synchronized(this@GlobalActivityManager) {
                    activityRefs.add(WeakReference(activity))
                    activityClasses.add(activity.javaClass)
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                synchronized(this@GlobalActivityManager) {
                    // Matched by identity, so two live instances of one class are told apart.
                    val index = activityRefs.indexOfFirst { it.get() === activity }
                    if (index >= 0) {
                        activityRefs.removeAt(index)
                        // Removed at the same index to keep the two lists aligned.
                        activityClasses.removeAt(index)
                    }
                }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /** The class of the most recently created activity still alive, or null when there is none. */
    @Synchronized
    fun getLastActivityClass(): Class<*>? = activityClasses.lastOrNull()
}
