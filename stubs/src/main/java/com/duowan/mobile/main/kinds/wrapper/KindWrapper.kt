// Stand-in for the Kinds A/B framework: hands out the implementation of one kind; V is the kind's stored value type.
package com.duowan.mobile.main.kinds.wrapper

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindStorage

abstract class KindWrapper<T : Kind, V>(protected val storage: KindStorage, val kindClass: Class<T>) {
    /** The implementation for the current value, or null when none is mapped. */
    abstract fun instance(): T?
}
