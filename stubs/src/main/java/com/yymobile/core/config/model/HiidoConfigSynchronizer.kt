// Stand-in for the app's cores: HiidoConfigSynchronizer, would copy the statistics settings of the config center to the
// statistics SDK; the app's statistics service is not part of this build, so there is nothing to synchronise.
package com.yymobile.core.config.model

object HiidoConfigSynchronizer {
    fun sync() {
    }
}
