// Stand-in for the Kinds A/B framework: an A/B layer whose stored test group picks the implementation (mapIndex).
package com.duowan.mobile.main.kinds.wrapper

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindStorage

abstract class LayerKindWrapper<T : Kind>(
    storage: KindStorage,
    val activityId: String,
    val abTestGroupCount: Int,
    layerClz: Class<T>,
    val defaultTest: Int,
    val name: String,
    val owner: String,
    val type: String
) : KindWrapper<T, Int>(storage, layerClz) {
    private val testClasses = HashMap<Int, Class<out T>>()
    private val instances = HashMap<Int, T>()
    private var indexed = false

    /** Maps each test group to its implementation through mapIndex. */
    abstract fun initializeIndex()

    protected fun mapIndex(test: Int, index: Int, clz: Class<out T>) {
        require(index in 0 until abTestGroupCount) { "index $index out of $abTestGroupCount groups" }
        testClasses[test] = clz
    }

    /** The stored test group of this layer, else the default one. */
    fun currentTest(): Int = storage.getInt(activityId, defaultTest)

    @Synchronized
    override fun instance(): T? {
        if (!indexed) {
            initializeIndex()
            indexed = true
        }
        var test = currentTest()
        if (!testClasses.containsKey(test)) {
            test = defaultTest
        }
        val clz = testClasses[test] ?: return null
        return instances.getOrPut(test) { clz.getDeclaredConstructor().newInstance() }
    }
}
