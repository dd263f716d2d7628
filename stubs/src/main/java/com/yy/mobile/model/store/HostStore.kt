// Stand-in for the app's SDK: the host store (HostState); its middlewares add the host's JavaScript API methods.
package com.yy.mobile.model.store

import com.yy.mobile.model.Middleware
import com.yy.mobile.model.Store

object HostStore : Store<HostState>(HostState(emptyMap(), emptyMap())) {
    /** Installs the middlewares that handle the host's actions. */
    fun init(middlewares: List<*>) {
        @Suppress("UNCHECKED_CAST")
        setMiddlewares(middlewares.filterIsInstance<Middleware<*>>() as List<Middleware<HostState>>)
    }
}
