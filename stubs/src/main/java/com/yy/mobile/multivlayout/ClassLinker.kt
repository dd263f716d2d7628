// Stand-in for the app's SDK: picks the adapter class for a module among those registered for its data class.
package com.yy.mobile.multivlayout

interface ClassLinker<T> {
    fun index(t: T): Class<out MultiAdapter<T, *>>
}
