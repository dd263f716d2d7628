// Stand-in for the Athena framework's service locator: services registered by interface, handed out by interface
// (the web offline-package service is registered by default).
package tv.athena.core.axis

import java.util.concurrent.ConcurrentHashMap
import webfemms.duowan.com.webfemms.api.IWebfemmsService
import webfemms.duowan.com.webfemms.api.NoOfflineWebfemmsService

class Axis {
    companion object {
        private val services = ConcurrentHashMap<Class<*>, Any>()

        init {
            services[IWebfemmsService::class.java] = NoOfflineWebfemmsService()
        }

        fun <T : Any> registerService(clazz: Class<T>, service: T) {
            services[clazz] = service
        }

        /** The service registered for the interface, or null. */
        @Suppress("UNCHECKED_CAST")
        fun <T> getService(clazz: Class<T>): T? = services[clazz] as T?
    }
}
